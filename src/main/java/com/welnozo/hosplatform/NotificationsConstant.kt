/*
 * Gathers string constants used as intent extra keys and as notification type, category and
 * hospital code values, so that senders and readers share one spelling.
 */
package com.welnozo.hosplatform

object NotificationsConstant {

    const val EXTRA_NOTIFICATION_ID = "notificationId"
    const val EXTRA_IS_READ = "isRead"
    const val EXTRA_NOTIFICATION_DATA = "notificationData"
    const val EXTRA_INTENT_NOTIFICATION = "intentNotification"
    /**
     * The all-category value is lowercase while the all-hospital value is uppercase, so each must
     * be compared with its own constant.
     */
    const val categoryCodeAll = "all"
    const val hospitalCodeAll = "ALL"
    const val generalBroadcastType = "generalbroadcast"
    const val generalPersonalType = "generalpersonal"
    const val duplicateLoginType = "DUPLICATE_LOGIN"
    const val splashDataIntent = "splash_data_intent"
    const val mrnData = "data_mrn"
    const val hospitalCodeData = "data_hospital_code"
    const val isErrorFlag = "is_error_flag"
    const val parcelableMainIntentData = "keep_intent"
    const val backToPage = "backToPage"
    const val needToUpdateService = "needToUpdateService"
    const val isLoadData = "isLoadData"
    const val switch_account = "switch_account"
    const val backFromSwitchAccount = "backFromSwitchAccount"
    const val toHomeSwitchAccount = "toHomeSwitchAccount"

    /**
     * These are plain string keys, inlined at each use as compile-time constants.
     */
    const val hospitalNumber = "hospitalNumber"
    const val userName = "userName"
    const val notiId = "notiId"
    const val notiType = "notiType"
}
