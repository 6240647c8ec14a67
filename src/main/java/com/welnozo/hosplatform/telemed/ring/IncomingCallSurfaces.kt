package com.welnozo.hosplatform.telemed.ring

/** The surfaces an incoming call uses: the in-app ring screen and the call notification. */
data class IncomingCallSurfaces(
    val fullScreen: Boolean,
    val notification: Boolean,
) {
    val showsInAppScreen: Boolean get() = fullScreen
    val showsCallNotification: Boolean get() = notification
}
