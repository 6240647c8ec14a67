package com.welnozo.hosplatform.telemed

/**
 * Maps whether a participant's audio is enabled onto a playback volume.
 */
object RemoteAudioMutePolicy {
    const val NORMAL = 1.0
    const val SILENT = 0.0

    /**
     * There are only two levels: enabled audio plays at 1.0, disabled audio at 0.0.
     */
    fun volume(enabled: Boolean): Double = if (enabled) NORMAL else SILENT
}
