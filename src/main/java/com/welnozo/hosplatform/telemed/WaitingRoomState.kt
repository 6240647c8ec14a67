package com.welnozo.hosplatform.telemed

/**
 * Pure presentation state for the 1:1 telemed room, derived from connection + remote-video signals.
 * Remote absence is never an error on the patient side, so every value maps to a neutral message.
 */
enum class WaitingRoomState {
    CONNECTING, RECONNECTING, WAITING_FOR_DOCTOR, DOCTOR_JOINED, IN_CALL;

    /** Toolbar controls are usable only once connected (not while connecting or reconnecting). */
    val areControlsEnabled: Boolean
        get() = this != CONNECTING && this != RECONNECTING

    /** The remote slot shows a neutral placeholder unless a doctor's video is actually rendering. */
    val isRemotePlaceholderVisible: Boolean
        get() = this != IN_CALL

    val placeholderMessage: PlaceholderMessage
        get() = when (this) {
            // Connecting and reconnecting reuse the waiting message, so the patient never sees an
            // error-like placeholder.
            CONNECTING, RECONNECTING, WAITING_FOR_DOCTOR -> PlaceholderMessage.WAITING_FOR_DOCTOR
            DOCTOR_JOINED -> PlaceholderMessage.DOCTOR_CAMERA_OFF
            IN_CALL -> PlaceholderMessage.NONE
        }

    /** A foreground, status-only banner (connecting / reconnecting) — never shown once a call is underway. */
    val isConnectingBannerVisible: Boolean
        get() = bannerMessage != BannerMessage.NONE

    val bannerMessage: BannerMessage
        get() = when (this) {
            CONNECTING -> BannerMessage.PLEASE_WAIT
            RECONNECTING -> BannerMessage.RECONNECTING
            // This when has no else, so adding a state fails to compile until it gets a banner.
            // The same holds for placeholderMessage.
            WAITING_FOR_DOCTOR, DOCTOR_JOINED, IN_CALL -> BannerMessage.NONE
        }

    /** Chat is unavailable while connecting/reconnecting; available from WAITING_FOR_DOCTOR onward. */
    val isChatAvailable: Boolean
        get() = this != CONNECTING && this != RECONNECTING

    companion object {
        /**
         * Derive the state from raw signals. Reconnecting takes precedence over all connected states.
         * @param hasRemoteParticipant a remote participant is present.
         * @param hasRemoteVideo a doctor's video is eligible to render.
         */
        @JvmOverloads
        fun of(
            isConnected: Boolean,
            hasRemoteParticipant: Boolean,
            hasRemoteVideo: Boolean,
            isReconnecting: Boolean = false,
        ): WaitingRoomState = when {
            // Order matters. A reconnect reports RECONNECTING even if isConnected is still true.
            // Video is checked before participant, so of(true, false, true) is IN_CALL.
            isReconnecting -> RECONNECTING
            !isConnected -> CONNECTING
            hasRemoteVideo -> IN_CALL
            hasRemoteParticipant -> DOCTOR_JOINED
            else -> WAITING_FOR_DOCTOR
        }
    }
}
