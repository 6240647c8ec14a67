package com.welnozo.hosplatform.telemed

/**
 * Applies one local-track command, reads back the local track and judges the outcome
 * through [MediaControlVerdicts]; returns true only when the verdict is
 * [MediaControlVerdict.APPLIED].
 *
 * **Revert rules.** Capture is commanded OFF again:
 *  - when an enable THREW and the track still reads live afterwards (a failed request
 *    may still have opened capture);
 *  - otherwise when [MediaControlVerdicts.needsSdkRollback] asks for it.
 */
object LocalTrackCommand {

    /**
     * @param source identifies the observed track in the state log.
     * @param sdkCall issues the SDK command; the `Boolean` is the SDK's own accept
     *        (`setMicrophoneEnabled` / `setCameraEnabled`).
     * @param readState observes the local track — called after the command settles.
     */
    suspend fun run(
        control: MediaControl,
        source: String,
        enabled: Boolean,
        sdkCall: suspend (Boolean) -> Boolean,
        readState: () -> LocalTrackState,
    ): Boolean {
        // Only Exception is caught here; an Error from the SDK call propagates without logging or
        // the live-track check.
        val sdkAccepted = try {
            sdkCall(enabled)
        } catch (throwable: Exception) {
            logSdkControl(control, enabled, accepted = false)
            // A failed enable can still have opened the camera/microphone: check the
            // track and revert if it shows up live, then rethrow the original failure.
            if (enabled) {
                // Only a failed enable is checked, since a failed disable cannot have opened
                // capture.
                settleFailedEnable(control, source, sdkCall, readState)
            }
            // The read and the OFF call in the settle step catch their own failures, so the SDK's
            // original exception is what propagates.
            throw throwable
        }
        logSdkControl(control, enabled, sdkAccepted)
        // Read only after the call returns, so the verdict judges the settled track rather than
        // the request.
        val state = readState()
        TelemedMediaLog.debug(
            TelemedMediaLog.localTrackState(source, state.published, state.muted),
        )
        val verdict = MediaControlVerdicts.of(enabled, sdkAccepted, state)
        // The OFF is issued before returning, and it never changes the result, which comes from
        // the verdict alone.
        if (MediaControlVerdicts.needsSdkRollback(enabled, sdkAccepted, verdict)) {
            TelemedMediaLog.warn(TelemedMediaLog.sdkRolledBack(control))
            forceOff(control, sdkCall)
        }
        return verdict == MediaControlVerdict.APPLIED
    }

    /**
     * Best-effort OFF. Failures are swallowed and only logged.
     */
    private suspend fun forceOff(control: MediaControl, sdkCall: suspend (Boolean) -> Boolean) {
        try {
            // The SDK's accept flag for this OFF is ignored.
            sdkCall(false)
        } catch (throwable: Throwable) {
            TelemedMediaLog.warn(TelemedMediaLog.controlOutcome(control, target = false, throwable))
        }
    }

    /**
     * Fail-closed for enables that THREW: a throw can still have opened capture before it
     * landed. When the state cannot be read it is treated as [LocalTrackState.NONE].
     */
    private suspend fun settleFailedEnable(
        control: MediaControl,
        source: String,
        sdkCall: suspend (Boolean) -> Boolean,
        readState: () -> LocalTrackState,
    ) {
        val state = try {
            readState()
        } catch (_: Throwable) {
            // NONE is not live, so an unreadable state sends no OFF.
            LocalTrackState.NONE
        }
        TelemedMediaLog.debug(
            TelemedMediaLog.localTrackState(source, state.published, state.muted),
        )
        // A published but muted track is left alone; only published and unmuted counts as live.
        if (!state.isLive) return
        TelemedMediaLog.warn(TelemedMediaLog.sdkRolledBack(control))
        forceOff(control, sdkCall)
    }

    // Debug when the SDK accepted the command; warn when it did not.
    private fun logSdkControl(control: MediaControl, target: Boolean, accepted: Boolean) {
        val message = TelemedMediaLog.sdkControl(control, target, accepted)
        if (accepted) {
            TelemedMediaLog.debug(message)
        } else {
            TelemedMediaLog.warn(message)
        }
    }
}
