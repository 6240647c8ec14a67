package com.welnozo.hosplatform.telemed.ring

/**
 * How a host app surfaces an incoming telemedicine call.
 *
 * The remote config carries the numeric [configValue] as text;
 * [IncomingCallPresentationPolicy.modeFrom] maps it back to a mode.
 */
enum class IncomingCallPresentation(val configValue: Int) {
    /** Full-screen takeover only. */
    FULL_SCREEN_ONLY(1),

    /** Ordinary notification only. */
    NOTIFICATION_ONLY(2),

    /** Full-screen takeover and the notification together. */
    BOTH(3),
}
