/*
 * Describes the notification record carried in NotificationStatusBody.data: its broadcast status
 * text, hospital code, numeric id, and when and from where it was last updated.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class NotificationStatusData (
    @SerializedName("broadcast_json_status") val broadcastJsonStatus: String?= null,
    @SerializedName("hospital_code") val hospitalCode: String?= null,
    @SerializedName("id") val id: Int= 0,
    @SerializedName("update_date") val updateDate: String?= null,
    @SerializedName("update_from") val updateFrom: String?= null
)
