package com.welnozo.hosplatform.service

import kotlin.jvm.JvmStatic

import kotlin.text.Regex

/**
 * Builds one-line timing records for API calls: method, endpoint, status and duration.
 */
object ApiTiming {

    const val TAG = "ApiTiming"

    /** Calls taking at least this long are flagged SLOW. */
    const val SLOW_THRESHOLD_MS = 3_000L

    // A path segment is considered an opaque identifier (not a route) when it is all
    // digits or a long single token made of characters an id is built from.
    private val OPAQUE_SEGMENT = Regex("^[0-9]{3,}$|^(?=.*[0-9])[A-Za-z0-9_-]{16,}$")

    /**
     * The request target with query, fragment and host removed and identifiers collapsed.
     */
    @JvmStatic
    fun endpointOf(url: String): String {
        val noQuery = url.substringBefore('?').substringBefore('#')
        // Without "://" the whole string is cut at its first '/'. No '/' at all gives an empty
        // path and so "/".
        val path = noQuery.substringAfter("://").substringAfter('/', "")
        if (path.isEmpty()) return "/"

        // Each segment is tested alone, so "v.2/user/12345" becomes "/v.2/user/{id}" while "v.2"
        // stays. A trailing slash leaves an empty segment as is.
        return "/" + path.split('/').joinToString("/") { segment ->
            if (OPAQUE_SEGMENT.matches(segment)) "{id}" else segment
        }
    }

    /**
     * One line, whether or not the call succeeded:
     * `POST /payment/searchTransaction -> 200 in 412ms`
     * `GET /master/notification/topic -> failed in 10000ms SLOW`
     *
     * A null `statusCode` is printed as "failed".
     */
    @JvmStatic
    fun format(method: String, url: String, statusCode: Int?, durationMs: Long): String {
        val result = statusCode?.toString() ?: "failed"
        // Exactly 3000 ms counts as SLOW.
        val flag = if (durationMs >= SLOW_THRESHOLD_MS) " SLOW" else ""
        return "${method.uppercase()} ${endpointOf(url)} -> $result in ${durationMs}ms$flag"
    }

    /**
     * True for every build variant except "production" and "prod" (case-insensitive).
     */
    @JvmStatic
    fun isEnabled(variantName: String): Boolean =
        !variantName.equals("production", ignoreCase = true) &&
            !variantName.equals("prod", ignoreCase = true)
}
