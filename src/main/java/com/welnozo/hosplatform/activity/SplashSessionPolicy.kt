/*
 * The session is cleared on the first init in a process or whenever none is active.
 */
package com.welnozo.hosplatform.activity

object SplashSessionPolicy {
    fun shouldClearSession(
        isFirstInitInProcess: Boolean,
        hasActiveSession: Boolean,
    ): Boolean = isFirstInitInProcess || !hasActiveSession
}
