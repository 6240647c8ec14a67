package com.welnozo.hosplatform.notification

import android.content.Intent

/** Bit masks for [Intent.setFlags] used when opening notifications. */
object NotificationOpenPolicy {

    /** Reuses the existing activity when started from an activity context, otherwise starts a new task. */
    fun routingFlags(fromActivityContext: Boolean): Int =
        if (fromActivityContext) {
            // CLEAR_TOP with SINGLE_TOP drops activities above an existing instance and hands it
            // the intent through onNewIntent.
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        } else {
            contentIntentFlags()
        }

    /**
     * NEW_TASK is required when starting an activity from a non-activity context.
     */
    fun contentIntentFlags(): Int =
        Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_SINGLE_TOP
}
