package com.welnozo.hosplatform.telemed.ring

import android.content.Intent

/**
 * Launch-flag rules for opening the full-screen incoming call: an activity
 * context clears the stack above the target, any other context starts a
 * new task.
 */
object IncomingCallLaunchPolicy {

    /** The flags the incoming-call screen is started with. */
    fun flags(fromActivityContext: Boolean): Int =
        if (fromActivityContext) {
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else {
            // Starting an activity from a non-activity context needs NEW_TASK, because there is no
            // existing task to join.
            Intent.FLAG_ACTIVITY_NEW_TASK
        }

    /** Applies [flags] and returns the intent — a chain-friendly form. */
    fun apply(intent: Intent, fromActivityContext: Boolean): Intent = intent.apply {
        addFlags(flags(fromActivityContext))
    }
}
