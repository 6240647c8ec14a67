package com.welnozo.hosplatform.telemed.reconnect

import com.welnozo.hosplatform.telemed.ConferenceDisconnectReason

/**
 * Pure domain core for conference reconnect handling. Kept dependency-free (a plain `object` taking the
 * disconnect reason as an input) so the branch/cap logic is testable on the JVM.
 *
 * Exposes the core decisions:
 *   1. [outcome]             — [DropOutcome.RECONNECT] vs [DropOutcome.END_CALL].
 *   2. [shouldPostLeaveRoom] — whether the disconnect should be reported as leaving the room.
 *   3. [backoffMillis]       — 1s→2s→5s→10s capped delays for reconnect attempts.
 */
object ReconnectPolicy {

    /** Hard cap for the backoff sequence (ms). */
    const val MAX_BACKOFF_MILLIS = 10_000L

    /**
     * The table is indexed by attempt − 1. Its last entry is the cap itself, so the two values
     * stay in step.
     */
    private val BACKOFF_MILLIS = longArrayOf(1_000, 2_000, 5_000, MAX_BACKOFF_MILLIS)

    /**
     * Map a conference drop reason to the drop-handling outcome:
     *
     *   - [ConferenceDisconnectReason.ROOM_ENDED]         → [DropOutcome.END_CALL]
     *   - [ConferenceDisconnectReason.DUPLICATE_IDENTITY] → [DropOutcome.END_CALL]
     *   - [ConferenceDisconnectReason.NETWORK_LOST]       → [DropOutcome.RECONNECT]
     *   - [ConferenceDisconnectReason.SERVER_ERROR]       → [DropOutcome.RECONNECT]
     *   - [ConferenceDisconnectReason.CLIENT_INITIATED]   → [DropOutcome.END_CALL]
     *   - [ConferenceDisconnectReason.UNKNOWN]            → [DropOutcome.RECONNECT] (unknown ≠ ended)
     */
    fun outcome(reason: ConferenceDisconnectReason): DropOutcome = when (reason) {
        // There is no else branch, so any new reason must be mapped here before this compiles.
        ConferenceDisconnectReason.ROOM_ENDED -> DropOutcome.END_CALL
        ConferenceDisconnectReason.DUPLICATE_IDENTITY -> DropOutcome.END_CALL
        ConferenceDisconnectReason.NETWORK_LOST -> DropOutcome.RECONNECT
        ConferenceDisconnectReason.SERVER_ERROR -> DropOutcome.RECONNECT
        // Only network, server and unknown drops reconnect. A disconnect started by the client
        // ends the call.
        ConferenceDisconnectReason.CLIENT_INITIATED -> DropOutcome.END_CALL
        ConferenceDisconnectReason.UNKNOWN -> DropOutcome.RECONNECT
    }

    /** Whether to post an explicit leave-room for this disconnect: true ONLY for [ConferenceDisconnectReason.ROOM_ENDED]. */
    fun shouldPostLeaveRoom(reason: ConferenceDisconnectReason): Boolean =
        reason == ConferenceDisconnectReason.ROOM_ENDED

    /**
     * Backoff delay (ms) for the [attempt]-th reconnect (1-based): 1s→2s→5s→10s, capped at
     * [MAX_BACKOFF_MILLIS]. Attempts beyond the table length stay at the cap. Attempt <=1 → 1s.
     */
    fun backoffMillis(attempt: Int): Long {
        // This guard keeps zero or negative attempts from producing a negative index.
        if (attempt <= 1) return BACKOFF_MILLIS.first()
        // For example, attempt 3 uses index 2, which is 5_000 ms. Attempt 7 uses index 6, which is
        // cut to 3, giving 10_000 ms.
        return BACKOFF_MILLIS[(attempt - 1).coerceAtMost(BACKOFF_MILLIS.lastIndex)]
    }
}
