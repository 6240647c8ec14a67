package com.welnozo.hosplatform.telemed

/**
 * Which media tracks an attachment pass actually bound.
 */
data class AttachedTracks(
    val hasRemoteVideo: Boolean = false,
    val hasLocalVideo: Boolean = false,
)
