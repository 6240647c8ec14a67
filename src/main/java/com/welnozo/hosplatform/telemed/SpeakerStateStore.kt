package com.welnozo.hosplatform.telemed

import java.util.HashMap

/**
 * Last [SpeakerStatePacket] state received per remote identity, with
 * last-write-wins by sender timestamp so a delayed/out-of-order packet
 * cannot flip a newer state.
 *
 * Until the peer's first payload arrives [speakerOn] is null.
 */
class SpeakerStateStore {

    private data class Entry(val speakerOn: Boolean, val timestampMillis: Long)

    private val byIdentity = HashMap<String, Entry>()

    /**
     * Accepts [packet] from [identity] if it is not older than the stored
     * entry. Returns true when the effective state changed, so re-sent
     * identical state reports no change.
     */
    fun accept(identity: String, packet: SpeakerStatePacket.State): Boolean {
        /**
         * An empty identity is never stored, so it always returns false and reads for it stay
         * null.
         */
        if (identity.isEmpty()) return false
        val previous = byIdentity[identity]
        /**
         * Only strictly older packets are dropped; an equal timestamp is accepted, so the later
         * arrival wins the tie.
         */
        if (previous != null && packet.timestampMillis < previous.timestampMillis) {
            return false
        }
        byIdentity[identity] = Entry(packet.speakerOn, packet.timestampMillis)
        /**
         * The first packet from an identity always counts as a change.
         */
        return previous == null || previous.speakerOn != packet.speakerOn
    }

    /** Speaker state for [identity], or null while nothing was received. */
    fun speakerOn(identity: String?): Boolean? =
        identity?.let { byIdentity[it]?.speakerOn }

    fun evict(identity: String?) {
        if (identity != null) byIdentity.remove(identity)
    }

    fun clear() = byIdentity.clear()
}
