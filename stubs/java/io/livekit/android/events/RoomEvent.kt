// Stand-in for the LiveKit Android SDK's room events (the SDK's WebRTC part is native and not served here).
package io.livekit.android.events

import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

/**
 * Unlike the SDK's RoomEvent, whose constructor takes the Room and exposes it as room, these
 * events hold no room.
 */
sealed class RoomEvent {
    class ParticipantConnected(val participant: RemoteParticipant) : RoomEvent()
    class ParticipantDisconnected(val participant: RemoteParticipant) : RoomEvent()
    class TrackPublished(val publication: TrackPublication, val participant: Participant) : RoomEvent()
    class TrackUnpublished(val publication: TrackPublication, val participant: Participant) : RoomEvent()
    class TrackSubscribed(
        val track: Track,
        val publication: TrackPublication,
        val participant: RemoteParticipant,
    ) : RoomEvent()
    class TrackUnsubscribed(
        val track: Track,
        val publications: TrackPublication,
        val participant: RemoteParticipant,
    ) : RoomEvent()
    class TrackSubscriptionFailed(
        val sid: String,
        val exception: Exception,
        val participant: RemoteParticipant,
    ) : RoomEvent()
    class TrackPublicationFailed(val track: Track, val participant: LocalParticipant) : RoomEvent()
    class TrackMuted(val publication: TrackPublication, val participant: Participant) : RoomEvent()
    class TrackUnmuted(val publication: TrackPublication, val participant: Participant) : RoomEvent()
    class DataReceived(val data: ByteArray, val participant: RemoteParticipant?, val topic: String?) : RoomEvent()
    class RecordingStatusChanged(val isRecording: Boolean) : RoomEvent()
    class RoomMetadataChanged(val newMetadata: String?, val prevMetadata: String?) : RoomEvent()
    class Reconnecting : RoomEvent()
    class Reconnected : RoomEvent()
    class Disconnected(val error: Exception?, val reason: DisconnectReason) : RoomEvent()
}
