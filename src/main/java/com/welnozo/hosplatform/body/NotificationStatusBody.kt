/*
 * Holds a Gson-mapped reply made of a numeric code, a message, a boolean status flag and an
 * optional NotificationStatusData payload.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class NotificationStatusBody (
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("data") val data: NotificationStatusData? =null
)
