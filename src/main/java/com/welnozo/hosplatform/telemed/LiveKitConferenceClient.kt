package com.welnozo.hosplatform.telemed

import android.util.Log
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.RemoteVideoTrack

/**
 * Maps each LiveKit room event to local state updates and ConferenceEvent emissions. It suspends
 * until the event flow ends or the calling coroutine is cancelled.
 */
private suspend fun LiveKitConferenceClient.collectRoomEvents(room: Room) {
    // Events are handled one at a time in arrival order, so a handler that suspends on emit delays
    // every later room event.
    room.events.events.collect { event ->
        when (event) {
            is RoomEvent.ParticipantConnected -> {
                TelemedMediaLog.info(
                    TelemedMediaLog.remoteJoined(
                        event.participant.identityValue(),
                        event.participant.trackPublications.size,
                    ),
                )
                _events.emit(ConferenceEvent.RemoteJoined)
                _events.emit(ConferenceEvent.RosterChanged)
            }
            is RoomEvent.ParticipantDisconnected -> {
                TelemedMediaLog.info(TelemedMediaLog.remoteLeft(event.participant.identityValue()))
                // The departed identity's speaker state is dropped and remote video re-synced
                // before RemoteLeft is emitted, so listeners never observe stale state for that
                // participant.
                speakerStates.evict(event.participant.identityValue())
                syncRemoteVideo()
                _events.emit(ConferenceEvent.RemoteLeft)
                _events.emit(ConferenceEvent.RosterChanged)
            }
            is RoomEvent.TrackSubscribed -> {
                TelemedMediaLog.info(
                    TelemedMediaLog.remoteSubscribed(
                        event.participant.identityValue(),
                        event.publication.source.name,
                        event.publication.kind.name,
                        event.publication.sid,
                        event.publication.muted,
                    ),
                )
                // Only video subscriptions change the video layout. Audio subscriptions reapply
                // audio state instead, which happens after RosterChanged is emitted.
                if (event.track is RemoteVideoTrack) {
                    syncRemoteVideo()
                }
                _events.emit(ConferenceEvent.RosterChanged)
                if (event.track is RemoteAudioTrack) {
                    applyRemoteAudioState()
                }
            }
            is RoomEvent.TrackUnsubscribed -> {
                TelemedMediaLog.info(
                    TelemedMediaLog.remoteUnsubscribed(
                        event.participant.identityValue(),
                        event.publications.source.name,
                        event.publications.kind.name,
                        event.publications.sid,
                    ),
                )
                if (event.track is RemoteVideoTrack) {
                    syncRemoteVideo()
                }
                _events.emit(ConferenceEvent.RosterChanged)
            }
            is RoomEvent.TrackSubscriptionFailed ->
                TelemedMediaLog.warn(
                    TelemedMediaLog.remoteSubscribeFailed(
                        event.participant.identityValue(),
                        event.sid,
                        event.exception.toString(),
                    ),
                )
            is RoomEvent.TrackPublished -> {
                event.participant.logPublication(event.publication, published = true)
                val track = event.publication.track
                // The local renderer is attached only if one is set. LocalVideoStarted is emitted
                // either way.
                if (track is LocalVideoTrack) {
                    localRenderer?.let { renderer -> track.addRenderer(renderer) }
                    _events.emit(ConferenceEvent.LocalVideoStarted)
                }
            }
            is RoomEvent.TrackUnpublished -> {
                event.participant.logPublication(event.publication, published = false)
                // Unpublishing a local track or a remote audio track is only logged. It never
                // triggers a video re-sync.
                if (event.participant.isRemoteVideo(event.publication)) {
                    syncRemoteVideo()
                }
            }
            is RoomEvent.TrackMuted -> {
                event.participant.logMute(event.publication, muted = true)
                if (event.participant.isRemoteVideo(event.publication)) {
                    syncRemoteVideo()
                }
                _events.emit(ConferenceEvent.RosterChanged)
            }
            is RoomEvent.TrackUnmuted -> {
                event.participant.logMute(event.publication, muted = false)
                if (event.participant.isRemoteVideo(event.publication)) {
                    syncRemoteVideo()
                }
                _events.emit(ConferenceEvent.RosterChanged)
            }
            is RoomEvent.TrackPublicationFailed ->
                TelemedMediaLog.warn(
                    TelemedMediaLog.localPublishFailed(
                        event.track.kind.sourceForKind(),
                        event.track.kind.name,
                        null,
                    ),
                )
            is RoomEvent.DataReceived -> {
                // Topics are checked independently, and data on any other topic is ignored.
                if (event.topic == "rama-speaker-state") onSpeakerStateData(event)
                if (event.topic == "lk-chat-topic") {
                    // Prefer the room's display name for the sender, falling back to the participant's own.
                    val participant = event.participant
                    // A null participant yields a null sender for the decoder.
                    val participantName = participant?.let { sender ->
                        displayNamesInRoom(room)[sender.identityValue() ?: ""] ?: sender.displayName()
                    }
                    // A payload the decoder rejects (null result) produces no chat event.
                    ChatProtocol.decode(
                        payload = event.data,
                        sender = participantName,
                        nowEpochMillis = System.currentTimeMillis(),
                    )?.let { _events.emit(ConferenceEvent.ChatMessageReceived(it)) }
                }
            }
            is RoomEvent.RecordingStatusChanged -> {
                // Reads the room's current recording flag rather than a value carried by the
                // event.
                Log.d("LiveKitConferenceClient", "recording=${room.isRecording}")
                _events.emit(ConferenceEvent.RecordingChanged(room.isRecording))
            }
            is RoomEvent.RoomMetadataChanged -> {
                Log.d("LiveKitConferenceClient", "room metadata changed")
                _events.emit(ConferenceEvent.RoomMetadataChanged(room.metadata))
            }
            is RoomEvent.Reconnecting -> {
                Log.d("LiveKitConferenceClient", "reconnecting…")
                _events.emit(ConferenceEvent.Reconnecting)
            }
            is RoomEvent.Reconnected -> {
                Log.d("LiveKitConferenceClient", "reconnected")
                // Video, audio and speaker state are restored before Reconnected is emitted.
                // Speaker states are queried before this client re-announces its own.
                syncRemoteVideo(force = true)
                applyRemoteAudioState()
                querySpeakerStates()
                announceSpeakerState()
                _events.emit(ConferenceEvent.Reconnected)
                _events.emit(ConferenceEvent.RosterChanged)
            }
            is RoomEvent.Disconnected -> {
                Log.d(
                    "LiveKitConferenceClient",
                    "disconnected: reason=${event.reason} error=${event.error}",
                )
                // Local remote-video and speaker state are cleared before listeners learn of the
                // disconnect.
                resetRemoteVideo()
                resetSpeakerStates()
                // When no error is present, the reason's name is used as the detail.
                _events.emit(
                    ConferenceEvent.Disconnected(
                        reason = event.reason.mapDisconnectReason(),
                        detail = event.error?.toString() ?: event.reason.name,
                    ),
                )
            }
            else -> Unit
        }
    }
}
