package com.welnozo.hosplatform.util

/**
 * The decision behind in-app back navigation, free of Android types.
 */
object BackNavigationPolicy {

    /**
     * Where back leads, given whether the app was already running, whether the screen
     * requires login and whether a session exists.
     */
    fun destinationFor(
        isAppAlreadyRunning: Boolean,
        isRequireLogin: Boolean,
        hasSession: Boolean,
    ): BackDestination =
        when {
            // A fresh start never consults hasSession; a login screen goes HOME even with a
            // session.
            !isAppAlreadyRunning -> if (isRequireLogin) BackDestination.HOME else BackDestination.SPLASH
            // A running app reaches NONE when the screen needs no login or a session exists.
            isRequireLogin && !hasSession -> BackDestination.HOME
            else -> BackDestination.NONE
        }

    /**
     * @param hasBackDestination whether a back destination was supplied.
     * @param isDestinationAlive whether the destination Activity is already running.
     */
    fun decide(hasBackDestination: Boolean, isDestinationAlive: Boolean): BackNavigation =
        when {
            // The destination is checked first, so liveness is ignored when there is none.
            !hasBackDestination -> BackNavigation.NONE
            isDestinationAlive -> BackNavigation.REUSE_EXISTING
            else -> BackNavigation.RESTART_TASK
        }
}
