package com.welnozo.hosplatform.telemed

/**
 * Pure rules for the layout the call is in while a screen share starts and stops.
 */
internal object ScreenSharePresentationPolicy {

    /** What comes of a screen-share start/stop edge. */
    data class Outcome(
        val requested: CallViewMode?,
        val restorePoint: ScreenShareRestorePoint,
    )

    /**
     * Only the start and stop edges change anything, so repeated calls with an unchanged isSharing
     * return requested and restorePoint as given.
     */
    fun onScreenShareChanged(
        wasSharing: Boolean,
        isSharing: Boolean,
        requested: CallViewMode?,
        restorePoint: ScreenShareRestorePoint,
    ): Outcome = when {
        /**
         * A null requested mode is stored as Mode(null), so the later stop restores null.
         */
        !wasSharing && isSharing -> when (requested) {
            // Already on speaker — nothing to undo later.
            CallViewMode.SPEAKER -> Outcome(requested, ScreenShareRestorePoint.None)
            // Switch to speaker and remember the mode to go back to.
            else -> Outcome(CallViewMode.SPEAKER, ScreenShareRestorePoint.Mode(requested))
        }

        /**
         * A manual pick during sharing cleared the restore point, so the stop keeps the user's
         * choice.
         */
        wasSharing && !isSharing -> when (restorePoint) {
            // Ours to undo — go back.
            is ScreenShareRestorePoint.Mode ->
                Outcome(restorePoint.mode, ScreenShareRestorePoint.None)
            // Nothing to restore: leave the layout as it is.
            ScreenShareRestorePoint.None -> Outcome(requested, ScreenShareRestorePoint.None)
        }

        // Steady state (sharing, or not on either side of the edge): leave it alone.
        else -> Outcome(requested, restorePoint)
    }

    /**
     * Any manual layout pick gives up the screen-share restore, so a later stop
     * does not move the layout off it.
     */
    fun onUserPickedMode(): ScreenShareRestorePoint = ScreenShareRestorePoint.None
}
