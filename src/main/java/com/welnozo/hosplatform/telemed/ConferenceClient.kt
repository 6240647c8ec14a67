package com.welnozo.hosplatform.telemed

import io.livekit.android.renderer.TextureViewRenderer
import kotlinx.coroutines.flow.Flow

/**
 * Port for the live call transport.
 *
 * The app drives a call through this interface — connection, local media and
 * in-call signalling. Renderers are passed in so that a provider can show its
 * media in the UI (e.g. via [bindRenderers]).
 */
interface ConferenceClient {

    /** Stream of state changes emitted as the room evolves. */
    val events: Flow<ConferenceEvent>

    /** Connects to [url] using [token]. */
    suspend fun connect(
        url: String,
        token: String,
    )

    /** Binds the [local] and [remote] renderers that show the call's video. */
    fun bindRenderers(
        local: TextureViewRenderer,
        remote: TextureViewRenderer,
    )

    /**
     * Re-attaches the current tracks onto the most recently bound renderers and
     * returns the attachment outcome.
     */
    fun reattachRenderers(): AttachedTracks

    /**
     * Enables or disables the local microphone. Returns the resulting state.
     */
    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean

    /**
     * Enables or disables the local camera. Returns the resulting state.
     */
    suspend fun setCameraEnabled(enabled: Boolean): Boolean

    /** Switches the active capture device between front and back cameras. */
    suspend fun switchCamera(useFrontCamera: Boolean)

    /** Disconnects from the room. */
    suspend fun disconnect()

    /** Releases any long-lived resources owned by the client. */
    fun release()

    /** Number of remote participants currently in the live room. */
    fun remoteParticipantCount(): Int

    /** The remote participants in the live room. */
    fun roster(): List<ParticipantSnapshot>

    /**
     * Pins the remote participant with [participantId] to the main stage, or clears
     * the pin when null.
     */
    fun pinParticipant(participantId: String?)

    /** The identity currently pinned to the main stage, or null when nothing is pinned. */
    val pinnedParticipantId: String?

    /**
     * The current room metadata, or null if none has been observed.
     * [ConferenceEvent.RoomMetadataChanged] reports live updates.
     */
    fun roomMetadata(): String?

    /**
     * Whether a recording is in progress for this room.
     * [ConferenceEvent.RecordingChanged] reports live changes.
     */
    fun isRecording(): Boolean

    /**
     * Sends a chat [text] message and resolves `true` when the send succeeded,
     * `false` otherwise.
     */
    suspend fun sendChatMessage(text: String): Boolean

    /** Announces this device's own speaker state to the other participants. */
    fun announceSpeakerState()

    /** Asks the remote participants to announce their speaker states. */
    fun querySpeakerStates()

    /** Enables or disables the audio of every remote participant. */
    fun setRemoteAudioEnabled(enabled: Boolean)

    /**
     * Attaches the video of the participant with [participantId] to [renderer].
     * Returns whether it was attached.
     */
    fun attachTile(
        participantId: String,
        renderer: TextureViewRenderer,
    ): Boolean

    /** Detaches any video attached to [renderer]. */
    fun detachTile(renderer: TextureViewRenderer): Unit
}
