package com.welnozo.hosplatform.telemed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnozo.hosplatform.R

/**
 * The three media toggles a theater control / tile-glyph pair can represent. Each carries its
 * on/off drawable + content-description resources so one badge binder serves both the bottom
 * controls and the per-tile status indicators.
 */
enum class MediaBadgeKind(
    @DrawableRes val onIcon: Int,
    @DrawableRes val offIcon: Int,
    @StringRes val onLabel: Int,
    @StringRes val offLabel: Int,
) {
    /**
     * The argument order is on icon, off icon, on label, off label; swapping a pair inverts what
     * the badge shows.
     */
    MIC(
        R.drawable.ic_telemed_mic_on, R.drawable.ic_telemed_mic_off,
        R.string.telemed_status_mic_on, R.string.telemed_status_mic_off,
    ),
    CAMERA(
        R.drawable.ic_telemed_camera_on, R.drawable.ic_telemed_camera_off,
        R.string.telemed_status_camera_on, R.string.telemed_status_camera_off,
    ),
    /**
     * MediaControl has only CAMERA and MICROPHONE, so SPEAKER has no local-track command
     * counterpart.
     */
    SPEAKER(
        R.drawable.ic_telemed_speaker_on, R.drawable.ic_telemed_speaker_off,
        R.string.telemed_status_speaker_on, R.string.telemed_status_speaker_off,
    ),
}
