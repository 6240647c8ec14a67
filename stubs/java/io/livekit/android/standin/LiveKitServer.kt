// Part of the LiveKit Android SDK stand-in (the SDK's WebRTC part is native and not served here): the in-process
// LiveKit server that stand-in Rooms join, and through which a run adds remote participants, publishes, mutes,
// sends data and ends rooms.
package io.livekit.android.standin

import io.livekit.android.events.DisconnectReason
import io.livekit.android.room.Room
import io.livekit.android.room.track.Track
import org.json.JSONObject
import java.util.Base64

object LiveKitServer {
    private val rooms = LinkedHashMap<String, ServerRoom>()
    private var nextId = 0L

    internal fun newId(prefix: String): String = synchronized(this) { prefix + (++nextId) }

    /** The room with this name, created on first use as a LiveKit server does. */
    fun room(name: String): ServerRoom = synchronized(this) { rooms.getOrPut(name) { ServerRoom(name) } }

    /** False: the server cannot be reached, every connect fails as a refused connection does. */
    @Volatile
    var reachable = true

    /** Ends every room; the server is reachable again. */
    fun reset() {
        reachable = true
        synchronized(this) { rooms.values.toList() }.forEach { it.end() }
    }

    internal fun remove(room: ServerRoom) = synchronized(this) { rooms.remove(room.name, room) }

    internal fun join(client: Room, grant: Grant) {
        if (!reachable) throw java.io.IOException("Failed to connect: connection refused")
        val room = room(grant.room)
        synchronized(this) {
            room.member(grant.identity)?.leave(DisconnectReason.DUPLICATE_IDENTITY)
            room.admit(Member(room, grant.identity, grant.name, grant.metadata, client))
        }
    }

    /** What a join token grants: the JWT's `sub`, `name`, `metadata` and `video.room` (with `video.roomJoin`). */
    internal class Grant(val room: String, val identity: String, val name: String?, val metadata: String?) {
        companion object {
            fun parse(url: String, token: String): Grant {
                require(url.startsWith("ws://") || url.startsWith("wss://")) { "not a LiveKit server URL: $url" }
                val parts = token.split('.')
                require(parts.size == 3) { "token is not a JWT" }
                val claims = JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
                val video = claims.optJSONObject("video")
                val room = video?.optString("room").orEmpty()
                require(room.isNotEmpty() && video?.optBoolean("roomJoin") == true) { "token grants no room join" }
                val identity = claims.optString("sub")
                require(identity.isNotEmpty()) { "token has no identity" }
                return Grant(room, identity, claims.optString("name").ifEmpty { null }, claims.optString("metadata").ifEmpty { null })
            }
        }
    }
}

class ServerRoom internal constructor(val name: String) {
    private val seats = ArrayList<Member>()

    val members: List<Member> get() = synchronized(LiveKitServer) { seats.toList() }

    fun member(identity: String): Member? = synchronized(LiveKitServer) { seats.firstOrNull { it.identity == identity } }

    var metadata: String? = null
        set(value) = synchronized(LiveKitServer) {
            field = value
            clients().forEach { it.onMetadata(value) }
        }

    var isRecording: Boolean = false
        set(value) = synchronized(LiveKitServer) {
            field = value
            clients().forEach { it.onRecording(value) }
        }

    /** A participant with no app behind it (e.g. the doctor). */
    fun join(identity: String, name: String? = null, metadata: String? = null): Member = synchronized(LiveKitServer) {
        member(identity)?.leave(DisconnectReason.DUPLICATE_IDENTITY)
        Member(this, identity, name, metadata, null).also { admit(it) }
    }

    /** Every connected app loses its signal connection (Reconnecting) ... */
    fun signalLost() = synchronized(LiveKitServer) { clients().forEach { it.onSignal(lost = true) } }

    /** ... and gets it back (Reconnected). */
    fun signalRestored() = synchronized(LiveKitServer) { clients().forEach { it.onSignal(lost = false) } }

    /** Closes the room: every app is disconnected with [reason]. */
    fun end(reason: DisconnectReason = DisconnectReason.ROOM_DELETED) {
        synchronized(LiveKitServer) {
            val all = seats.toList()
            seats.clear()
            LiveKitServer.remove(this)
            all.forEach { it.client?.onDisconnected(reason) }
        }
    }

    internal fun admit(member: Member) {
        val others = seats.toList()
        seats += member
        member.client?.onJoined(member, name, metadata, isRecording, others)
        others.forEach { it.client?.onMemberJoined(member) }
    }

    internal fun drop(member: Member, reason: DisconnectReason) {
        if (!seats.remove(member)) return
        seats.forEach { it.client?.onMemberLeft(member) }
        member.client?.onDisconnected(reason)
    }

    internal fun others(member: Member) = seats.filter { it !== member }

    private fun clients() = seats.mapNotNull { it.client }
}

class ServerTrack internal constructor(val sid: String, val source: Track.Source, muted: Boolean) {
    val kind: Track.Kind = if (source == Track.Source.MICROPHONE) Track.Kind.AUDIO else Track.Kind.VIDEO
    var muted: Boolean = muted
        internal set
}

class DataPacket internal constructor(val from: String, val topic: String?, val data: ByteArray)

class Member internal constructor(
    val room: ServerRoom,
    val identity: String,
    val name: String?,
    val metadata: String?,
    internal val client: Room?,
) {
    val sid: String = LiveKitServer.newId("PA_")
    val joinedAt: Long = System.currentTimeMillis()
    private val published = ArrayList<ServerTrack>()
    private val inbox = ArrayList<DataPacket>()

    val tracks: List<ServerTrack> get() = synchronized(LiveKitServer) { published.toList() }

    /** Data the other participants sent to this one. */
    val received: List<DataPacket> get() = synchronized(LiveKitServer) { inbox.toList() }

    fun track(source: Track.Source): ServerTrack? = tracks.firstOrNull { it.source == source }

    /** Publishes a track of [source] and returns its sid. */
    fun publish(source: Track.Source, muted: Boolean = false): String = synchronized(LiveKitServer) {
        val track = ServerTrack(LiveKitServer.newId("TR_"), source, muted)
        published += track
        broadcast { it.onTrackPublished(this, track) }
        track.sid
    }

    fun unpublish(sid: String) = synchronized(LiveKitServer) {
        val track = published.firstOrNull { it.sid == sid } ?: return@synchronized
        published.remove(track)
        broadcast { it.onTrackUnpublished(this, track) }
    }

    fun setMuted(sid: String, muted: Boolean) = synchronized(LiveKitServer) {
        val track = published.firstOrNull { it.sid == sid } ?: return@synchronized
        if (track.muted == muted) return@synchronized
        track.muted = muted
        broadcast { it.onTrackMuted(this, track) }
    }

    fun sendData(data: ByteArray, topic: String?) = synchronized(LiveKitServer) {
        room.others(this).forEach { other ->
            other.inbox += DataPacket(identity, topic, data)
            other.client?.onData(this, topic, data)
        }
    }

    fun leave(reason: DisconnectReason = DisconnectReason.CLIENT_INITIATED) = synchronized(LiveKitServer) {
        room.drop(this, reason)
    }

    private fun broadcast(action: (Room) -> Unit) {
        room.members.mapNotNull { it.client }.forEach(action)
    }
}
