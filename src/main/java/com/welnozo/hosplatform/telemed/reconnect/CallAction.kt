package com.welnozo.hosplatform.telemed.reconnect

/**
 * The side effects [CallSessionPolicy] derived from one event, as flags for the thin screen shell (or a test) to
 * execute.
 */
internal data class CallAction(
    val postJoinRoom: Boolean = false,
    val postLeaveRoom: Boolean = false,
    val clearCallLatches: Boolean = false,
    val finishScreen: Boolean = false,
    val scheduleRetry: Boolean = false,
    val retryDelayMillis: Long = 0L,
    /** Re-issue the app-level join handshake after [retryDelayMillis]. */
    val scheduleJoinRetry: Boolean = false,
    /** 1-based attempt number for the join retry. */
    val joinRetryAttempt: Int = 0,
    /** Total join attempts, for an "attempt X of Y" label. */
    val joinRetryTotal: Int = 0,
    /** Show the "unable to start video call" dialog (dropped before the room was ever joined). */
    val showConnectFailedAlert: Boolean = false,
) {
    /**
     * NONE has every flag false and no delay. It is returned whenever an event leaves nothing for
     * the shell to execute.
     */
    companion object {
        val NONE = CallAction()
    }
}
