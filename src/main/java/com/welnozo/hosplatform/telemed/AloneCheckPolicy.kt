/*
 * Converts configured alone-check delays to milliseconds, falling back to fixed defaults for zero
 * or negative settings, and decides when a call with nobody else in it should end.
 */
package com.welnozo.hosplatform.telemed

object AloneCheckPolicy {

    const val DEFAULT_FIRST_CHECK_SECONDS = 300
    const val DEFAULT_NEXT_CHECK_SECONDS = 60

    /**
     * For example, 0 yields 300000 and 90 yields 90000.
     */
    fun firstCheckDelayMillis(configuredSeconds: Int): Long =
        if (configuredSeconds <= 0) DEFAULT_FIRST_CHECK_SECONDS * 1000L
        else configuredSeconds * 1000L

    fun repeatIntervalMillis(configuredSeconds: Int): Long =
        if (configuredSeconds <= 0) DEFAULT_NEXT_CHECK_SECONDS * 1000L
        else configuredSeconds * 1000L

    @JvmOverloads
    fun shouldEndCall(
        remoteParticipantCount: Int,
        isInTelemed: Boolean,
        isReconnecting: Boolean = false,
    ): Boolean =
        remoteParticipantCount == 0 && isInTelemed && !isReconnecting
}
