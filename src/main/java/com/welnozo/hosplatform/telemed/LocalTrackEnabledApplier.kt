package com.welnozo.hosplatform.telemed

import io.livekit.android.room.participant.LocalParticipant

/**
 * Applies an enable flag to one local LiveKit device through the given SDK call.
 */
internal class LocalTrackEnabledApplier(
    private val sdkCall: suspend (LocalParticipant, Boolean) -> Boolean,
    private val participant: LocalParticipant,
) {
    /**
     * The participant is fixed at construction; only the enable flag varies per call.
     */
    suspend operator fun invoke(enabled: Boolean): Boolean =
        sdkCall(participant, enabled)
}
