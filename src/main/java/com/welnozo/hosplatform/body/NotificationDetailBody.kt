/*
 * Request body naming one notification by noti_id, null by default.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class NotificationDetailBody(
    @SerializedName("noti_id")
    var noti_id: Int? = null
)
