/*
 * Gson target for a notification-detail reply with a NotifyDescGeneral payload plus code, status
 * and message.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName
import com.welnozo.hosplatform.model.NotifyDescGeneral

/**
 * Missing keys leave the defaults 0, false and null in place.
 */
data class NotificationDetailResponse(

    @SerializedName("notify_desc_general")
    val notifyDescGeneral: NotifyDescGeneral? = null,

    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("message")
    var message: String? = null
)
