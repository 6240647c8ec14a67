package com.welnozo.hosplatform.util

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Reads a field out of an HTTP error response body.
 */
object ApiErrorParser {
    /**
     * Returns [key] from a JSON [body], or `null` when there is no body, or it cannot be
     * read, is not JSON or lacks the key. Never throws.
     */
    @JvmStatic
    fun field(body: ResponseBody?, key: String): String? =
        if (body == null) null
        else try {
            // string() consumes the body, so a second call with the same body yields null.
            JSONObject(body.string()).getString(key)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
