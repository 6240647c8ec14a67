/*
 * Runs one telemedicine video call. It reads the call parameters from the launching intent, asks
 * for microphone and camera permission, gets a token and connects the conference client. Lifecycle
 * inputs such as connect events, hang-up, back, the force-leave broadcast and the alone-in-room
 * timer go to CallSessionPolicy. handle() then carries out the CallAction it returns: it posts
 * room events, schedules join or reconnect retries and closes the screen. render() redraws
 * everything from the session, the client roster and the local controls. Media toggles show in the
 * UI first and are rolled back per control when they fail.
 */
package com.welnozo.hosplatform.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import android.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.ForceLeaveCallReceiver
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.body.BodyUpdateConferenceEvent
import com.welnozo.hosplatform.body.BodyVerifyCode
import com.welnozo.hosplatform.databinding.ActivityLivekitBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.DAOCheckStatusRoom
import com.welnozo.hosplatform.service.TelemedConnectionManager
import com.welnozo.hosplatform.telemed.AloneCheckPolicy
import com.welnozo.hosplatform.telemed.BannerMessage
import com.welnozo.hosplatform.telemed.CallControlsState
import com.welnozo.hosplatform.telemed.CallLayoutPolicy
import com.welnozo.hosplatform.telemed.CallViewMode
import com.welnozo.hosplatform.telemed.ChatAdapter
import com.welnozo.hosplatform.telemed.ChatKeyboardPolicy
import com.welnozo.hosplatform.telemed.ChatMessage
import com.welnozo.hosplatform.telemed.ConferenceClient
import com.welnozo.hosplatform.telemed.ConferenceEvent
import com.welnozo.hosplatform.telemed.ConferenceParams
import com.welnozo.hosplatform.telemed.ControlsBarPlan
import com.welnozo.hosplatform.telemed.ForegroundMediaRecoveryPolicy
import com.welnozo.hosplatform.telemed.LiveKitConferenceClient
import com.welnozo.hosplatform.telemed.LiveKitTokenApi
import com.welnozo.hosplatform.telemed.LocalMediaReassertTrigger
import com.welnozo.hosplatform.telemed.LocalMediaRetryPolicy
import com.welnozo.hosplatform.telemed.MediaBadge
import com.welnozo.hosplatform.telemed.MediaBadgeKind
import com.welnozo.hosplatform.telemed.MediaControl
import com.welnozo.hosplatform.telemed.MediaControlCodes
import com.welnozo.hosplatform.telemed.MediaControlErrors
import com.welnozo.hosplatform.telemed.MediaControlReject
import com.welnozo.hosplatform.telemed.MediaControlVerdicts
import com.welnozo.hosplatform.telemed.ParticipantListAdapter
import com.welnozo.hosplatform.telemed.ParticipantRoster
import com.welnozo.hosplatform.telemed.ParticipantSnapshot
import com.welnozo.hosplatform.telemed.ParticipantTileAdapter
import com.welnozo.hosplatform.telemed.PlaceholderMessage
import com.welnozo.hosplatform.telemed.RecordingIndicatorPolicy
import com.welnozo.hosplatform.telemed.RemotePresencePolicy
import com.welnozo.hosplatform.telemed.ScreenSharePresentationPolicy
import com.welnozo.hosplatform.telemed.ScreenShareRestorePoint
import com.welnozo.hosplatform.telemed.ScreenShareZoom
import com.welnozo.hosplatform.telemed.SpeakerPlaceholderPolicy
import com.welnozo.hosplatform.telemed.TelemedMediaLog
import com.welnozo.hosplatform.telemed.WaitingRoomState
import com.welnozo.hosplatform.telemed.applyStageCrop
import com.welnozo.hosplatform.telemed.bindMediaBadge
import com.welnozo.hosplatform.telemed.reconnect.CallAction
import com.welnozo.hosplatform.telemed.reconnect.CallSessionPolicy
import com.welnozo.hosplatform.telemed.reconnect.ConferenceTokenExpiry
import com.welnozo.hosplatform.telemed.reconnect.JoinFailure
import com.welnozo.hosplatform.telemed.ring.SafeColor
import com.welnozo.hosplatform.util.CloseToHome
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The telemedicine video-call screen. A thin shell: [CallSessionPolicy] decides the call lifecycle,
 * the telemed policies decide what is shown, [ConferenceClient] carries the media.
 */
class LiveKitActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityLivekitBinding by lazy { ActivityLivekitBinding.inflate(layoutInflater) }

    /**
     * Assigned in onCreate; onStart, onStop, render and onDestroy check isInitialized before
     * touching it.
     */
    internal lateinit var client: ConferenceClient
    /**
     * Read once from the launching intent in onCreate, before the force-leave receiver is
     * registered and before any join, both of which read it.
     */
    private lateinit var params: ConferenceParams
    /**
     * Owns the call lifecycle; each event is passed to it, and the CallAction it returns is
     * carried out by handle().
     */
    private val session = CallSessionPolicy()
    /**
     * Asked in onStop whether to mute the camera and in onStart whether to reassert local media.
     */
    private val mediaRecovery = ForegroundMediaRecoveryPolicy()
    /**
     * Local mic, camera, speaker and mirroring state; it is replaced with new values rather than
     * changed in place, and render() draws the buttons and local preview from it.
     */
    private var controls = CallControlsState()

    /**
     * Null until the user taps the view-mode button or a screen-share change sets it;
     * CallLayoutPolicy.effectiveMode combines it with the remote count.
     */
    private var requestedMode: CallViewMode? = null
    /**
     * Carried from one ScreenSharePresentationPolicy call to the next, and replaced when the user
     * picks a mode by hand.
     */
    private var restorePoint: ScreenShareRestorePoint = ScreenShareRestorePoint.None
    /**
     * True while the remote stage shows a screen share; it turns on pinch zoom and changes the
     * filmstrip and picture-in-picture decisions in render().
     */
    private var isStageScreenShare = false
    /**
     * Reset to IDENTITY on every stage change, so a zoom set during one share does not carry over
     * to the next video.
     */
    private var zoom = ScreenShareZoom.IDENTITY

    private val chatAdapter = ChatAdapter()
    /**
     * Tapping a row in the participants panel pins or unpins that participant, the same as tapping
     * a tile.
     */
    private val participantAdapter = ParticipantListAdapter { onParticipantTapped(it) }
    /**
     * The lambdas read client only when a tile binds or unbinds, which happens after onCreate has
     * assigned it.
     */
    private val gridAdapter = ParticipantTileAdapter(
        attach = { id, renderer -> client.attachTile(id, renderer) },
        detach = { client.detachTile(it) },
        onTap = { onParticipantTapped(it) },
    )
    private val stripAdapter = ParticipantTileAdapter(
        attach = { id, renderer -> client.attachTile(id, renderer) },
        detach = { client.detachTile(it) },
        onTap = { onParticipantTapped(it) },
    )

    /**
     * The latest join or reconnect coroutine; handle() cancels it before scheduling another one
     * and before finishing.
     */
    private var retryJob: Job? = null
    /**
     * The alone-in-room loop, started on Connected and cancelled when an action clears the call
     * latches.
     */
    private var aloneJob: Job? = null
    /**
     * Non-null while the recording dot blinks, so renderRecording creates the animator only once.
     */
    private var recordingBlink: ObjectAnimator? = null
    /**
     * Controls that did not fit the bar; a popup menu item's id is its index in this list.
     */
    private var overflow: List<ControlsBarPlan.Control> = emptyList()
    /**
     * The last keyboard lift applied to the chat panel, in pixels.
     */
    private var chatLiftPx = 0
    /**
     * Keeps the connect-failed dialog to a single showing.
     */
    private var connectFailedShown = false
    /** Set while the screen itself disconnects, so that disconnect is not taken for a drop. */
    private var ownDisconnect = false

    /**
     * join() runs whatever the user answers; join re-checks the microphone permission and fails
     * the attempt as denied if it is still missing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { join() }

    /**
     * Subclasses the shared receiver so its logging runs first, then matches the broadcast against
     * this call.
     */
    private val forceLeaveCallReceiver = object : ForceLeaveCallReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            super.onReceive(context, intent)
            val code = intent.getStringExtra("verify_code")
            // A missing or empty code ends this call too; a code for a different call is ignored.
            if (code.isNullOrEmpty() || code == params.verifyCode) {
                Logger.i("LiveKitActivity: the doctor ended the call <$code>")
                handle(session.onDoctorEndedCall())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The soft-input mode is picked by ChatKeyboardPolicy from the SDK level, together with
        // the chat lift in the insets listener.
        window.setSoftInputMode(ChatKeyboardPolicy.softInputMode(Build.VERSION.SDK_INT))

        // params must be read before the header and any join use it; isInTelemed is raised here
        // and cleared by handle() or onDestroy.
        params = ConferenceParams.from(intent)
        ExtraTelemed.isInTelemed = true
        client = LiveKitConferenceClient(applicationContext, lifecycleScope)
        // The local and remote views are bound to the client before any connect.
        client.bindRenderers(binding.localVideoView, binding.remoteVideoView)

        initHeader()
        initLists()
        initControls()
        initScreenShareZoom()
        // Registered with the local broadcast manager, so only broadcasts sent inside this process
        // reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(forceLeaveCallReceiver, IntentFilter("BROADCAST_FORCE_LEAVE_CALL"))
        // Back closes an open panel first and hangs up only when no panel is open.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })

        // Collection runs in the lifecycle scope and stops when the activity is destroyed; each
        // event is handled and followed by a render.
        lifecycleScope.launch { client.events.collect { onEvent(it) } }
        // The first render shows the not-yet-connected state before any join starts.
        render()

        val missing = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        // join() runs at once when both permissions are already held; otherwise it runs after the
        // permission dialog returns.
        if (missing.isEmpty()) join() else permissionLauncher.launch(missing.toTypedArray())
    }

    private fun initHeader() {
        // An unparsable or missing color leaves the layout's default in place.
        SafeColor.parseOrNull(params.headerColor)?.let {
            binding.rlHeader.setBackgroundColor(it)
            window.statusBarColor = it
        }
        SafeColor.parseOrNull(params.titleColor)?.let {
            binding.tvHeader.setTextColor(it)
            binding.tvDoctor.setTextColor(it)
        }
        binding.tvDoctor.text = params.doctorName
        binding.imgBack.setOnClickListener { onBack() }
    }

    private fun initLists() {
        // stackFromEnd keeps the newest chat messages at the bottom of the list.
        binding.rvChat.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.rvChat.adapter = chatAdapter
        binding.rvParticipants.layoutManager = LinearLayoutManager(this)
        binding.rvParticipants.adapter = participantAdapter
        // submitGrid resets the span count from the roster size before every grid submit.
        binding.rvParticipantGrid.layoutManager = GridLayoutManager(this, 1)
        binding.rvParticipantGrid.adapter = gridAdapter
        binding.rvParticipantStrip.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvParticipantStrip.adapter = stripAdapter
    }

    private fun initControls() {
        // Mic, camera and flip go through changeControls, which updates the UI first and applies
        // the change to the client afterwards.
        binding.btnMic.setOnClickListener { changeControls(controls.toggleMic()) }
        binding.btnCamera.setOnClickListener { changeControls(controls.toggleCamera()) }
        binding.btnFlipCamera.setOnClickListener { changeControls(controls.flipCamera()) }
        // The speaker change goes straight to the client instead of through changeControls.
        binding.btnSpeaker.setOnClickListener {
            controls = controls.toggleSpeaker()
            client.setRemoteAudioEnabled(controls.isSpeakerOn)
            render()
        }
        binding.btnHangup.setOnClickListener { handle(session.onUserHangUp()) }
        binding.btnChat.setOnClickListener { showChat(true) }
        binding.btnChatClose.setOnClickListener { showChat(false) }
        binding.chatScrim.setOnClickListener { showChat(false) }
        binding.btnChatSend.setOnClickListener { sendChat() }
        binding.btnParticipants.setOnClickListener { showParticipants(true) }
        binding.btnParticipantsClose.setOnClickListener { showParticipants(false) }
        binding.participantsScrim.setOnClickListener { showParticipants(false) }
        binding.btnViewMode.setOnClickListener {
            // The toggle is based on the mode currently in effect, not the last request: an
            // effective TILE requests SPEAKER, and any other mode requests TILE.
            val current = CallLayoutPolicy.effectiveMode(requestedMode, client.remoteParticipantCount())
            requestedMode = if (current == CallViewMode.TILE) CallViewMode.SPEAKER else CallViewMode.TILE
            restorePoint = ScreenSharePresentationPolicy.onUserPickedMode()
            render()
        }
        binding.btnMore.setOnClickListener { showOverflow(it) }
        // The bar is planned again only when its width changes, so layout passes that change only
        // the height do not rebuild it.
        binding.controlsBar.addOnLayoutChangeListener { v, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) planControlsBar(v.width)
        }
        // The chat panel is moved up by the keyboard's bottom inset, and the insets are returned
        // so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { _, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            chatLiftPx = ChatKeyboardPolicy.chatPanelLiftPx(Build.VERSION.SDK_INT, ime, ime)
            binding.chatPanel.translationY = -chatLiftPx.toFloat()
            insets
        }
    }

    private fun initScreenShareZoom() {
        // Each pinch multiplies the current scale by the gesture's factor, then
        // ScreenShareZoom.clamped bounds it, using the view size as both content and viewport and
        // the header height; from scale 1.0, a factor of 1.25 gives 1.25 before clamping.
        val detector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val view = binding.remoteVideoView
                val size = ScreenShareZoom.Size(view.width.toFloat(), view.height.toFloat())
                zoom = ScreenShareZoom.clamped(
                    zoom.copy(scale = zoom.scale * detector.scaleFactor), size, size,
                    binding.rlHeader.height.toFloat(),
                )
                applyZoom()
                return true
            }
        })
        // Touches are consumed only during a screen share; at other times returning false lets
        // them reach other handlers.
        binding.remoteVideoView.setOnTouchListener { _, event ->
            if (isStageScreenShare) detector.onTouchEvent(event)
            isStageScreenShare
        }
    }

    /**
     * The zoom is a view transform on the renderer; the video stream itself is left unchanged.
     */
    private fun applyZoom() {
        binding.remoteVideoView.apply {
            scaleX = zoom.scale
            scaleY = zoom.scale
            translationX = zoom.offset.x
            translationY = zoom.offset.y
        }
    }

    // Connection

    private fun join() {
        // No new attempt starts after the session has ended, for example when a delayed retry
        // fires after hang-up.
        if (session.isEnded) return
        retryJob = lifecycleScope.launch {
            // The session is told an attempt has begun before any check that may fail it, so the
            // failure paths see the attempt in progress.
            session.onJoinAttemptStarted()
            // Only the microphone is required; a missing camera permission does not stop the join.
            if (ContextCompat.checkSelfPermission(this@LiveKitActivity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
            ) {
                attemptFailed(JoinFailure.ofDeniedPermission())
                return@launch
            }
            // A URL in the credentials takes precedence over the server URL in the params.
            val url = params.credentials.url ?: params.serverUrl
            var token = params.credentials.token
            // A token that ConferenceTokenExpiry rejects for the current time is dropped so a new
            // one is fetched below.
            if (!token.isNullOrEmpty() && !ConferenceTokenExpiry.isUsableAt(token, System.currentTimeMillis())) {
                token = null
            }
            if (token.isNullOrEmpty()) {
                token = LiveKitTokenApi.fetch(params.roomName, params.getParticipantIdentity())
                if (token.isNullOrEmpty()) {
                    // The failure kind separates never having had a token (token API failure) from
                    // having one that was unusable and could not be replaced.
                    attemptFailed(
                        if (params.credentials.token.isNullOrEmpty()) JoinFailure.ofTokenApi(null)
                        else JoinFailure.ofUnusableToken()
                    )
                    return@launch
                }
            }
            // Checked after the token, so a missing URL or an unsupported provider is reported as
            // an unusable token.
            if (url.isNullOrEmpty() || !params.credentials.isProviderSupported) {
                attemptFailed(JoinFailure.ofUnusableToken())
                return@launch
            }
            try {
                client.connect(url, token)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The exception text is passed through scrubSecrets before it is logged.
                Logger.i("LiveKitActivity: connect failed — ${TelemedMediaLog.scrubSecrets(e.toString())}")
                attemptFailed(JoinFailure.ofConnectError(e.message))
            }
        }
    }

    /**
     * While the app itself is retrying, a failure goes to onRetryFailed; otherwise it is a join
     * failure for the policy to judge.
     */
    private fun attemptFailed(failure: JoinFailure) {
        if (session.isAppRetrying) handle(session.onRetryFailed()) else onJoinFailed(failure)
    }

    private fun onJoinFailed(failure: JoinFailure) {
        val action = session.onJoinFailed(failure)
        handle(action)
        // The policy answers NONE when it gives up; the screen then reports the failure itself.
        if (!action.scheduleJoinRetry && !session.hasJoinedRoom) {
            // The session is told the screen is going away before the failure is reported.
            session.onScreenDestroyed()
            connectFailedThenFinish()
        }
    }

    /**
     * Before rejoining, it may ask the server whether the room is still active. A room reported
     * inactive ends the call, while a null status falls through to a normal reconnect.
     */
    private suspend fun reconnect() {
        if (session.shouldPollRoomStatus) {
            val status = checkRoomStatus()
            if (status != null && !status.isStatus) {
                handle(session.onRoomNoLongerActive())
                // ownDisconnect is set before each disconnect so the Disconnected event that
                // follows is not treated as a drop.
                ownDisconnect = true
                client.disconnect()
                backOrFinish()
                return
            }
        }
        ownDisconnect = true
        // Drops the current connection, then join() starts again from the beginning, including the
        // permission and token checks.
        disconnectForReconnect()
        join()
    }

    /**
     * Suspends until the listener chain resumes the continuation it was given; the result may be
     * null.
     */
    private suspend fun checkRoomStatus(): DAOCheckStatusRoom? = suspendCancellableCoroutine { cont ->
        TelemedConnectionManager(this, true).callCheckStatusRoom(
            BodyVerifyCode(params.verifyCode),
            RoomStatusQuietlyListener(RoomStatusResumer(cont), this),
        )
    }

    /**
     * Carries out the CallAction flags in a fixed order: report join or leave, clear latches,
     * schedule retries, then close, and finally re-render. The flags are independent, so one
     * action can both post an event and schedule a retry.
     */
    private fun handle(action: CallAction) {
        if (action.postJoinRoom) postConferenceEvent(STATUS_JOIN_ROOM)
        if (action.postLeaveRoom) postConferenceEvent(STATUS_LEAVE_ROOM)
        // Clearing the latches resets the shared call state in ExtraTelemed and stops the
        // alone-in-room loop.
        if (action.clearCallLatches) {
            ExtraTelemed.isInTelemed = false
            ExtraTelemed.lastVerifyCode = ""
            ExtraTelemed.lastDoctorName = ""
            aloneJob?.cancel()
        }
        if (action.scheduleJoinRetry) {
            // The pending attempt is cancelled first, so only the newly scheduled retry is left
            // waiting.
            retryJob?.cancel()
            retryJob = lifecycleScope.launch {
                delay(action.retryDelayMillis)
                join()
            }
        }
        // scheduleRetry goes through reconnect(), which may poll the room status, while
        // scheduleJoinRetry calls join() directly.
        if (action.scheduleRetry) {
            retryJob?.cancel()
            retryJob = lifecycleScope.launch {
                delay(action.retryDelayMillis)
                reconnect()
            }
        }
        // The connect-failed alert takes precedence over a plain finish when both flags are set.
        if (action.showConnectFailedAlert) {
            connectFailedThenFinish()
        } else if (action.finishScreen) {
            retryJob?.cancel()
            ownDisconnect = true
            lifecycleScope.launch {
                // runCatching keeps a disconnect error from stopping the return to home.
                runCatching { client.disconnect() }
                backOrFinish()
            }
        }
        render()
    }

    /**
     * Reports a join or leave to the server with the HN, verify code and device id; the reply is
     * only logged and never feeds back into the session.
     */
    private fun postConferenceEvent(status: String) {
        val body = BodyUpdateConferenceEvent(params.hnNo, status, params.verifyCode, StoreData(this).getDeviceId())
        TelemedConnectionManager(this, true).callUpdateConferenceEvent(body, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                Logger.i("LiveKitActivity: $status reported for <${params.verifyCode}>")
            }

            override fun onBodyError(responseBodyError: ResponseBody?) {}
            override fun onBodyErrorIsNull() {}
            override fun onFailure(t: Throwable?) {
                Logger.i("LiveKitActivity: $status report failed — $t")
            }

            override fun onRequestError(msgError: String?) {}
            override fun onTokenExpire(msg: String?) {}
        })
    }

    /**
     * Each event is mapped to a session call or a view update, then the screen is re-rendered. A
     * Disconnected that follows the screen's own disconnect only clears ownDisconnect; any other
     * is passed to the session with its reason.
     */
    private suspend fun onEvent(event: ConferenceEvent) {
        when (event) {
            ConferenceEvent.Connected -> {
                // A fresh connection clears the own-disconnect mark left from any reconnect.
                ownDisconnect = false
                handle(session.onConnected())
                // The current controls are pushed to the new connection, passed as both new and
                // previous state, with force and silent set.
                applyControlChanges(force = true, newState = controls, previous = controls, silent = true)
                client.setRemoteAudioEnabled(controls.isSpeakerOn)
                client.announceSpeakerState()
                client.querySpeakerStates()
                // Every Connected calls this, but a loop that is still running is kept rather than
                // restarted.
                startAloneCheck()
            }
            ConferenceEvent.Reconnecting -> handle(session.onSdkReconnecting())
            ConferenceEvent.Reconnected -> {
                handle(session.onSdkReconnected())
                // After the SDK reconnects, local mic and camera are reapplied, since the session
                // may have come back with different media.
                reassertLocalMedia(LocalMediaReassertTrigger.RECONNECTED)
            }
            is ConferenceEvent.Disconnected ->
                if (ownDisconnect) ownDisconnect = false else handle(session.onDisconnected(event.reason))
            is ConferenceEvent.RemoteVideoStageChanged -> {
                // The policy receives the old and new share flags before isStageScreenShare is
                // overwritten, so this call must stay ahead of the assignment.
                val outcome = ScreenSharePresentationPolicy.onScreenShareChanged(
                    isStageScreenShare, event.isScreenShare, requestedMode, restorePoint,
                )
                isStageScreenShare = event.isScreenShare
                requestedMode = outcome.requested
                restorePoint = outcome.restorePoint
                zoom = ScreenShareZoom.IDENTITY
                applyZoom()
                binding.remoteVideoView.applyStageCrop(!isStageScreenShare)
                client.reattachRenderers()
            }
            is ConferenceEvent.ChatMessageReceived -> addChat(event.message)
            else -> Unit
        }
        // Every event re-renders, including the ones ignored above.
        render()
    }

    /**
     * Waits the first delay, then checks at each interval until the session ends. When
     * shouldEndCall answers yes, it ends the call the same way as a doctor hang-up. With the
     * ExtraTelemed defaults, the delay inputs are 300 and 60 seconds.
     */
    private fun startAloneCheck() {
        if (aloneJob?.isActive == true) return
        aloneJob = lifecycleScope.launch {
            delay(AloneCheckPolicy.firstCheckDelayMillis(ExtraTelemed.firstCheckOnlyOne))
            while (!session.isEnded) {
                if (AloneCheckPolicy.shouldEndCall(
                        client.remoteParticipantCount(), ExtraTelemed.isInTelemed, session.isReconnecting
                    )
                ) {
                    Logger.i("LiveKitActivity: alone in the room — ending the call")
                    handle(session.onDoctorEndedCall())
                    return@launch
                }
                // The interval is read again on each pass, so a change to nextCheckOnlyOne takes
                // effect at the next wait.
                delay(AloneCheckPolicy.repeatIntervalMillis(ExtraTelemed.nextCheckOnlyOne))
            }
        }
    }

    // Local media

    private fun changeControls(newState: CallControlsState) {
        // The new state is shown at once and applied in the background; previous is kept so a
        // control that fails can be rolled back.
        val previous = controls
        controls = newState
        render()
        lifecycleScope.launch { applyControlChanges(force = false, newState = newState, previous = previous) }
    }

    /**
     * Runs one media toggle; when it throws or is not applied, only that control is rolled back
     * to [rollbackTo] and, unless [silent], the reason is shown.
     */
    internal suspend fun runMediaControl(
        control: MediaControl,
        rollbackTo: CallControlsState,
        silent: Boolean,
        block: suspend () -> Boolean,
    ) {
        // A true result returns at once; false leaves the error null, which is recorded as a
        // silent SDK reject.
        val error: Throwable? = try {
            if (block()) return
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e
        }
        // A silent reject and a thrown error are classified and coded differently in the rollback
        // log.
        val failure = if (error == null) MediaControlVerdicts.silentRejectFailure else MediaControlErrors.classify(error)
        val reject = if (error == null) MediaControlReject.SDK_SILENT else MediaControlReject.EXCEPTION
        TelemedMediaLog.warn(
            TelemedMediaLog.controlRollback(
                control, MediaControlCodes.code(control, reject, failure, error?.javaClass?.simpleName)
            )
        )
        // The revert works on the current controls rather than a snapshot, so toggles made after
        // this attempt began keep their values.
        controls = controls.revert(control, rollbackTo)
        render()
        if (!silent) Toast.makeText(this, MediaControlErrors.messageRes(control, failure), Toast.LENGTH_SHORT).show()
    }

    /** Runs [block] for [control] and logs its outcome; errors are logged and rethrown. */
    internal suspend fun logControlOutcome(
        control: MediaControl,
        target: Boolean,
        block: suspend () -> Boolean,
    ): Boolean {
        // Errors are logged as warnings and rethrown so the caller's rollback still runs; success
        // is logged as info even when block returns false.
        val applied = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            TelemedMediaLog.warn(TelemedMediaLog.controlOutcome(control, target, e))
            throw e
        }
        TelemedMediaLog.info(TelemedMediaLog.controlOutcome(control, target, null))
        return applied
    }

    /**
     * Sets the mic back to the wanted state, then retries the camera with the waits from
     * LocalMediaRetryPolicy while the policy allows. When the loop ends without success, including
     * when it never runs, a camera the user wanted on is shown as off.
     */
    private suspend fun reassertLocalMedia(trigger: LocalMediaReassertTrigger) {
        // inRoom is read once, so every retry uses the phase from when reassertion started.
        val inRoom = session.phase == CallSessionPolicy.Phase.IN_ROOM
        TelemedMediaLog.info(TelemedMediaLog.mediaReassert(trigger.logSuffix, !controls.isCameraOff))
        // Mic errors are ignored; only the camera is retried.
        runCatching { client.setMicrophoneEnabled(controls.microphoneEnabled) }
        var attempt = 0
        while (LocalMediaRetryPolicy.shouldKeepTrying(inRoom, controls.isCameraOff)) {
            val ok = try {
                client.setCameraEnabled(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (ok) return
            val wait = LocalMediaRetryPolicy.delayBeforeRetry(attempt)
            // Stops when the policy gives no further wait or this was the final attempt.
            if (wait == null || LocalMediaRetryPolicy.isFinalAttempt(attempt)) break
            attempt++
            TelemedMediaLog.info(TelemedMediaLog.cameraRetry(attempt + 1, LocalMediaRetryPolicy.TOTAL_ATTEMPTS, wait))
            delay(wait)
        }
        if (!controls.isCameraOff) {
            controls = controls.copy(isCameraOff = true)
            render()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!::client.isInitialized) return
        val inRoom = session.phase == CallSessionPolicy.Phase.IN_ROOM
        // The recovery policy is asked on every return to the foreground; only
        // REASSERT_LOCAL_MEDIA starts a reassertion.
        if (mediaRecovery.appDidBecomeActive(inRoom, controls.isCameraOff) ==
            ForegroundMediaRecoveryPolicy.Decision.REASSERT_LOCAL_MEDIA
        ) {
            lifecycleScope.launch { reassertLocalMedia(LocalMediaReassertTrigger.RETURNED_TO_FOREGROUND) }
        }
    }

    override fun onStop() {
        // A configuration change such as rotation is not treated as going to the background.
        if (::client.isInitialized && !isChangingConfigurations) {
            val inRoom = session.phase == CallSessionPolicy.Phase.IN_ROOM
            if (mediaRecovery.appDidEnterBackground(inRoom, controls.isCameraOff) ==
                ForegroundMediaRecoveryPolicy.BackgroundDecision.MUTE_CAMERA
            ) {
                // The mute is fire-and-forget and leaves controls unchanged, so onStart can turn
                // the camera back on from the user's choice.
                lifecycleScope.launch { runCatching { client.setCameraEnabled(false) } }
            }
        }
        super.onStop()
    }

    // Chat, participants, overflow

    private fun showChat(show: Boolean) {
        binding.chatScrim.isVisible = show
        binding.chatPanel.isVisible = show
        // The chat and participants panels exclude each other: opening one closes the other and
        // clears the unread dot.
        if (show) {
            binding.chatUnreadDot.isVisible = false
            showParticipants(false)
        }
    }

    private fun sendChat() {
        // Input that is blank after trimming is not sent.
        val text = binding.etChat.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        lifecycleScope.launch {
            // The field is cleared and the local copy added only when the client reports the send
            // worked, so a failed send keeps the typed text.
            if (client.sendChatMessage(text)) {
                binding.etChat.setText("")
                addChat(ChatMessage(getString(R.string.telemed_chat_me), text, true, System.currentTimeMillis()))
            }
        }
    }

    private fun addChat(message: ChatMessage) {
        chatAdapter.add(message)
        // Scrolls to the newest message and hides the empty-chat hint.
        binding.rvChat.scrollToPosition(chatAdapter.lastIndex)
        binding.chatEmpty.isVisible = false
        // The unread dot lights only for remote messages that arrive while the panel is closed.
        if (!binding.chatPanel.isVisible && !message.isLocal) binding.chatUnreadDot.isVisible = true
    }

    private fun showParticipants(show: Boolean) {
        binding.participantsScrim.isVisible = show
        binding.participantsPanel.isVisible = show
        if (show) showChat(false)
    }

    private fun onParticipantTapped(participant: ParticipantSnapshot) {
        // The new pin comes from ParticipantRoster.toggledPin, given the current pin and the
        // tapped participant; renderers are then reattached to follow it.
        client.pinParticipant(ParticipantRoster.toggledPin(client.pinnedParticipantId, participant))
        client.reattachRenderers()
        render()
    }

    private fun planControlsBar(widthPx: Int) {
        // The bar width is converted to dp before planning: 1080 px at density 3.0 is 360 dp.
        // Controls that do not fit go to overflow.
        val plan = ControlsBarPlan.plan((widthPx / resources.displayMetrics.density).toInt())
        overflow = plan.overflow
        binding.itemMore.isVisible = plan.hasOverflow
        controlItem(ControlsBarPlan.Control.MIC).isVisible = ControlsBarPlan.Control.MIC in plan.visible
        controlItem(ControlsBarPlan.Control.CAMERA).isVisible = ControlsBarPlan.Control.CAMERA in plan.visible
        controlItem(ControlsBarPlan.Control.HANGUP).isVisible = ControlsBarPlan.Control.HANGUP in plan.visible
        controlItem(ControlsBarPlan.Control.CHAT).isVisible = ControlsBarPlan.Control.CHAT in plan.visible
        controlItem(ControlsBarPlan.Control.PARTICIPANTS).isVisible =
            ControlsBarPlan.Control.PARTICIPANTS in plan.visible
    }

    /**
     * Maps each control to its container, which is what gets hidden when the bar is too narrow.
     */
    private fun controlItem(control: ControlsBarPlan.Control): View = when (control) {
        ControlsBarPlan.Control.HANGUP -> binding.itemHangup
        ControlsBarPlan.Control.MIC -> binding.itemMic
        ControlsBarPlan.Control.CAMERA -> binding.itemCamera
        ControlsBarPlan.Control.PARTICIPANTS -> binding.itemParticipants
        ControlsBarPlan.Control.CHAT -> binding.itemChat
    }

    /**
     * Maps each control to its button, which carries the enabled state and the click listener.
     */
    private fun controlButton(control: ControlsBarPlan.Control): View = when (control) {
        ControlsBarPlan.Control.HANGUP -> binding.btnHangup
        ControlsBarPlan.Control.MIC -> binding.btnMic
        ControlsBarPlan.Control.CAMERA -> binding.btnCamera
        ControlsBarPlan.Control.PARTICIPANTS -> binding.btnParticipants
        ControlsBarPlan.Control.CHAT -> binding.btnChat
    }

    private fun showOverflow(anchor: View) {
        val menu = PopupMenu(this, anchor)
        // Menu items copy the hidden buttons' labels and enabled state, falling back to the enum
        // name when there is no content description.
        overflow.forEachIndexed { i, control ->
            val button = controlButton(control)
            menu.menu.add(0, i, i, button.contentDescription ?: control.name).isEnabled = button.isEnabled
        }
        menu.setOnMenuItemClickListener { item ->
            controlButton(overflow[item.itemId]).performClick()
            true
        }
        menu.show()
    }

    // Rendering

    private fun render() {
        // Rebuilds the whole screen from the session, roster and controls on every call, so any
        // state change only needs to call render().
        if (!::client.isInitialized) return
        val roster = client.roster()
        val remotes = roster.filter { !it.isLocal }
        // Connected needs a joined room that has not ended; a pending join retry counts as
        // reconnecting for the banner.
        val state = WaitingRoomState.of(
            isConnected = session.hasJoinedRoom && !session.isEnded,
            hasRemoteParticipant = RemotePresencePolicy.hasRemoteParticipant(roster),
            hasRemoteVideo = RemotePresencePolicy.hasRemoteVideo(roster),
            isReconnecting = session.isReconnecting || session.isJoinRetrying,
        )

        binding.tvConnectionStatus.isVisible = state.isConnectingBannerVisible
        binding.tvConnectionStatus.text = when (state.bannerMessage) {
            BannerMessage.PLEASE_WAIT -> getString(R.string.telemed_banner_please_wait)
            BannerMessage.RECONNECTING -> getString(R.string.telemed_banner_reconnecting)
            BannerMessage.NONE -> ""
        }
        // The waiting banner shows only in the WAITING_FOR_DOCTOR state.
        binding.waitingBanner.isVisible = state == WaitingRoomState.WAITING_FOR_DOCTOR

        val placeholder = SpeakerPlaceholderPolicy.of(state, roster)
        binding.remotePlaceholder.isVisible = placeholder.isVisible
        binding.remotePlaceholderText.text = when (placeholder.message) {
            PlaceholderMessage.WAITING_FOR_DOCTOR -> getString(R.string.telemed_placeholder_waiting_doctor)
            PlaceholderMessage.DOCTOR_CAMERA_OFF -> getString(R.string.telemed_placeholder_camera_off)
            PlaceholderMessage.NONE -> ""
        }
        val shown = placeholder.participant
        // The initial and media badges show only when the placeholder names a participant.
        binding.remotePlaceholderInitial.isVisible = shown != null
        binding.remotePlaceholderBadges.isVisible = shown != null
        if (shown != null) {
            binding.remotePlaceholderInitial.text = shown.initial
            binding.remotePlaceholderMic.bindMediaBadge(shown.micBadge, MediaBadgeKind.MIC)
            binding.remotePlaceholderCamera.bindMediaBadge(shown.cameraBadge, MediaBadgeKind.CAMERA)
            binding.remotePlaceholderSpeaker.bindMediaBadge(shown.speakerBadge, MediaBadgeKind.SPEAKER)
        }

        // Layout decisions use the remote count, which leaves out the local participant.
        val mode = CallLayoutPolicy.effectiveMode(requestedMode, remotes.size)
        val grid = CallLayoutPolicy.isGridVisible(mode)
        val strip = CallLayoutPolicy.isFilmstripVisible(mode, true, remotes.size, isStageScreenShare)
        val pip = CallLayoutPolicy.isLocalPipVisible(mode, true, remotes.size, isStageScreenShare)
        binding.videoContainer.isVisible = CallLayoutPolicy.isSpeakerViewVisible(mode)
        binding.rvParticipantGrid.isVisible = grid
        binding.rvParticipantStrip.isVisible = strip
        binding.btnViewMode.isVisible = CallLayoutPolicy.isModeSwitchable && remotes.isNotEmpty()
        // Lists that are hidden are submitted empty rather than kept with old tiles.
        if (grid) submitGrid(roster) else gridAdapter.submit(emptyList())
        stripAdapter.submit(if (strip) roster else emptyList())
        participantAdapter.submit(roster)
        // The badge counts everyone, including the local user, but shows only when at least one
        // remote is present.
        binding.participantsBadge.text = roster.size.toString()
        binding.participantsBadge.isVisible = remotes.isNotEmpty()

        binding.localVideoView.isVisible = pip && controls.isLocalVideoVisible
        binding.localCameraOffView.isVisible = pip && controls.isLocalPlaceholderVisible
        // A scaleX of -1 mirrors the local preview horizontally.
        binding.localVideoView.scaleX = if (controls.shouldMirrorLocalVideo) -1f else 1f

        binding.btnMic.bindMediaBadge(MediaBadge.of(controls.microphoneEnabled), MediaBadgeKind.MIC)
        binding.btnCamera.bindMediaBadge(MediaBadge.of(controls.cameraEnabled), MediaBadgeKind.CAMERA)
        binding.btnSpeaker.bindMediaBadge(MediaBadge.of(controls.isSpeakerOn), MediaBadgeKind.SPEAKER)
        // Only the controls that ControlsBarPlan marks as able to be disabled follow
        // areControlsEnabled; chat, flip and speaker are set separately below.
        ControlsBarPlan.DISPLAY_ORDER.filter { ControlsBarPlan.canBeDisabled(it) }.forEach {
            controlButton(it).isEnabled = state.areControlsEnabled
        }
        binding.btnChat.isEnabled = state.isChatAvailable
        // Flip also needs the camera to be on.
        binding.btnFlipCamera.isEnabled = state.areControlsEnabled && controls.cameraEnabled
        binding.btnSpeaker.isEnabled = state.areControlsEnabled

        renderRecording()
    }

    private fun submitGrid(roster: List<ParticipantSnapshot>) {
        val grid = binding.rvParticipantGrid
        // Columns and rows both come from the roster size; the cast below relies on initLists
        // having installed a GridLayoutManager.
        val columns = CallLayoutPolicy.columns(roster.size)
        (grid.layoutManager as GridLayoutManager).spanCount = columns
        // The gutter is 4 dp truncated to whole density: at density 2.75 it becomes 2 × 4 = 8 px,
        // and the adapter receives 4 px.
        val gutter = resources.displayMetrics.density.toInt() * 4
        val cell = CallLayoutPolicy.gridCellPx(
            grid.width, grid.height,
            CallLayoutPolicy.gridTopInsetPx(binding.rlHeader.height, binding.overlayInfo.height),
            columns, CallLayoutPolicy.rows(roster.size), gutter, gutter,
        )
        gridAdapter.submit(roster, cell, gutter / 2)
    }

    private fun renderRecording() {
        // The policy combines the client's recording flag, the recording announcement in room
        // metadata and whether the session is in the room.
        val visible = RecordingIndicatorPolicy.isVisible(
            client.isRecording(),
            RecordingIndicatorPolicy.announcedRecording(client.roomMetadata()),
            session.phase == CallSessionPolicy.Phase.IN_ROOM,
        )
        binding.recordingChip.isVisible = visible
        // An animator duration scale of 0, meaning animations are turned off in system settings,
        // counts as reduce motion.
        val reduceMotion = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f
        if (visible && RecordingIndicatorPolicy.blinks(reduceMotion)) {
            if (recordingBlink == null) {
                recordingBlink = ObjectAnimator.ofFloat(
                    binding.recordingDot, View.ALPHA,
                    RecordingIndicatorPolicy.DOT_MAX_ALPHA, RecordingIndicatorPolicy.DOT_MIN_ALPHA,
                ).apply {
                    // Each fade takes half the period; with REVERSE, one fade out and one fade in
                    // make a full blink.
                    duration = RecordingIndicatorPolicy.BLINK_PERIOD_MS / 2
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    start()
                }
            }
        } else {
            recordingBlink?.cancel()
            recordingBlink = null
            // Resetting alpha leaves the dot fully visible if the blink stopped mid-fade.
            binding.recordingDot.alpha = RecordingIndicatorPolicy.DOT_MAX_ALPHA
        }
    }

    // Leaving

    private fun onBack() {
        // Back closes the chat panel first, then the participants panel, and only then hangs up.
        when {
            binding.chatPanel.isVisible -> showChat(false)
            binding.participantsPanel.isVisible -> showParticipants(false)
            else -> handle(session.onUserHangUp())
        }
    }

    /** Shows the "unable to start the video call" dialog; [onClose] runs when it is dismissed. */
    fun showConnectFailedThenClose(onClose: () -> Unit) {
        // Ignored once it has been shown or while finishing, so the dialog appears once and never
        // over a closing screen.
        if (connectFailedShown || isFinishing) return
        connectFailedShown = true
        // Not cancelable, so it closes only through OK; onClose runs on that dismiss.
        AlertDialog.Builder(this)
            .setMessage(R.string.telemed_connect_failed)
            .setCancelable(false)
            .setPositiveButton(R.string.btn_ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { onClose() }
            .show()
    }

    /** Leaves the call screen: back to Home when it is in the task, otherwise opens it. */
    fun backOrFinish() {
        // Returns early when already finishing, so a second call does not navigate again.
        if (isFinishing) return
        CloseToHome.from(this)
    }

    override fun onDestroy() {
        // The receiver is always unregistered. The session and client are touched only when
        // onCreate created the client, and the client is released last.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forceLeaveCallReceiver)
        recordingBlink?.cancel()
        if (::client.isInitialized) {
            if (!session.isEnded) ExtraTelemed.isInTelemed = false
            session.onScreenDestroyed()
            client.release()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Status strings sent in the conference-event report for joining and leaving the room.
         */
        private const val STATUS_JOIN_ROOM = "joinRoom"
        private const val STATUS_LEAVE_ROOM = "leaveRoom"
    }
}
