package com.welnozo.hosplatform.telemed

import io.livekit.android.room.participant.LocalParticipant

/**
 * Wrapper for the microphone-enable SDK call, mirroring [CameraEnabledSetter].
 * Calls `participant.setMicrophoneEnabled(enabled)` and returns its result.
 */
internal class MicrophoneEnabledSetter {
    /**
     * Same signature as CameraEnabledSetter, so either can back a LocalTrackEnabledApplier.
     */
    suspend operator fun invoke(participant: LocalParticipant, enabled: Boolean): Boolean =
        participant.setMicrophoneEnabled(enabled)
}
