package com.welnozo.hosplatform.activity

import com.welnozo.hosplatform.telemed.CallControlsState
import com.welnozo.hosplatform.telemed.MediaControl
import com.welnozo.hosplatform.telemed.TelemedMediaLog

/**
 * Mirrors changed [CallControlsState] flags to the conference client. Only the microphone or
 * camera axis that actually changed against [previous] is touched, unless [force] is set, in
 * which case both are re-applied. Each toggle runs through [LiveKitActivity.runMediaControl]
 * together with the state to roll back to for that control.
 *
 * A camera switch (front/back) is only attempted when it changed; a failure there is logged
 * and otherwise ignored.
 */
internal suspend fun LiveKitActivity.applyControlChanges(
    force: Boolean,
    newState: CallControlsState,
    previous: CallControlsState,
    silent: Boolean = false,
) {
    // Compared against previous so an unchanged microphone is not re-sent; force re-applies both
    // axes.
    if (force || newState.isMicMuted != previous.isMicMuted) {
        runMediaControl(
            MediaControl.MICROPHONE,
            newState.rollbackTarget(MediaControl.MICROPHONE),
            silent,
        ) {
            logControlOutcome(MediaControl.MICROPHONE, newState.microphoneEnabled) {
                client.setMicrophoneEnabled(newState.microphoneEnabled)
            }
        }
    }
    if (force || newState.isCameraOff != previous.isCameraOff) {
        runMediaControl(
            MediaControl.CAMERA,
            newState.rollbackTarget(MediaControl.CAMERA),
            silent,
        ) {
            logControlOutcome(MediaControl.CAMERA, newState.cameraEnabled) {
                client.setCameraEnabled(newState.cameraEnabled)
            }
        }
    }

    // Switching is never forced and has no rollback target; a failure only logs and leaves the
    // toggles above as applied.
    if (newState.isFrontCamera != previous.isFrontCamera) {
        try {
            client.switchCamera(newState.isFrontCamera)
        } catch (only: Throwable) {
            // The exception text is scrubbed before it is logged.
            TelemedMediaLog.warn("switch camera FAILED reason=${TelemedMediaLog.scrubSecrets(only.toString())}")
        }
    }
}
