package com.welnozo.hosplatform.telemed.reconnect

/**
 * Pure domain core for conference (re)connect retry. Like [ReconnectPolicy], it holds only data and takes
 * plain inputs ([JoinLayer]), so it is testable on the JVM.
 *
 * [JoinFailure] classifies a single failed join attempt by layer, HTTP status and flags, and provides a
 * factory for each kind of failure.
 *
 * A **permission denial** ([layer] == [JoinLayer.MEDIA]) is not fixed by a retry.
 */
data class JoinFailure(
    val layer: JoinLayer,
    /** HTTP status from the token service, or the one inferred from an SDK error; null when unknown. */
    val httpStatus: Int? = null,
    /** The token is unusable, so retrying is pointless. */
    val tokenUnusable: Boolean = false,
    /** A runtime permission was denied; not retried. */
    val permissionDenied: Boolean = false,
) {
    companion object {
        /**
         * Substring markers in a lowercased SDK error string that indicate an auth rejection: "invalid token",
         * "permissions denied", "unauthorized" and the literal statuses "401"/"403".
         */
        private val AUTH_REJECTION_MARKERS = listOf(
            "invalid token",
            "permissions denied",
            "unauthorized",
            "401",
            "403",
        )

        /** A failed token-API response → token layer with its HTTP status. */
        fun ofTokenApi(httpStatus: Int?): JoinFailure =
            JoinFailure(layer = JoinLayer.TOKEN, httpStatus = httpStatus)

        /** The token is unusable → token layer, not retried. */
        fun ofUnusableToken(): JoinFailure =
            JoinFailure(layer = JoinLayer.TOKEN, tokenUnusable = true)

        /** A runtime (microphone/camera) permission was denied → media layer, not retried. */
        fun ofDeniedPermission(): JoinFailure =
            JoinFailure(layer = JoinLayer.MEDIA, permissionDenied = true)

        /**
         * A connect error from the SDK, which carries only an error string.
         *
         * An auth rejection detected through [AUTH_REJECTION_MARKERS] stays on the MEDIA layer with status 401,
         * which [JoinRetryPolicy.isRetryable] treats as not retryable; any other error is a retryable MEDIA failure.
         */
        fun ofConnectError(message: String?): JoinFailure {
            // A null message becomes empty and matches no marker, so it is a retryable MEDIA
            // failure; lowercasing lets "Unauthorized" or "INVALID TOKEN" match.
            val lower = message?.lowercase().orEmpty()
            // Any marker anywhere in the text counts, including "401" or "403" inside a longer
            // string.
            val isAuthRejection = AUTH_REJECTION_MARKERS.any { it in lower }
            // A 403 rejection is also recorded as 401, and both are fatal on the MEDIA layer.
            // Keeping MEDIA avoids the TOKEN rule that retries a null status.
            return JoinFailure(layer = JoinLayer.MEDIA, httpStatus = if (isAuthRejection) 401 else null)
        }
    }
}
