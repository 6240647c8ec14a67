package com.welnozo.hosplatform.notification

/**
 * When the push payload action is null or blank, tapping the notification only opens the app.
 */
object PushNotificationTapPolicy {

    /**
     * True for null, empty and whitespace-only actions.
     */
    fun opensAppOnly(notifyAction: String?): Boolean {
        return notifyAction.isNullOrBlank()
    }
}
