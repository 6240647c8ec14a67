package com.welnozo.hosplatform.telemed

/**
 * The layout to restore when a screen share stops, taken when it starts.
 */
internal sealed interface ScreenShareRestorePoint {
    /**
     * Sharing took the layout from this mode (null = no mode had been chosen):
     * restore it when sharing stops.
     */
    data class Mode(val mode: CallViewMode?) : ScreenShareRestorePoint

    /** Nothing to restore when sharing stops. */
    object None : ScreenShareRestorePoint
}
