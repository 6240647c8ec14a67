package com.welnozo.hosplatform.util

/**
 * Where in-app back should take the user from the current screen.
 */
enum class BackDestination {
    /** Back leads to the home screen. */
    HOME,

    /** Back leads to the splash screen. */
    SPLASH,

    /** No navigation. */
    NONE,
}
