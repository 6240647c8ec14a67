package com.welnozo.hosplatform.telemed

/** Video-call domain events emitted by [ConferenceClient]. */
sealed interface ConferenceEvent {
    /** The local participant is connected to the room. */
    object Connected : ConferenceEvent

    /** The room is reconnecting after a network interruption. */
    object Reconnecting : ConferenceEvent

    /** Reconnection succeeded; the call is active again. */
    object Reconnected : ConferenceEvent

    /** The local participant disconnected. */
    data class Disconnected(
        val reason: ConferenceDisconnectReason,
        val detail: String? = null,
    ) : ConferenceEvent

    /** A remote participant joined the room. */
    object RemoteJoined : ConferenceEvent

    /** A remote participant left the room. */
    object RemoteLeft : ConferenceEvent

    /**
     * The remote participant set changed. The UI should re-read the roster
     * ([com.welnozo.hosplatform.telemed.ConferenceClient.roster]).
     */
    object RosterChanged : ConferenceEvent

    /** A remote participant published video. */
    object RemoteVideoStarted : ConferenceEvent

    /** A remote participant stopped publishing or left. */
    object RemoteVideoStopped : ConferenceEvent

    /**
     * The main stage's remote content changed: a remote participant's
     * screen-share started ([isScreenShare] true) or stopped ([isScreenShare] false).
     */
    data class RemoteVideoStageChanged(
        val isScreenShare: Boolean,
    ) : ConferenceEvent

    /** The local participant started publishing video. */
    object LocalVideoStarted : ConferenceEvent

    /** The room's metadata changed. */
    data class RoomMetadataChanged(val metadata: String?) : ConferenceEvent

    /** The room's recording state changed. */
    data class RecordingChanged(val isRecording: Boolean) : ConferenceEvent

    /** A chat message arrived on the chat data channel. */
    data class ChatMessageReceived(val message: ChatMessage) : ConferenceEvent
}
