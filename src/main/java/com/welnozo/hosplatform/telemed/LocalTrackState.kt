package com.welnozo.hosplatform.telemed

/**
 * What the local participant's camera/microphone track looks like once a command has
 * settled — the ground truth [MediaControlVerdicts] judges admission from.
 * `published=false` means no local track is open at all.
 */
data class LocalTrackState(
    val published: Boolean,
    val muted: Boolean,
) {
    /** True only when a track is genuinely capturing/sending. */
    val isLive: Boolean get() = published && !muted

    /**
     * NONE has isLive false; it is the fallback when the state cannot be read after a failed
     * enable.
     */
    companion object {
        /** A torn-down track: not published and muted. */
        val NONE = LocalTrackState(published = false, muted = true)
    }
}
