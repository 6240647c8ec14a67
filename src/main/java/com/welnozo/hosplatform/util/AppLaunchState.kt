/*
 * Holds a process-wide volatile flag saying whether startup has been marked done in this process.
 */
package com.welnozo.hosplatform.util

object AppLaunchState {

    @Volatile
    private var initialised = false

    fun isFirstInitInProcess(): Boolean = !initialised

    fun markInitialised() {
        initialised = true
    }

    fun resetForTesting() {
        initialised = false
    }
}
