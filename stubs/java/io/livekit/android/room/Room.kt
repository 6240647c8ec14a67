// Stand-in for the LiveKit Android SDK's Room (the SDK's WebRTC part is native and not served here): it joins a room of the in-process LiveKitServer.
package io.livekit.android.room

import android.content.Context
import io.livekit.android.events.DisconnectReason
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.LocalAudioTrack
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.RemoteVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.standin.LiveKitServer
import io.livekit.android.standin.Member
import io.livekit.android.standin.ServerTrack
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.yield

/**
 * Joins a room of the in-process LiveKitServer instead of a network server. connect reads the
 * token's claims locally and joins synchronously. The server then calls the internal on* methods
 * under its lock; these update participants and publications and push RoomEvents into an unbounded
 * SharedFlow. Because that flow's buffer is unbounded, emitting never suspends, and only
 * collectors subscribed at that moment see an event. No media flows: a remote track object is
 * created as soon as its track is published.
 */
class Room internal constructor(val context: Context) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    private val bus = MutableSharedFlow<RoomEvent>(extraBufferCapacity = Int.MAX_VALUE)
    val events = EventListenable(bus.asSharedFlow())

    @Volatile
    var state = State.DISCONNECTED
        private set
    var name: String? = null
        private set
    var metadata: String? = null
        private set
    var isRecording = false
        private set

    val localParticipant = LocalParticipant(this)

    private val remotes = LinkedHashMap<Participant.Identity, RemoteParticipant>()
    val remoteParticipants: Map<Participant.Identity, RemoteParticipant>
        get() = synchronized(LiveKitServer) { LinkedHashMap(remotes) }

    /** This client's seat on the server while connected. */
    internal var member: Member? = null
    private var released = false

    /** Joins the room named by the token's grant; a URL that is not ws(s) or a token without a grant fails. */
    suspend fun connect(url: String, token: String) {
        check(!released) { "room released" }
        val grant = LiveKitServer.Grant.parse(url, token)
        state = State.CONNECTING
        // Lets collectors started before connect subscribe before the first events.
        yield()
        // join throws an IOException while LiveKitServer.reachable is false, and the state returns
        // to DISCONNECTED before the exception is rethrown.
        try {
            LiveKitServer.join(this, grant)
        } catch (e: Exception) {
            state = State.DISCONNECTED
            throw e
        }
    }

    fun disconnect() {
        val seat = synchronized(LiveKitServer) { member } ?: return
        seat.leave(DisconnectReason.CLIENT_INITIATED)
    }

    fun release() {
        disconnect()
        released = true
    }

    /** Nothing to set up without a GL context. */
    fun initVideoRenderer(renderer: TextureViewRenderer) = Unit

    // Server → client, called under the LiveKitServer lock.

    internal fun onJoined(seat: Member, roomName: String, roomMetadata: String?, recording: Boolean, others: List<Member>) {
        member = seat
        name = roomName
        metadata = roomMetadata
        isRecording = recording
        localParticipant.sid = Participant.Sid(seat.sid)
        localParticipant.identity = Participant.Identity(seat.identity)
        localParticipant.name = seat.name
        localParticipant.metadata = seat.metadata
        localParticipant.joinedAt = seat.joinedAt
        state = State.CONNECTED
        others.forEach { other ->
            val participant = remoteFor(other)
            other.tracks.forEach { track ->
                val publication = subscribe(participant, track)
                // Tracks that exist before the join get only TrackSubscribed here. A track
                // published later goes through onTrackPublished and gets both TrackPublished and
                // TrackSubscribed.
                emit(RoomEvent.TrackSubscribed(publication.track!!, publication, participant))
            }
        }
    }

    internal fun onMemberJoined(other: Member) {
        emit(RoomEvent.ParticipantConnected(remoteFor(other)))
        other.tracks.forEach { onTrackPublished(other, it) }
    }

    internal fun onMemberLeft(other: Member) {
        val participant = remotes.remove(Participant.Identity(other.identity)) ?: return
        participant.publications.values.toList().forEach { unsubscribe(participant, it) }
        emit(RoomEvent.ParticipantDisconnected(participant))
    }

    internal fun onTrackPublished(owner: Member, track: ServerTrack) {
        if (owner === member) {
            val local = if (track.kind == Track.Kind.VIDEO) LocalVideoTrack(track.source.name) else LocalAudioTrack(track.source.name)
            val publication = TrackPublication(track.sid, track.kind, track.source, track.muted, local)
            localParticipant.publications[track.sid] = publication
            emit(RoomEvent.TrackPublished(publication, localParticipant))
            return
        }
        val participant = remotes[Participant.Identity(owner.identity)] ?: return
        val publication = subscribe(participant, track)
        emit(RoomEvent.TrackPublished(publication, participant))
        emit(RoomEvent.TrackSubscribed(publication.track!!, publication, participant))
    }

    internal fun onTrackUnpublished(owner: Member, track: ServerTrack) {
        if (owner === member) {
            val publication = localParticipant.publications.remove(track.sid) ?: return
            emit(RoomEvent.TrackUnpublished(publication, localParticipant))
            return
        }
        val participant = remotes[Participant.Identity(owner.identity)] ?: return
        val publication = participant.publications[track.sid] ?: return
        unsubscribe(participant, publication)
        emit(RoomEvent.TrackUnpublished(publication, participant))
    }

    internal fun onTrackMuted(owner: Member, track: ServerTrack) {
        val participant: Participant =
            if (owner === member) localParticipant else remotes[Participant.Identity(owner.identity)] ?: return
        val publication = participant.publications[track.sid] ?: return
        publication.muted = track.muted
        emit(if (track.muted) RoomEvent.TrackMuted(publication, participant) else RoomEvent.TrackUnmuted(publication, participant))
    }

    internal fun onData(sender: Member, topic: String?, data: ByteArray) {
        emit(RoomEvent.DataReceived(data, remotes[Participant.Identity(sender.identity)], topic))
    }

    internal fun onMetadata(newMetadata: String?) {
        val previous = metadata
        metadata = newMetadata
        emit(RoomEvent.RoomMetadataChanged(newMetadata, previous))
    }

    internal fun onRecording(recording: Boolean) {
        isRecording = recording
        emit(RoomEvent.RecordingStatusChanged(recording))
    }

    internal fun onSignal(lost: Boolean) {
        state = if (lost) State.RECONNECTING else State.CONNECTED
        emit(if (lost) RoomEvent.Reconnecting() else RoomEvent.Reconnected())
    }

    internal fun onDisconnected(reason: DisconnectReason) {
        member = null
        state = State.DISCONNECTED
        remotes.clear()
        localParticipant.publications.clear()
        // The error is always null here, so every disconnect carries only its reason, whether the
        // room was deleted or the identity was duplicated.
        emit(RoomEvent.Disconnected(null, reason))
    }

    private fun remoteFor(other: Member): RemoteParticipant =
        remotes.getOrPut(Participant.Identity(other.identity)) {
            RemoteParticipant().apply {
                sid = Participant.Sid(other.sid)
                identity = Participant.Identity(other.identity)
                name = other.name
                metadata = other.metadata
                joinedAt = other.joinedAt
            }
        }

    /** Auto-subscribe, as the SDK does by default. */
    private fun subscribe(participant: RemoteParticipant, track: ServerTrack): TrackPublication {
        val remote = if (track.kind == Track.Kind.VIDEO) RemoteVideoTrack(track.source.name) else RemoteAudioTrack(track.source.name)
        val publication = TrackPublication(track.sid, track.kind, track.source, track.muted, remote)
        participant.publications[track.sid] = publication
        return publication
    }

    private fun unsubscribe(participant: RemoteParticipant, publication: TrackPublication) {
        participant.publications.remove(publication.sid)
        val track = publication.track ?: return
        publication.track = null
        emit(RoomEvent.TrackUnsubscribed(track, publication, participant))
    }

    private fun emit(event: RoomEvent) {
        bus.tryEmit(event)
    }
}
