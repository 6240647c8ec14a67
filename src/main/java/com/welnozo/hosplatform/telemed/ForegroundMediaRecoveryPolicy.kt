package com.welnozo.hosplatform.telemed

/**
 * Decides what the in-call controller should do about local camera media when the app's lifecycle
 * crosses the foreground/background boundary mid-call.
 *
 * Entering background mutes the camera; restoring foreground re-asserts local media when the
 * user's camera toggle still wants it.
 *
 * This is a pure state machine with no Android/LiveKit dependencies.
 */
class ForegroundMediaRecoveryPolicy {
    /** Whether an app-background transition occurred and has not yet been reconciled. */
    var didEnterBackground = false
        private set

    enum class BackgroundDecision {
        /** Mute the local camera while the app isn't visible. */
        MUTE_CAMERA,

        /** Leave state unchanged. */
        DO_NOTHING,
    }

    enum class Decision {
        /** Re-assert the local media. */
        REASSERT_LOCAL_MEDIA,

        /** Leave the local media undisturbed. */
        DO_NOTHING,
    }

    /**
     * Record that the app just moved to the background.
     *
     * @param isInRoom whether the user is currently in a room (only mute when in-call).
     * @param isCameraOff whether the camera was already off; no-op if so.
     * @return [BackgroundDecision.MUTE_CAMERA] only when an active in-call camera should be muted.
     */
    fun appDidEnterBackground(isInRoom: Boolean = false, isCameraOff: Boolean = true): BackgroundDecision {
        // Set even when DO_NOTHING is returned, so joining or turning the camera on while in the
        // background still re-asserts media on return.
        didEnterBackground = true
        return if (isInRoom && !isCameraOff) {
            BackgroundDecision.MUTE_CAMERA
        } else {
            BackgroundDecision.DO_NOTHING
        }
    }

    /**
     * Reconcile a foreground transition and reset the background flag.
     *
     * @param isInRoom whether the user is currently in a room (only re-assert when in-call).
     * @param isCameraOff whether the camera is currently off; re-assert only if it should be on.
     * @return [Decision.REASSERT_LOCAL_MEDIA] only when the app returns from the background
     *   in-call with the camera on.
     */
    fun appDidBecomeActive(isInRoom: Boolean, isCameraOff: Boolean): Decision {
        // Read-then-clear makes each background transition yield at most one REASSERT_LOCAL_MEDIA.
        // A repeated foreground call returns DO_NOTHING.
        val backgrounded = didEnterBackground
        didEnterBackground = false
        // Camera state is judged at return time, so turning the camera off meanwhile suppresses
        // the re-assert.
        return if (backgrounded && isInRoom && !isCameraOff) {
            Decision.REASSERT_LOCAL_MEDIA
        } else {
            Decision.DO_NOTHING
        }
    }
}
