// Stand-in for the LiveKit Android SDK's track classes (the SDK's WebRTC part is native and not served here).
package io.livekit.android.room.track

import io.livekit.android.renderer.TextureViewRenderer

/**
 * Track objects carry no media. A video track only records which renderers it is attached to,
 * switchCamera only records the position, and setVolume only stores the level.
 */
abstract class Track internal constructor(val name: String, val kind: Kind) {
    enum class Kind { AUDIO, VIDEO, UNRECOGNIZED }
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE }
}

abstract class VideoTrack internal constructor(name: String) : Track(name, Kind.VIDEO) {
    private val renderers = LinkedHashSet<TextureViewRenderer>()

    fun addRenderer(renderer: TextureViewRenderer) {
        if (renderers.add(renderer)) {
            renderer.tracks += this
            renderer.invalidate()
        }
    }

    fun removeRenderer(renderer: TextureViewRenderer) {
        if (renderers.remove(renderer)) renderer.tracks -= this
    }
}

class LocalVideoTrack internal constructor(name: String) : VideoTrack(name) {
    var position: CameraPosition = CameraPosition.FRONT
        private set

    fun switchCamera(position: CameraPosition) {
        this.position = position
    }
}

class LocalAudioTrack internal constructor(name: String) : Track(name, Kind.AUDIO)

class RemoteVideoTrack internal constructor(name: String) : VideoTrack(name)

class RemoteAudioTrack internal constructor(name: String) : Track(name, Kind.AUDIO) {
    private var level = 1.0
    val volume: Double get() = level

    fun setVolume(volume: Double) {
        level = volume
    }
}

enum class CameraPosition { FRONT, BACK }

enum class DataPublishReliability { RELIABLE }

class TrackPublication internal constructor(
    val sid: String,
    val kind: Track.Kind,
    val source: Track.Source,
    muted: Boolean,
    track: Track?,
) {
    var muted: Boolean = muted
        internal set
    var track: Track? = track
        internal set
    val subscribed: Boolean get() = track != null
}
