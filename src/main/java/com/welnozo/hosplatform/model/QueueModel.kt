/*
 * Maps one queue ticket from JSON through Gson, covering its number, time, date, waiting count,
 * status flags, doctor and notification settings.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class through its no-arg constructor, so any key missing from the JSON keeps
 * the initial value written below: 0, false or null.
 */
class QueueModel {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("queue_no")
    @JvmField
    var queueNo: String? = null
    @SerializedName("queue_time")
    @JvmField
    var queueTime: String? = null
    @SerializedName("queue_date")
    @JvmField
    var queueDate: String? = null
    @SerializedName("current_queue")
    var currentQueue: String? = null
    @SerializedName("amount_queue_for_waiting")
    @JvmField
    var amountQueueForWaiting: String? = null
    @SerializedName("is_warning")
    var isWarning: Boolean = false
    @SerializedName("is_urgent")
    var isUrgent: Boolean = false
    @SerializedName("queue_status")
    @JvmField
    var queueStatus: String? = null
    @SerializedName("queue_status_message")
    @JvmField
    var queueStatusMessage: String? = null
    @SerializedName("create_date")
    var createDate: String? = null
    @SerializedName("update_date")
    @JvmField
    var updateDate: String? = null
    @SerializedName("doctor")
    @JvmField
    var doctor: String? = null
    @SerializedName("is_finish")
    @JvmField
    var isFinish: Boolean = false
    @SerializedName("queue_name")
    @JvmField
    var queueName: String? = null
    @SerializedName("notification_type")
    var notificationType: String? = null
    @SerializedName("queue_system")
    var queueSystem: String? = null
}
