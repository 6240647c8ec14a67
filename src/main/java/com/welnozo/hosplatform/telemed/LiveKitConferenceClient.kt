/*
 * Adapts a LiveKit Room to the app's ConferenceClient. The room is created lazily on the first
 * connect, and its event stream is collected in the given scope and translated into
 * ConferenceEvent emissions on a buffered shared flow. Remote video is reconciled by
 * syncRemoteVideo: it walks every remote video publication, lets a RemoteVideoAttachment pick and
 * bind the MAIN stage track, and then reconciles each per-participant tile registered through
 * attachTile. Local mic and camera toggles run through LocalTrackCommand, and the camera result is
 * recorded in cameraEnabled for the roster and the self-tile. Speaker (remote-audio) state is
 * exchanged with peers on its own data topic with throttled broadcasts and jittered query replies,
 * and chat uses a separate topic. Connect, Disconnected and release each reset the remote-video
 * and speaker state.
 */
package com.welnozo.hosplatform.telemed

import android.content.Context
import android.util.Log
import com.welnozo.hosplatform.R
import io.livekit.android.LiveKit
import io.livekit.android.events.DisconnectReason
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.RemoteVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoTrack
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** [ConferenceClient] over LiveKit. */
class LiveKitConferenceClient(
    private val appContext: Context,
    private val scope: CoroutineScope,
) : ConferenceClient {

    /**
     * Null until connect creates a room and again after release. Public methods check it and
     * return a neutral value (false, null, empty, zero) when it is absent.
     */
    private var room: Room? = null

    /**
     * Stored by bindRenderers. createRoom runs initVideoRenderer only on the renderers that are
     * bound when the room is created.
     */
    private var localRenderer: TextureViewRenderer? = null
    private var remoteRenderer: TextureViewRenderer? = null

    /** Label for the local participant's own row. */
    private val localDisplayName: String by lazy { appContext.getString(R.string.telemed_chat_me) }

    /**
     * An extra buffer of 16 with DROP_OLDEST means tryEmit always succeeds and emit never suspends
     * the room event loop. A collector more than 16 events behind loses the oldest queued events.
     * With no replay, events emitted while nobody collects are not kept.
     */
    private val _events = MutableSharedFlow<ConferenceEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override val events: Flow<ConferenceEvent> = _events.asSharedFlow()

    /** Speaker state reported by each remote participant over the data channel. */
    private val speakerStates = SpeakerStateStore()
    /**
     * Internal so that code outside this class can reach the throttle;
     * announceSpeakerStateThrottled feeds it and resetSpeakerStates clears it.
     */
    internal val speakerThrottle = SpeakerStateThrottle()
    /**
     * The pending delayed speaker-state flush. scheduleSpeakerFlush keeps at most one active at a
     * time, and resetSpeakerStates cancels it.
     */
    private var speakerFlushJob: Job? = null

    /**
     * Only stores the references and does not initialise them on the room. That happens in
     * createRoom, and only for renderers already bound when it runs.
     */
    override fun bindRenderers(local: TextureViewRenderer, remote: TextureViewRenderer) {
        localRenderer = local
        remoteRenderer = remote
    }

    /**
     * False both when there is no room and when the room reports no recording.
     */
    override fun isRecording(): Boolean = room?.isRecording == true

    override fun roomMetadata(): String? = room?.metadata

    /**
     * Forces the MAIN stage and every tile to rebind, then rebinds the local preview to the camera
     * track. With no room it returns the default AttachedTracks.
     */
    override fun reattachRenderers(): AttachedTracks {
        val r = room ?: return AttachedTracks()
        // Returns false without touching anything if the remote renderer is not bound.
        val remote = syncRemoteVideo(forceReattach = true)
        var local = false
        localRenderer?.let { renderer ->
            val track = r.localParticipant.getTrackPublication(Track.Source.CAMERA)
                ?.track as? LocalVideoTrack
            if (track != null) {
                // Removing before adding keeps the renderer from being registered twice on the
                // same track when it was already attached.
                track.removeRenderer(renderer)
                track.addRenderer(renderer)
                local = true
            }
        }
        TelemedMediaLog.debug(TelemedMediaLog.renderersAttached(remote, local))
        return AttachedTracks(remote, local)
    }

    // Remote video attach for the MAIN tile. Logic in RemoteVideoAttachment; the sink below binds
    // the chosen track to [remoteRenderer].
    private val remoteVideo = RemoteVideoAttachment<RemoteVideoTrack>()

    /**
     * The MAIN tile's sink reads remoteRenderer on each call, so attach and clear do nothing while
     * no remote renderer is bound.
     */
    private val remoteRendererSink = object : RemoteVideoAttachment.Renderer<RemoteVideoTrack> {
        override fun attach(track: RemoteVideoTrack) {
            remoteRenderer?.let { track.addRenderer(it) }
        }

        override fun detach(track: RemoteVideoTrack) {
            val renderer = remoteRenderer ?: return
            // runCatching swallows failures from removeRenderer (for example on a track already
            // torn down), so a detach never aborts the reconcile.
            runCatching { track.removeRenderer(renderer) }
        }

        override fun clear() {
            remoteRenderer?.clearImage()
        }
    }

    /**
     * Snapshot the room's remote video publications as candidates + the glue-opaque track/identity.
     * Every participant and its video publications are walked, subscribed or not, so
     * [RemoteVideoPolicy] sees all of them. The `index` is the position in participant order.
     */
    private fun remoteVideoEntries(
        room: Room,
    ): List<RemoteVideoAttachment.Entry<RemoteVideoTrack>> {
        // Order advances once per video publication in the flattened walk, not once per
        // participant. For example, if A publishes camera and screen share and B publishes a
        // camera, the orders are 0 and 1 for A and 2 for B.
        var index = 0
        return buildList {
            // ParticipantOrder.sorted fixes the walk order, so the same room contents give the
            // same candidate orders on each call.
            orderedRemoteParticipants(room).forEach { participant ->
                participant.trackPublications.values.forEach { publication ->
                    if (publication.kind == Track.Kind.VIDEO) {
                        // subscribed is inferred from whether the publication has a track. The
                        // track is cast to RemoteVideoTrack and is null while unsubscribed.
                        add(
                            RemoteVideoAttachment.Entry(
                                candidate = RemoteVideoCandidate(
                                    key = publication.sid,
                                    order = index++,
                                    isCamera = publication.source == Track.Source.CAMERA,
                                    subscribed = publication.track != null,
                                    muted = publication.muted,
                                    participantId = identityValue(participant),
                                ),
                                track = publication.track as? RemoteVideoTrack,
                                identity = identityValue(participant),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Reconcile the MAIN remote tile with the room's current subscriptions.
     * Then reconcile every per-participant [tiles] tile — the same logic, keyed by participant,
     * sinking to that tile's renderer. Returns the MAIN tile showing state.
     */
    private fun syncRemoteVideo(forceReattach: Boolean = false): Boolean {
        // Both a room and a MAIN renderer are required. Without either, neither the stage nor the
        // tiles are reconciled, and false is returned.
        val room = room ?: return false
        val renderer = remoteRenderer ?: return false
        // Pruning first means a pin on a participant who has left is never handed to the stage
        // decision.
        prunePin()
        val all = remoteVideoEntries(room)
        // The attachment controller picks the entry to show, binds or unbinds it through the sink,
        // and reports shown, rebound, transitioned and showing.
        val outcome = remoteVideo.sync(
            entries = all,
            renderer = remoteRendererSink,
            forceReattach = forceReattach,
            pinnedParticipantId = pinnedParticipantId,
        )
        // Tiles are reconciled on every MAIN sync, with the same forceReattach flag, so any
        // trigger that updates the stage also updates the grid.
        syncTiles(room, forceReattach)
        // Only a shown entry that actually has a track counts as the stage pick.
        val shown = outcome.shown?.takeIf { it.track != null }
        // Crop mode follows the attached pick's candidate.
        renderer.applyStageCrop(RemoteVideoPolicy.cropsToFill(shown?.candidate))
        // Stage content flag (a non-camera pick), emitted on any change of the attached track.
        if (shown?.track !== presentedStageTrack) {
            presentedStageTrack = shown?.track
            // Content means a non-camera pick such as a screen share. No pick, or a camera pick,
            // reports false.
            val isContent = shown != null && shown.candidate?.isCamera == false
            _events.tryEmit(ConferenceEvent.RemoteVideoStageChanged(isContent))
        }
        // Attached-track transition → log which publication is rendered.
        if (outcome.rebound) {
            outcome.shown?.let {
                TelemedMediaLog.info(
                    TelemedMediaLog.remoteVideoShown(
                        it.identity,
                        it.candidate.key,
                        all.size,
                    ),
                )
            } ?: TelemedMediaLog.info(TelemedMediaLog.remoteVideoHidden(all.size))
        }
        // Empty-state edge → UI event (no track objects).
        if (outcome.transitioned) {
            _events.tryEmit(
                if (outcome.showing) ConferenceEvent.RemoteVideoStarted else ConferenceEvent.RemoteVideoStopped,
            )
        }
        // This result reflects only the MAIN tile, not the per-participant tiles.
        return outcome.showing
    }

    /** Drop every remote binding (MAIN tile and per-participant tiles). */
    private fun resetRemoteVideo() {
        // Syncing to an empty list detaches through the sink whatever the controller has bound.
        // The controller is then reset.
        remoteVideo.sync(emptyList(), remoteRendererSink)
        remoteVideo.reset()
        // Emits stage-content false only if something was presented, so repeated resets emit it
        // once.
        if (presentedStageTrack != null) {
            presentedStageTrack = null
            _events.tryEmit(ConferenceEvent.RemoteVideoStageChanged(false))
        }
        // Tiles stay registered with their initialised flag kept. They are only parked, detached
        // and reset, and are released in release.
        for ((renderer, tile) in tiles) {
            tile.participantId = null
            tile.attachment.sync(emptyList(), tileSink(renderer))
            tile.attachment.reset()
        }
    }

    /** Last track attached to the MAIN tile, reset alongside [remoteVideo]. */
    private var presentedStageTrack: RemoteVideoTrack? = null

    /** A per-participant tile: its renderer's current occupant + its attachment controller. */
    private class Tile(
        /** null = parked (hidden); otherwise the participant whose video this tile shows. */
        var participantId: String?,
        val attachment: RemoteVideoAttachment<VideoTrack>,
        /** Whether `room.initVideoRenderer` ran on this renderer (once per renderer instance). */
        var initialised: Boolean = false,
    )

    /** renderer → its tile. Driven by [attachTile]/[detachTile] from the layout grid. */
    private val tiles = LinkedHashMap<TextureViewRenderer, Tile>()

    /** participantId pinned to the MAIN stage, or null. */
    override var pinnedParticipantId: String? = null
        /**
         * Written only by pinParticipant and by prunePin.
         */
        private set

    /** Clear the pin when the pinned participant is no longer in the room. */
    private fun prunePin() {
        // These are the identities of the remote participants still present, with null identities
        // dropped. With no room the list is empty and is passed to prunedPin as is.
        val live = room?.let { r ->
            r.remoteParticipants.values.mapNotNull(::identityValue)
        } ?: emptyList()
        pinnedParticipantId = ParticipantRoster.prunedPin(pinnedParticipantId, live)
    }

    /** Pin a participant to the MAIN stage, or unpin with null. */
    override fun pinParticipant(participantId: String?) {
        // Setting the same value again returns early, with no reconcile and no event.
        if (pinnedParticipantId == participantId) return
        pinnedParticipantId = participantId
        // A pin change can promote a different tile to the MAIN stage — reconcile + repaint.
        syncRemoteVideo()
        // Emitted after the reconcile so that a roster() read in response already sees the new pin
        // and stage pick. tryEmit is used because this method does not suspend.
        _events.tryEmit(ConferenceEvent.RosterChanged)
    }

    override fun remoteParticipantCount(): Int = room?.remoteParticipants?.size ?: 0

    /** The participant list (who's here and their media) for the participants sheet. */
    override fun roster(): List<ParticipantSnapshot> {
        // With no room the roster is empty and contains not even the local row.
        val room = room ?: return emptyList()
        val candidates = remoteVideoEntries(room).map { it.candidate }
        // associateBy keeps the last roster item for each participantId if
        // RemoteVideoPolicy.roster yields more than one.
        val byParticipant = RemoteVideoPolicy.roster(candidates).associateBy { it.participantId }
        // The stage occupant is found by identity-comparing the attached track object with the
        // current entries. It is null if nothing is attached or if the attached track is no longer
        // among them.
        val attached = remoteVideo.attached
        val onStageId = if (attached != null) {
            remoteVideoEntries(room).firstOrNull { it.track === attached }?.candidate?.participantId
        } else {
            null
        }
        // De-duplicated display names, including the local row.
        val names = displayNamesInRoom(room)
        val remote = orderedRemoteParticipants(room).map { participant ->
            val identity = identityValue(participant).orEmpty()
            val item = byParticipant[identityValue(participant)]
            ParticipantSnapshot(
                id = identity,
                name = names[identity] ?: displayName(participant),
                isLocal = false,
                isCameraOn = item != null && RemoteVideoPolicy.isShowable(item),
                isMicOn = isMicrophoneLive(participant),
                isSpeakerOn = speakerStates.speakerOn(identityValue(participant)),
                isPinned = identity.isNotEmpty() && identity == pinnedParticipantId,
                isMainView = identity.isNotEmpty() && identity == onStageId,
            )
        }
        // In the local row, the camera comes from the cameraEnabled flag, the mic from the
        // publication's mute state (off when not published), and the speaker from
        // remoteAudioEnabled. The local row is never pinned or on stage.
        val local = room.localParticipant
        val localSnapshot = ParticipantSnapshot(
            id = LOCAL_PARTICIPANT_ID,
            name = names[LOCAL_PARTICIPANT_ID] ?: localDisplayName,
            isLocal = true,
            isCameraOn = cameraEnabled,
            isMicOn = local.getTrackPublication(Track.Source.MICROPHONE)?.let { !it.muted } ?: false,
            isSpeakerOn = remoteAudioEnabled,
            isPinned = false,
            isMainView = false,
        )
        // ParticipantRoster.ordered decides where the local row goes relative to the remote rows.
        return ParticipantRoster.ordered(remote, localSnapshot)
    }

    /**
     * The sort key combines participant metadata, join time and sid. Roster, candidate orders and
     * logs all rely on this one ordering.
     */
    private fun orderedRemoteParticipants(currentRoom: Room): List<RemoteParticipant> =
        ParticipantOrder.sorted(currentRoom.remoteParticipants.values.toList()) { participant ->
            ParticipantOrder.key(participant.metadata, participant.joinedAt, participant.sid.value)
        }

    private fun displayName(participant: Participant): String =
        ParticipantOrder.displayName(participant.name, identityValue(participant), participant.metadata)

    /**
     * The local entry is added under LOCAL_PARTICIPANT_ID so that a remote participant sharing the
     * local label is disambiguated too. Null remote identities are keyed as an empty string.
     */
    private fun displayNamesInRoom(currentRoom: Room): Map<String, String> {
        val entries = currentRoom.remoteParticipants.values.map { participant ->
            ParticipantOrder.NameEntry(
                identityValue(participant) ?: "",
                displayName(participant),
                participant.joinedAt,
            )
        } + ParticipantOrder.NameEntry(
            LOCAL_PARTICIPANT_ID,
            localDisplayName,
            currentRoom.localParticipant.joinedAt,
        )
        return ParticipantOrder.disambiguate(entries)
    }

    /**
     * A participant with no microphone publication counts as mic off.
     */
    private fun isMicrophoneLive(participant: Participant): Boolean =
        participant.getTrackPublication(Track.Source.MICROPHONE)?.let { !it.muted } ?: false

    /** Sink binding a tile's chosen track to that tile's renderer. */
    private fun tileSink(view: TextureViewRenderer) = object : RemoteVideoAttachment.Renderer<VideoTrack> {
        // Each call to tileSink builds a new sink. Every sink holds only the view, so separate
        // instances act on the same renderer.
        override fun attach(track: VideoTrack) {
            track.addRenderer(view)
        }

        override fun detach(track: VideoTrack) {
            // Same as the MAIN sink: a failed removeRenderer is swallowed so that reconciling
            // continues.
            runCatching { track.removeRenderer(view) }
        }

        override fun clear() {
            view.clearImage()
        }
    }

    /**
     * Returns false without creating a tile when there is no room. Otherwise it returns whether
     * the tile is now showing video for that participant.
     */
    override fun attachTile(participantId: String, renderer: TextureViewRenderer): Boolean {
        val room = room ?: return false
        // A tile is created on first use of a renderer and then persists until release, across
        // detach and reattach.
        val tile = tiles.getOrPut(renderer) { Tile(null, RemoteVideoAttachment()) }
        // initVideoRenderer runs once per renderer instance. The flag lives on the persistent
        // tile, so reattaching the same view skips it.
        if (!tile.initialised) {
            room.initVideoRenderer(renderer)
            tile.initialised = true
        }
        // A new occupant: drop the previous occupant's binding first.
        if (tile.participantId != participantId) {
            // Unbinds the previous occupant's track from this renderer before the new
            // participant's entries are synced.
            tile.attachment.sync(emptyList(), tileSink(renderer))
        }
        tile.participantId = participantId
        return syncTile(room, renderer, tile)
    }

    /**
     * Parks the tile: the occupant is cleared and its track unbound, but the renderer is neither
     * released nor removed from tiles.
     */
    override fun detachTile(renderer: TextureViewRenderer) {
        val tile = tiles[renderer] ?: return
        tile.participantId = null
        tile.attachment.sync(emptyList(), tileSink(renderer))
    }

    /**
     * Insertion order of the LinkedHashMap decides the order in which tiles are reconciled.
     */
    private fun syncTiles(room: Room, forceReattach: Boolean) {
        for ((renderer, tile) in tiles) {
            syncTile(room, renderer, tile, forceReattach)
        }
    }

    private fun syncTile(
        room: Room,
        renderer: TextureViewRenderer,
        tile: Tile,
        forceReattach: Boolean = false,
    ): Boolean {
        // Parked tiles are skipped and report not showing.
        val participantId = tile.participantId ?: return false
        val entries = tileEntries(room, participantId)
        // The tile's own participant id is passed in the pin position of the sync.
        return tile.attachment.sync(entries, tileSink(renderer), forceReattach, participantId).showing
    }

    /** Video entries for one tile: the local camera for the self-tile, else that participant's publications. */
    private fun tileEntries(room: Room, participantId: String): List<RemoteVideoAttachment.Entry<VideoTrack>> {
        // The self-tile uses the local camera publication. Without one the list is empty, so the
        // tile unbinds and shows nothing.
        if (participantId == LOCAL_PARTICIPANT_ID) {
            val publication = room.localParticipant.getTrackPublication(Track.Source.CAMERA)
                ?: return emptyList()
            val track = publication.track as? VideoTrack
            // Positional candidate: the key is the sid, or an empty string when absent; the order
            // is 0; it is a camera; subscribed when a track exists; muted when cameraEnabled is
            // false; the id is the local id. The identity is null.
            return listOf(
                RemoteVideoAttachment.Entry(
                    RemoteVideoCandidate(
                        publication.sid ?: "",
                        0,
                        true,
                        track != null,
                        !cameraEnabled,
                        LOCAL_PARTICIPANT_ID,
                    ),
                    track,
                    null,
                ),
            )
        }
        // All remote video entries are built, then filtered to this participant, and
        // RemoteVideoPolicy.tileCandidates narrows the set by key.
        val own = remoteVideoEntries(room).filter { it.candidate.participantId == participantId }
        val keys = RemoteVideoPolicy.tileCandidates(own.map { it.candidate }).map { it.key }.toSet()
        // Entries are rewrapped with the wider VideoTrack type that the tile controller uses,
        // keeping candidate, track and identity.
        return own.filter { it.candidate.key in keys }.map { entry ->
            RemoteVideoAttachment.Entry<VideoTrack>(entry.candidate, entry.track, entry.identity)
        }
    }

    /**
     * Reuses the existing room, so the room, and its one event collector, is created only on the
     * first connect after construction or release.
     */
    override suspend fun connect(url: String, token: String) {
        val r = room ?: createRoom()
        // Idempotent guard: only a DISCONNECTED room may connect; otherwise the call is skipped.
        if (r.state != Room.State.DISCONNECTED) {
            // Logs the current state, then returns without resetting or emitting anything.
            Log.d(
                TAG,
                "connect \u0e16\u0e39\u0e01\u0e02\u0e49\u0e32\u0e21 \u2014 \u0e2b\u0e49\u0e2d\u0e07\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e2a\u0e16\u0e32\u0e19\u0e30 ${r.state} \u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
            )
            return
        }
        resetRemoteVideo() // fresh session — drop any bindings from a prior connect
        // Clears peer speaker states and cancels any pending flush before the join, so nothing
        // from a previous session leaks in.
        resetSpeakerStates()
        // Suspends until the SDK reports the connection. If it throws, the rest is skipped and
        // Connected is never emitted.
        r.connect(url, token).also {
            Log.d(
                TAG,
                "connected to room: ${r.name}",
            )
        }
        applyRemoteAudioState() // honour the user's speaker setting on the just-attached tracks
        // Logs the room name, the remote participant count and the local publication count, then
        // one line per remote participant.
        logRoomSnapshot(r)
        // Emit Connected only after the room is actually up.
        _events.emit(ConferenceEvent.Connected)
    }

    // Per-join baseline of the media the room already carries.
    private fun logRoomSnapshot(r: Room) {
        val remote = r.remoteParticipants.values
        TelemedMediaLog.info(
            TelemedMediaLog.roomConnected(
                r.name,
                remote.size,
                r.localParticipant.trackPublications.size,
            ),
        )
        // For each remote participant, logs its publication count and how many of those are
        // subscribed at join time.
        remote.forEach { participant ->
            val pubs = participant.trackPublications.values
            TelemedMediaLog.debug(
                TelemedMediaLog.roomConnectedRemote(
                    identityValue(participant),
                    pubs.size,
                    pubs.count { it.subscribed },
                ),
            )
        }
    }

    /**
     * Assigns room before launching the collector, so event handlers see it. This is the only
     * place a collector is launched, so each room has exactly one collector, running in scope.
     */
    private fun createRoom(): Room {
        val r = LiveKit.create(appContext)
        room = r
        // Only renderers bound before this point are initialised here. Tiles are initialised
        // separately in attachTile.
        localRenderer?.let { r.initVideoRenderer(it) }
        remoteRenderer?.let { r.initVideoRenderer(it) }
        scope.launch { collectRoomEvents(r) }
        return r
    }

    // Whether the local camera is on, as last applied through [setLocalTrackEnabled]; feeds the
    // roster and the local self-tile.
    private var cameraEnabled = false

    /**
     * The LocalTrackCommand outcome decides the returned Boolean, not the SDK's return value
     * alone.
     */
    override suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean =
        setLocalTrackEnabled(MediaControl.MICROPHONE, Track.Source.MICROPHONE, enabled) { participant, on ->
            participant.setMicrophoneEnabled(on)
        }

    override suspend fun setCameraEnabled(enabled: Boolean): Boolean =
        setLocalTrackEnabled(MediaControl.CAMERA, Track.Source.CAMERA, enabled) { participant, on ->
            participant.setCameraEnabled(on)
        }

    /**
     * Shared toggle for a local track — runs the SDK call through [LocalTrackCommand], which checks
     * the result against the participant's publication state ([localTrackState]). Returns whether
     * the requested state now holds. A failed camera enable leaves [cameraEnabled] false.
     */
    private suspend fun setLocalTrackEnabled(
        control: MediaControl,
        source: Track.Source,
        enabled: Boolean,
        sdkCall: suspend (LocalParticipant, Boolean) -> Boolean,
    ): Boolean {
        // Without a room or local participant, the result comes from MediaControlVerdicts for a
        // rejected command with no publication, so the same verdict rules apply as when the SDK
        // call runs.
        val r = room ?: return MediaControlVerdicts.of(
            target = enabled,
            accepted = false,
            after = LocalTrackState.NONE,
        ) == MediaControlVerdict.APPLIED
        val local = r.localParticipant ?: return MediaControlVerdicts.of(
            target = enabled,
            accepted = false,
            after = LocalTrackState.NONE,
        ) == MediaControlVerdict.APPLIED
        // LocalTrackCommand.run performs the SDK call and then checks it against the publication
        // state read back through localTrackState.
        val applied = try {
            LocalTrackCommand.run(
                control = control,
                source = source.name,
                enabled = enabled,
                sdkCall = { on -> sdkCall(local, on) },
                readState = { localTrackState(local, source) },
            )
        } catch (e: Exception) {
            // An exception during a camera enable forces cameraEnabled to false before rethrowing.
            // A failed disable leaves the flag as it was.
            if (enabled && source == Track.Source.CAMERA) {
                this.cameraEnabled = false
            }
            throw e
        }
        // Only the camera has a local flag; the microphone state in the roster is read from the
        // publication. After a successful enable, the preview is rebound to the new track.
        if (applied && source == Track.Source.CAMERA) {
            this.cameraEnabled = enabled
            if (enabled) reattachLocalRenderer(local)
        }
        return applied
    }

    /**
     * With no publication the state is NONE. Otherwise it is published, with the publication's
     * current mute flag.
     */
    private fun localTrackState(local: LocalParticipant, source: Track.Source): LocalTrackState {
        val publication = local.getTrackPublication(source) ?: return LocalTrackState.NONE
        return LocalTrackState(published = true, muted = publication.muted)
    }

    /**
     * Does nothing without a bound local renderer or a local camera track. Remove-then-add keeps
     * the renderer from being registered twice.
     */
    private fun reattachLocalRenderer(local: LocalParticipant) {
        val renderer = localRenderer ?: return
        val track = local.getTrackPublication(Track.Source.CAMERA)?.track as? LocalVideoTrack ?: return
        track.removeRenderer(renderer)
        track.addRenderer(renderer)
    }

    /**
     * Defaults to on and is not reset by connect, disconnect or release, so the user's choice
     * carries into the next session.
     */
    private var remoteAudioEnabled = true

    /**
     * Applies the volume locally at once; the broadcast to peers may be deferred by the throttle.
     */
    override fun setRemoteAudioEnabled(enabled: Boolean) {
        remoteAudioEnabled = enabled
        applyRemoteAudioState()
        // Broadcast my speaker state, throttled.
        announceSpeakerStateThrottled(enabled)
    }

    /**
     * Only remote audio publications that currently have a subscribed track get the volume. Tracks
     * subscribed later are covered by the TrackSubscribed handler, after connect and after
     * reconnect.
     */
    private fun applyRemoteAudioState() {
        val r = room ?: return
        val volume = RemoteAudioMutePolicy.volume(remoteAudioEnabled)
        var applied = 0
        r.remoteParticipants.values.forEach { participant ->
            participant.trackPublications.values.forEach { publication ->
                if (publication.kind != Track.Kind.AUDIO) return@forEach
                val audioTrack = publication.track as? RemoteAudioTrack ?: return@forEach
                audioTrack.setVolume(volume)
                applied += 1
            }
        }
        // The log records how many tracks the volume was applied to; zero is expected before any
        // audio subscription.
        Log.d(
            TAG,
            "remote audio enabled=$remoteAudioEnabled applied to $applied track(s)",
        )
    }

    /**
     * Does nothing when there is no room or no local camera track.
     */
    override suspend fun switchCamera(useFrontCamera: Boolean) {
        val track = room?.localParticipant?.getTrackPublication(Track.Source.CAMERA)
            ?.track as? LocalVideoTrack ?: return
        track.switchCamera(
            position = if (useFrontCamera) CameraPosition.FRONT else CameraPosition.BACK,
        )
    }

    /**
     * Returns false with no room. Unlike publishSpeakerPacket, exceptions from publishData are not
     * caught here and reach the caller.
     */
    override suspend fun sendChatMessage(text: String): Boolean {
        val remote = room ?: return false
        val publisher = remote.localParticipant ?: return false
        // The message is stamped with the local send time before encoding.
        val payload = ChatProtocol.encode(text, timestampMillis = System.currentTimeMillis())
        return publisher.publishData(
            payload,
            DataPublishReliability.RELIABLE,
            "lk-chat-topic",
        ).isSuccess
    }

    // Speaker state over the room data channel: its own packet on its own topic, separate from chat.
    /** Publish my current speaker state now, bypassing the throttle. */
    override fun announceSpeakerState() = publishSpeakerState(remoteAudioEnabled)

    /** Broadcast a query; peers answer with their state (see [onSpeakerStateData]). */
    override fun querySpeakerStates() {
        // Sent fire-and-forget. Peers reply to it through the Query branch of onSpeakerStateData.
        scope.launch { publishSpeakerPacket(SpeakerStateProtocol.encodeQuery()) }
    }

    /** Throttled entry for the mute flow — send now, or flush once after the throttle window. */
    private fun announceSpeakerStateThrottled(speakerOn: Boolean) {
        // The throttle decides from the new state and the current time whether to send now or
        // after a delay.
        when (val decision = speakerThrottle.offer(speakerOn, System.currentTimeMillis())) {
            is SpeakerStateThrottle.Decision.SendNow -> publishSpeakerState(decision.speakerOn)
            // One flush per window tail — the flush reads the latest state at fire time.
            is SpeakerStateThrottle.Decision.SendAfter -> scheduleSpeakerFlush(decision.delayMillis)
        }
    }

    private fun scheduleSpeakerFlush(delayMillis: Long) {
        // While a flush is pending, further requests are dropped. The pending flush reads
        // remoteAudioEnabled when it fires, so it still sends the latest value.
        if (speakerFlushJob?.isActive == true) return
        speakerFlushJob = scope.launch {
            delay(delayMillis)
            // Sends the state as it is when the delay ends, not as it was when the flush was
            // scheduled.
            publishSpeakerState(remoteAudioEnabled)
        }
    }

    /** Fire-and-forget publish. */
    internal fun publishSpeakerState(speakerOn: Boolean) {
        // Each call launches its own coroutine, and the timestamp is taken when that coroutine
        // runs.
        scope.launch {
            publishSpeakerPacket(SpeakerStateProtocol.encodeState(speakerOn, System.currentTimeMillis()))
        }
    }

    /**
     * Returns false when there is no room or when publishing throws, and the failure is logged.
     * Otherwise it returns the publish result's isSuccess.
     */
    private suspend fun publishSpeakerPacket(payload: ByteArray): Boolean {
        val remote = room ?: return false
        val publisher = remote.localParticipant ?: return false
        return runCatching {
            // Speaker packets use their own topic; the DataReceived handler routes that topic here
            // and the chat topic to ChatProtocol.
            publisher.publishData(payload, DataPublishReliability.RELIABLE, "rama-speaker-state")
        }.getOrElse {
            Log.w(TAG, "speaker state publish failed: $it") // nosemgrep: android-logging-stdout
            // Returns false from publishSpeakerPacket itself, because getOrElse is inline and the
            // return is non-local.
            return false
        }.isSuccess
    }

    /**
     * Ingest a speaker-state packet. States: accept + re-emit via [ConferenceEvent.RosterChanged]. Queries:
     * a jittered reply (up to 250ms) keeps a room of N clients from answering all at once.
     */
    internal suspend fun onSpeakerStateData(event: RoomEvent.DataReceived) {
        // Packets from a sender with a null or empty identity are ignored, because the store is
        // keyed by identity.
        val senderId = event.participant?.let { identityValue(it) }?.ifEmpty { null } ?: return
        // decode returns a state, a query or null.
        when (val packet = SpeakerStateProtocol.decode(event.data)) {
            is SpeakerStatePacket.State -> {
                // RosterChanged is emitted only when the store accepts the packet, so a rejected
                // packet causes no roster refresh.
                if (speakerStates.accept(senderId, packet)) _events.emit(ConferenceEvent.RosterChanged)
            }
            // The reply waits a random delay of 0 to 250 ms (nextLong's bound is exclusive) and
            // reads remoteAudioEnabled after that delay.
            SpeakerStatePacket.Query -> scope.launch {
                delay(Random.nextLong(251L))
                publishSpeakerPacket(
                    SpeakerStateProtocol.encodeState(remoteAudioEnabled, System.currentTimeMillis()),
                )
            }
            null -> Unit // not ours / unfamiliar version — ignored
        }
    }

    /**
     * Cancels the pending flush first so that it cannot publish into the next session, then clears
     * the throttle window and the stored peer states.
     */
    private fun resetSpeakerStates() {
        speakerFlushJob?.cancel()
        speakerFlushJob = null
        speakerThrottle.reset()
        speakerStates.clear()
    }

    /**
     * Leaves the room. The collector's Disconnected branch then resets video and speaker state and
     * emits the event.
     */
    override suspend fun disconnect() {
        room?.disconnect()
    }

    /**
     * A failing room.release is logged and ignored so that the renderer cleanup still runs.
     * Afterwards room is null, so the next connect creates a new room and a new collector.
     */
    override fun release() {
        runCatching { room?.release() }.onFailure {
            Log.w(TAG, "room release failed: $it") // nosemgrep: android-logging-stdout
        }
        resetRemoteVideo()
        resetSpeakerStates()
        // Each tile renderer is released on its own, so one failure doesn't stop the rest. The map
        // is then emptied, so later attachTile calls start fresh tiles.
        tiles.keys.forEach { runCatching { it.release() } }
        tiles.clear()
        // The MAIN and local renderers are released and unbound, so bindRenderers must run again
        // before a new session shows video.
        localRenderer?.release()
        remoteRenderer?.release()
        localRenderer = null
        remoteRenderer = null
        room = null
    }

    /**
     * Maps SDK reasons into the app's coarser groups: client-initiated, room ended (deleted,
     * closed, or participant removed), duplicate identity, network loss, server-side error, or
     * unknown.
     */
    private fun mapDisconnectReason(reason: DisconnectReason): ConferenceDisconnectReason = when (reason) {
        DisconnectReason.CLIENT_INITIATED -> ConferenceDisconnectReason.CLIENT_INITIATED
        DisconnectReason.ROOM_DELETED,
        DisconnectReason.ROOM_CLOSED,
        DisconnectReason.PARTICIPANT_REMOVED,
        -> ConferenceDisconnectReason.ROOM_ENDED
        DisconnectReason.DUPLICATE_IDENTITY -> ConferenceDisconnectReason.DUPLICATE_IDENTITY
        DisconnectReason.SIGNAL_CLOSE,
        DisconnectReason.CONNECTION_TIMEOUT,
        DisconnectReason.MEDIA_FAILURE,
        -> ConferenceDisconnectReason.NETWORK_LOST
        DisconnectReason.SERVER_SHUTDOWN,
        DisconnectReason.STATE_MISMATCH,
        DisconnectReason.MIGRATION,
        DisconnectReason.JOIN_FAILURE,
        DisconnectReason.SIP_TRUNK_FAILURE,
        DisconnectReason.USER_UNAVAILABLE,
        DisconnectReason.USER_REJECTED,
        -> ConferenceDisconnectReason.SERVER_ERROR
        DisconnectReason.UNKNOWN_REASON -> ConferenceDisconnectReason.UNKNOWN
    }

    /**
     * Null when the participant has no identity. Callers treat that as an empty id, or skip the
     * participant.
     */
    private fun identityValue(participant: Participant): String? = participant.identity?.value

    /**
     * Logs a local or remote publish or unpublish. The remote variant also includes the
     * participant identity.
     */
    private fun logPublication(participant: Participant, publication: TrackPublication, published: Boolean) {
        val source = publication.source.name
        val kind = publication.kind.name
        val sid = publication.sid
        if (participant is LocalParticipant) {
            TelemedMediaLog.info(
                if (published) {
                    TelemedMediaLog.localPublished(source, kind, sid, publication.muted)
                } else {
                    TelemedMediaLog.localUnpublished(source, kind, sid)
                },
            )
            return
        }
        val identity = identityValue(participant)
        TelemedMediaLog.info(
            if (published) {
                TelemedMediaLog.remotePublished(identity, source, kind, sid, publication.muted)
            } else {
                TelemedMediaLog.remoteUnpublished(identity, source, kind, sid)
            },
        )
    }

    /**
     * Logs a mute change with the same local or remote split as logPublication.
     */
    private fun logMute(participant: Participant, publication: TrackPublication, muted: Boolean) {
        val source = publication.source.name
        val kind = publication.kind.name
        val sid = publication.sid
        TelemedMediaLog.info(
            if (participant is LocalParticipant) {
                TelemedMediaLog.localMuteChanged(source, kind, sid, muted)
            } else {
                TelemedMediaLog.remoteMuteChanged(identityValue(participant), source, kind, sid, muted)
            },
        )
    }

    /**
     * True only for video publications of remote participants. These are the events that can
     * change the stage or tiles.
     */
    private fun isRemoteVideo(participant: Participant, publication: TrackPublication): Boolean =
        participant !is LocalParticipant && publication.kind == Track.Kind.VIDEO

    /**
     * The publish-failure event gives only a track kind, so the source label is inferred from it:
     * video as camera, audio as microphone.
     */
    private fun sourceForKind(kind: Track.Kind): String = when (kind) {
        Track.Kind.VIDEO -> "CAMERA"
        Track.Kind.AUDIO -> "MICROPHONE"
        Track.Kind.UNRECOGNIZED -> "UNKNOWN"
    }

    /**
     * Handles events one at a time in arrival order. Emissions never suspend, so handling keeps
     * pace with the room.
     */
    private suspend fun collectRoomEvents(room: Room) {
        room.events.events.collect { event ->
            when (event) {
                is RoomEvent.ParticipantConnected -> {
                    // Logs the joiner's identity and publication count before the join and roster
                    // events are emitted.
                    TelemedMediaLog.info(
                        TelemedMediaLog.remoteJoined(
                            identityValue(event.participant),
                            event.participant.trackPublications.size,
                        ),
                    )
                    _events.emit(ConferenceEvent.RemoteJoined)
                    _events.emit(ConferenceEvent.RosterChanged)
                }
                is RoomEvent.ParticipantDisconnected -> {
                    TelemedMediaLog.info(TelemedMediaLog.remoteLeft(identityValue(event.participant)))
                    // The departed peer's speaker state is evicted before the reconcile and roster
                    // events, so the roster no longer reports it.
                    speakerStates.evict(identityValue(event.participant))
                    syncRemoteVideo()
                    _events.emit(ConferenceEvent.RemoteLeft)
                    _events.emit(ConferenceEvent.RosterChanged)
                }
                is RoomEvent.TrackSubscribed -> {
                    TelemedMediaLog.info(
                        TelemedMediaLog.remoteSubscribed(
                            identityValue(event.participant),
                            event.publication.source.name,
                            event.publication.kind.name,
                            event.publication.sid,
                            event.publication.muted,
                        ),
                    )
                    // Only video subscriptions trigger a reconcile. Audio subscriptions instead
                    // get the current speaker volume applied.
                    if (event.track is RemoteVideoTrack) {
                        syncRemoteVideo()
                    }
                    _events.emit(ConferenceEvent.RosterChanged)
                    if (event.track is RemoteAudioTrack) {
                        applyRemoteAudioState()
                    }
                }
                is RoomEvent.TrackUnsubscribed -> {
                    // Logs the unsubscribed publication's source, kind and sid; here the SDK
                    // event's publication property is named publications.
                    TelemedMediaLog.info(
                        TelemedMediaLog.remoteUnsubscribed(
                            identityValue(event.participant),
                            event.publications.source.name,
                            event.publications.kind.name,
                            event.publications.sid,
                        ),
                    )
                    // Only video unsubscriptions trigger a reconcile. RosterChanged is emitted for
                    // either kind.
                    if (event.track is RemoteVideoTrack) {
                        syncRemoteVideo()
                    }
                    _events.emit(ConferenceEvent.RosterChanged)
                }
                is RoomEvent.TrackSubscriptionFailed ->
                    TelemedMediaLog.warn(
                        TelemedMediaLog.remoteSubscribeFailed(
                            identityValue(event.participant),
                            event.sid,
                            event.exception.toString(),
                        ),
                    )
                is RoomEvent.TrackPublished -> {
                    logPublication(event.participant, event.publication, published = true)
                    val track = event.publication.track
                    // The local camera track is bound to the preview as soon as it is published,
                    // and LocalVideoStarted is emitted only for local video.
                    if (track is LocalVideoTrack) {
                        localRenderer?.let { renderer -> track.addRenderer(renderer) }
                        _events.emit(ConferenceEvent.LocalVideoStarted)
                    }
                }
                is RoomEvent.TrackUnpublished -> {
                    logPublication(event.participant, event.publication, published = false)
                    // Only unpublished remote video needs a reconcile, because the publication
                    // leaves the entry walk.
                    if (isRemoteVideo(event.participant, event.publication)) {
                        syncRemoteVideo()
                    }
                }
                is RoomEvent.TrackMuted -> {
                    logMute(event.participant, event.publication, muted = true)
                    // A remote video mute changes the candidate's muted flag, so the stage and
                    // tiles are re-decided.
                    if (isRemoteVideo(event.participant, event.publication)) {
                        syncRemoteVideo()
                    }
                    _events.emit(ConferenceEvent.RosterChanged)
                }
                is RoomEvent.TrackUnmuted -> {
                    logMute(event.participant, event.publication, muted = false)
                    // Unmuting can make a remote video showable again, so the stage and tiles are
                    // re-decided.
                    if (isRemoteVideo(event.participant, event.publication)) {
                        syncRemoteVideo()
                    }
                    _events.emit(ConferenceEvent.RosterChanged)
                }
                is RoomEvent.TrackPublicationFailed ->
                    TelemedMediaLog.warn(
                        TelemedMediaLog.localPublishFailed(
                            sourceForKind(event.track.kind),
                            event.track.kind.name,
                            null,
                        ),
                    )
                is RoomEvent.DataReceived -> {
                    // Speaker-state and chat packets are told apart only by topic. Data on other
                    // topics is ignored.
                    if (event.topic == "rama-speaker-state") onSpeakerStateData(event)
                    if (event.topic == "lk-chat-topic") {
                        // Prefer the room's display name for the sender, falling back to the participant's own.
                        val participant = event.participant
                        // The sender name is null when the packet has no participant. A sender
                        // missing from the disambiguated map falls back to its own display name.
                        val participantName = participant?.let { sender ->
                            displayNamesInRoom(room)[identityValue(sender) ?: ""] ?: displayName(sender)
                        }
                        // Payloads that decode to null produce no chat event.
                        ChatProtocol.decode(
                            payload = event.data,
                            senderName = participantName,
                            receivedAtMillis = System.currentTimeMillis(),
                        )?.let { _events.emit(ConferenceEvent.ChatMessageReceived(it)) }
                    }
                }
                is RoomEvent.RecordingStatusChanged -> {
                    // Logs and emits the room's current recording flag, not a value taken from the
                    // event.
                    Log.d("LiveKitConferenceClient", "recording=${room.isRecording}")
                    _events.emit(ConferenceEvent.RecordingChanged(room.isRecording))
                }
                is RoomEvent.RoomMetadataChanged -> {
                    Log.d("LiveKitConferenceClient", "room metadata changed")
                    // Emits the room's current metadata.
                    _events.emit(ConferenceEvent.RoomMetadataChanged(room.metadata))
                }
                is RoomEvent.Reconnecting -> {
                    // Only logged and forwarded; the video and audio state is kept in place until
                    // the room reconnects.
                    Log.d("LiveKitConferenceClient", "reconnecting…")
                    _events.emit(ConferenceEvent.Reconnecting)
                }
                is RoomEvent.Reconnected -> {
                    Log.d("LiveKitConferenceClient", "reconnected")
                    // After a reconnect the stage and tiles are forcibly rebound, the volume is
                    // re-applied, peers are asked for their speaker state, and our own state is
                    // announced without throttling.
                    syncRemoteVideo(forceReattach = true)
                    applyRemoteAudioState()
                    querySpeakerStates()
                    announceSpeakerState()
                    _events.emit(ConferenceEvent.Reconnected)
                    _events.emit(ConferenceEvent.RosterChanged)
                }
                is RoomEvent.Disconnected -> {
                    // Logs the SDK reason and error before the state is torn down.
                    Log.d(
                        "LiveKitConferenceClient",
                        "disconnected: reason=${event.reason} error=${event.error}",
                    )
                    // Bindings and speaker state are dropped here, so a later connect on the same
                    // room starts clean.
                    resetRemoteVideo()
                    resetSpeakerStates()
                    // The detail is the error text when there is one, otherwise the SDK reason's
                    // name.
                    _events.emit(
                        ConferenceEvent.Disconnected(
                            reason = mapDisconnectReason(event.reason),
                            detail = event.error?.toString() ?: event.reason.name,
                        ),
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * LOCAL_PARTICIPANT_ID is kept separate from remote identities and keys the local row and
     * self-tile in rosters, names and tiles.
     */
    private companion object {
        /** The local self-tile's participant id in [ParticipantSnapshot] / [tiles]. */
        const val LOCAL_PARTICIPANT_ID = "__local__"
        /**
         * Tag for most Log calls. The room event handlers write the same tag as a literal.
         */
        const val TAG = "LiveKitConferenceClient"
    }
}
