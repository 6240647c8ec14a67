package com.welnozo.hosplatform.telemed

import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then flushes the speaker throttle and publishes the pending
 * speaker state, if there is one.
 */
private class SpeakerFlushTask(
    private val delayMillis: Long,
    private val client: LiveKitConferenceClient,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        // Reads the clock only after the delay, so the flush sees the time the wait ended.
        val pending = client.speakerThrottle.flush(System.currentTimeMillis())
        if (pending != null) client.publishSpeakerState(pending)
    }
}
