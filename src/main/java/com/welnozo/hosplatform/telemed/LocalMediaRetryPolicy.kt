/*
 * Allows three attempts with waits of 500 ms, then 1 s; attempt 2 is final, and retries continue
 * only while in-room with the camera on.
 */
package com.welnozo.hosplatform.telemed

object LocalMediaRetryPolicy {
    val RETRY_DELAYS_MS: List<Long> = listOf(500L, 1_000L)
    val TOTAL_ATTEMPTS: Int = RETRY_DELAYS_MS.size + 1

    fun delayBeforeRetry(attempt: Int): Long? = RETRY_DELAYS_MS.getOrNull(attempt)

    fun isFinalAttempt(attempt: Int): Boolean = attempt >= RETRY_DELAYS_MS.size

    fun shouldKeepTrying(isInRoom: Boolean, isCameraOff: Boolean): Boolean =
        isInRoom && !isCameraOff
}
