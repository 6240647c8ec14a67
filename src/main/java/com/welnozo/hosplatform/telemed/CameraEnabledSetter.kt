package com.welnozo.hosplatform.telemed

import io.livekit.android.room.participant.LocalParticipant

/**
 * Wrapper for the camera-enable SDK call: calls `participant.setCameraEnabled(enabled)`
 * and returns its result.
 */
internal class CameraEnabledSetter {
    /**
     * Matches the sdkCall signature taken by LocalTrackEnabledApplier.
     */
    suspend operator fun invoke(participant: LocalParticipant, enabled: Boolean): Boolean =
        participant.setCameraEnabled(enabled)
}
