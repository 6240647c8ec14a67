package com.welnozo.hosplatform.telemed

import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.track.VideoTrack

/**
 * LiveKit-backed renderer that attaches video tracks to a [TextureViewRenderer].
 */
class TileSink(private val view: TextureViewRenderer) :
    RemoteVideoAttachment.Renderer<VideoTrack> {

    override fun attach(track: VideoTrack) {
        track.addRenderer(view)
    }

    override fun detach(track: VideoTrack) {
        // Every Throwable is swallowed, so detaching from an already invalidated renderer never
        // throws to the caller.
        try {
            track.removeRenderer(view)
        } catch (_: Throwable) {
            // Renderer may already be invalidated.
        }
    }

    override fun clear() {
        view.clearImage()
    }
}
