// Stand-in for the LiveKit Android SDK's TextureViewRenderer, a plain View here (WebRTC rendering is native and not served).
package io.livekit.android.renderer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.livekit.android.room.track.VideoTrack
import livekit.org.webrtc.RendererCommon

open class TextureViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT

    /** Tracks currently drawing into this view. */
    internal val tracks = LinkedHashSet<VideoTrack>()

    fun setScalingType(scalingType: RendererCommon.ScalingType) {
        if (this.scalingType != scalingType) {
            this.scalingType = scalingType
            requestLayout()
        }
    }

    fun clearImage() {
        invalidate()
    }

    fun release() {
        tracks.toList().forEach { it.removeRenderer(this) }
    }
}
