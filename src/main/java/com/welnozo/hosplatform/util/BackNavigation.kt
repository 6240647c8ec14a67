package com.welnozo.hosplatform.util

import android.content.Intent

/**
 * How a [BackDestination] is reached.
 *
 * The flag values are spelled out from their named constants so they cannot drift out of
 * sync with their names.
 */
enum class BackNavigation(val intentFlags: Int) {

    /** No destination Activity is started. */
    NONE(0),

    /** The destination's Activity is alive in this process: bring it forward, clearing what sits above it. */
    REUSE_EXISTING(
        Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP,
    ),

    /** The destination is not running: start it in a fresh task. */
    RESTART_TASK(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
    ),
    /**
     * With SINGLE_TOP, CLEAR_TOP hands the intent to the existing instance rather than recreating
     * it; CLEAR_TASK takes effect only together with NEW_TASK.
     */
    ;

    /** Whether there is a destination Activity to start at all. */
    val startsDestination: Boolean get() = this != NONE
}
