// Stand-in for the LiveKit Android SDK's participants (the SDK's WebRTC part is native and not served here).
package io.livekit.android.room.participant

import io.livekit.android.room.Room
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.standin.LiveKitServer

open class Participant internal constructor() {
    @JvmInline
    value class Identity(val value: String)

    @JvmInline
    value class Sid(val value: String)

    var sid: Sid = Sid("")
        internal set
    var identity: Identity? = null
        internal set
    var name: String? = null
        internal set
    var metadata: String? = null
        internal set
    var joinedAt: Long? = null
        internal set

    internal val publications = LinkedHashMap<String, TrackPublication>()

    val trackPublications: Map<String, TrackPublication>
        get() = synchronized(LiveKitServer) { LinkedHashMap(publications) }

    fun getTrackPublication(source: Track.Source): TrackPublication? =
        trackPublications.values.firstOrNull { it.source == source }
}

class RemoteParticipant internal constructor() : Participant()

class LocalParticipant internal constructor(private val room: Room) : Participant() {

    suspend fun setCameraEnabled(enabled: Boolean): Boolean = setSourceEnabled(Track.Source.CAMERA, enabled)

    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean = setSourceEnabled(Track.Source.MICROPHONE, enabled)

    /** Publishes the source on first enable; afterwards enabling and disabling unmute and mute it. */
    private fun setSourceEnabled(source: Track.Source, enabled: Boolean): Boolean = synchronized(LiveKitServer) {
        val member = room.member ?: return false
        val publication = publications.values.firstOrNull { it.source == source }
        when {
            publication != null -> member.setMuted(publication.sid, !enabled)
            enabled -> member.publish(source)
        }
        true
    }

    suspend fun publishData(
        data: ByteArray,
        reliability: DataPublishReliability = DataPublishReliability.RELIABLE,
        topic: String? = null,
    ): Result<Unit> {
        val member = synchronized(LiveKitServer) { room.member }
            ?: return Result.failure(IllegalStateException("not connected"))
        // The reliability argument goes unused here, so every other member gets each packet,
        // whereas the SDK sends LOSSY data over a channel that may drop it.
        member.sendData(data, topic)
        return Result.success(Unit)
    }
}
