package com.welnozo.hosplatform.telemed

/**
 * Leading-edge rate limiter for speaker state publishes: the first change
 * in a burst is sent immediately, rapid follow-ups are coalesced and the
 * latest pending value is flushed once [minIntervalMillis] has elapsed.
 * The clock is passed in by the caller.
 */
class SpeakerStateThrottle(private val minIntervalMillis: Long = 300L) {

    sealed interface Decision {
        /** Publish now; the throttle has recorded the send. */
        data class SendNow(val speakerOn: Boolean) : Decision

        /** Publish the pending value after [delayMillis] via [flush]. */
        data class SendAfter(val delayMillis: Long) : Decision
    }

    private var lastSentAtMillis: Long? = null
    private var pending: Boolean? = null

    fun offer(speakerOn: Boolean, nowMillis: Long): Decision {
        val lastSent = lastSentAtMillis
        // With no prior send, elapsed time is treated as unlimited, so the first offer always
        // sends now.
        val elapsed = if (lastSent == null) Long.MAX_VALUE else nowMillis - lastSent
        if (elapsed >= minIntervalMillis) {
            // Clears any coalesced value so a later flush cannot resend an older state.
            pending = null
            lastSentAtMillis = nowMillis
            return Decision.SendNow(speakerOn)
        }
        // Only the latest offered value is kept. Example: interval 300, last send at 1000, offer
        // at 1100 gives SendAfter(200).
        pending = speakerOn
        return Decision.SendAfter(minIntervalMillis - elapsed)
    }

    /** Returns the coalesced pending value (and records it as sent), or null. */
    fun flush(nowMillis: Long): Boolean? {
        // With nothing pending, the recorded send time is left untouched.
        val value = pending ?: return null
        pending = null
        lastSentAtMillis = nowMillis
        return value
    }

    fun reset() {
        lastSentAtMillis = null
        pending = null
    }
}
