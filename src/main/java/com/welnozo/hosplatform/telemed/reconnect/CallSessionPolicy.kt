package com.welnozo.hosplatform.telemed.reconnect

import com.welnozo.hosplatform.telemed.ConferenceDisconnectReason

/**
 * The whole conference-call lifecycle as a pure state machine: each event updates the phase and returns the
 * [CallAction] for the caller to execute.
 *
 * Which side recovers depends on what the dropout *means*; see [DropOutcome]. Holds no Android types, so every decision
 * here is unit-testable without a device.
 */
internal class CallSessionPolicy(
  private val clock: () -> Long = { System.currentTimeMillis() },
) {

  internal enum class Phase {
    /** Join handshake in progress (initial). Waiting for the first "connected". */
    CONNECTING,

    /** A join attempt failed; waiting out a backoff before the next attempt. */
    JOIN_RETRYING,

    /** Connected to the media room. */
    IN_ROOM,

    /** The SDK's own auto-reconnect is reconnecting us. */
    SDK_RECONNECTING,

    /** We are owning the reconnect: disconnect -> wait -> connect again. */
    APP_RETRYING,

    /** Terminal: we are leaving the room and tearing the call down. */
    ENDED,
  }

  var phase: Phase = Phase.CONNECTING
    private set
  var attempt: Int = 0
    private set

  /** True once we have joined the room at least once. */
  var hasJoinedRoom: Boolean = false
    private set

  /** App-level join/call attempts made so far (for the join retry backoff and give-up). */
  var joinAttempts: Int = 0
    private set

  /** True while an app-level join handshake is in flight, so the next failure counts as a join failure (not a drop). */
  private var joinAttemptInFlight: Boolean = false

  /** Whether the join-room post has been requested for this session, so [onConnected] asks for it only once. */
  private var joinRoomPosted: Boolean = false

  /** True once the app-owned reconnect has reached [POLL_ROOM_FROM_ATTEMPT]. */
  val shouldPollRoomStatus: Boolean get() = phase == Phase.APP_RETRYING && attempt >= POLL_ROOM_FROM_ATTEMPT

  /** True while waiting to retry a failed join. */
  val isJoinRetrying: Boolean get() = phase == Phase.JOIN_RETRYING
  /** True while the call is in any reconnecting phase. */
  val isReconnecting: Boolean get() = phase == Phase.SDK_RECONNECTING || phase == Phase.APP_RETRYING
  val isAppRetrying: Boolean get() = phase == Phase.APP_RETRYING
  val isEnded: Boolean get() = phase == Phase.ENDED

  /** Joined the media room. */
  fun onConnected(): CallAction {
    // A late connect after the session ended must not revive it, so the phase stays ENDED.
    if (phase == Phase.ENDED) return CallAction.NONE
    phase = Phase.IN_ROOM
    attempt = 0
    hasJoinedRoom = true
    joinAttemptInFlight = false
    // Reconnects (SDK or app-owned) land here too, so only the first connect of the session asks
    // for the join-room post.
    val firstEntry = !joinRoomPosted
    joinRoomPosted = true
    return CallAction(
      postJoinRoom = firstEntry,
    )
  }

  /** True until the room has been joined once, unless the session has ended. */
  fun isJoiningFirstTime(): Boolean = !hasJoinedRoom && phase != Phase.ENDED

  /** Call immediately before issuing an app-level join attempt. */
  fun onJoinAttemptStarted() {
    // Once the room has been joined, join attempts are no longer tracked, so a later failure is
    // handled as a drop.
    if (phase == Phase.ENDED || hasJoinedRoom) return
    // Only the first attempt sets the start time, so the elapsed time given to the retry plan
    // spans every join retry. 0 means not yet set.
    if (joinStartedAtMillis == 0L) joinStartedAtMillis = clock()
    joinAttemptInFlight = true
  }

  /** App-level join failed. Either schedules a join retry after a backoff, or gives up. */
  fun onJoinFailed(failure: JoinFailure): CallAction {
    // Only an *in-flight* join attempt before the room was ever joined counts as a join failure.
    if (hasJoinedRoom) return CallAction.NONE
    // A failure without a matching started attempt is ignored, so one attempt counts at most once.
    if (!joinAttemptInFlight) return CallAction.NONE
    joinAttemptInFlight = false
    joinAttempts++
    val plan = JoinRetryPolicy.plan(failure, joinAttempts, clock() - joinStartedAtMillis, phase == Phase.ENDED)
    if (plan.decision != JoinDecision.RETRY) {
      // On give-up the countdown phase is left for CONNECTING and nothing is scheduled. An ended
      // session stays ENDED.
      if (phase == Phase.JOIN_RETRYING) phase = Phase.CONNECTING
      return CallAction.NONE
    }
    phase = Phase.JOIN_RETRYING
    return CallAction(
      scheduleJoinRetry = true,
      retryDelayMillis = plan.delayMillis,
      joinRetryAttempt = plan.attempt,
      joinRetryTotal = plan.total,
    )
  }

  // Clock time when the first join attempt started.
  private var joinStartedAtMillis: Long = 0L

  /** The native SDK is auto-reconnecting us; it owns the rejoin. */
  fun onSdkReconnecting(): CallAction {
    // An app-owned rebuild keeps priority. An SDK reconnect notice does not take it over.
    if (phase == Phase.ENDED || phase == Phase.APP_RETRYING) return CallAction.NONE
    phase = Phase.SDK_RECONNECTING
    return CallAction.NONE
  }

  /** The native SDK auto-rejoined us; the call is stable again and no app retry needed. */
  fun onSdkReconnected(): CallAction {
    if (phase == Phase.ENDED) return CallAction.NONE
    phase = Phase.IN_ROOM
    attempt = 0
    return CallAction.NONE
  }

  /**
   * The SDK reported a disconnect. [ReconnectPolicy] decides whether it ends the call or the app rebuilds the
   * connection.
   */
  fun onDisconnected(reason: ConferenceDisconnectReason): CallAction {
    if (phase == Phase.ENDED) return CallAction.NONE
    return when (ReconnectPolicy.outcome(reason)) {
      DropOutcome.END_CALL -> end(postLeaveRoom = ReconnectPolicy.shouldPostLeaveRoom(reason))
      DropOutcome.RECONNECT ->
        // A rebuild is already in flight (counting down or mid-attempt): nothing more to do.
        if (phase == Phase.APP_RETRYING || phase == Phase.JOIN_RETRYING) CallAction.NONE
        // We were in the room already => we own the retry. We never joined: give up and surface the failure dialog.
        else if (hasJoinedRoom) startRetrying()
        else end(postLeaveRoom = false, showConnectFailedAlert = true)
    }
  }

  /** The app's own reconnect attempt failed: count it and try again. */
  fun onRetryFailed(): CallAction {
    // A failure reported outside the app-owned retry is stale, for example after a reconnect or
    // the end of the call.
    if (!phase.let { it == Phase.APP_RETRYING }) return CallAction.NONE
    // The first retry is attempt 1, so the second failure makes attempt 3 and room-status polling
    // starts.
    attempt++
    return CallAction(scheduleRetry = true, retryDelayMillis = ReconnectPolicy.backoffMillis(attempt))
  }

  /** The patient hung up. */
  fun onUserHangUp(): CallAction = end(postLeaveRoom = true)

  /** The doctor ended the call. */
  fun onDoctorEndedCall(): CallAction = end(postLeaveRoom = true)

  /** The server says the room is no longer active: end the session and clear the call latches. */
  fun onRoomNoLongerActive(): CallAction {
    // Unlike end(), this posts no leave-room and does not finish the screen. It only clears
    // latches.
    if (phase == Phase.ENDED) return CallAction.NONE
    phase = Phase.ENDED
    return CallAction(clearCallLatches = true)
  }

  /** The screen was destroyed. Ends the session silently. */
  fun onScreenDestroyed() {
    // No action is returned and leaveRoomPosted is untouched. Later events are ignored because the
    // phase is ENDED.
    phase = Phase.ENDED
  }

  /** Enters the app-owned reconnect and schedules its first retry. */
  private fun startRetrying(): CallAction {
    phase = Phase.APP_RETRYING
    attempt = 1
    return CallAction(scheduleRetry = true, retryDelayMillis = ReconnectPolicy.backoffMillis(attempt))
  }

  private fun end(postLeaveRoom: Boolean, showConnectFailedAlert: Boolean = false): CallAction {
    if (phase == Phase.ENDED) return CallAction.NONE
    phase = Phase.ENDED
    // The leave-room post goes out at most once per session, even when several end paths fire.
    val leave = postLeaveRoom && !leaveRoomPosted
    leaveRoomPosted = leaveRoomPosted || leave
    return CallAction(
      postLeaveRoom = leave,
      clearCallLatches = true,
      finishScreen = true,
      showConnectFailedAlert = showConnectFailedAlert,
    )
  }

  /** Tracks whether this session has posted its closing leave-room, so it is posted at most once. */
  private var leaveRoomPosted = false

  companion object {

    /** Start polling room status from the third app-retry attempt. */
    const val POLL_ROOM_FROM_ATTEMPT = 3
  }
}
