/*
 * Data holder whose hospital number, notification id, hospital code and username Gson maps to
 * snake_case JSON keys such as hn_no.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

/**
 * notificationID is a non-null Int defaulting to 0, so Gson always writes noti_id, while a default
 * Gson instance leaves out unset null strings.
 */
data class BodyGetPaymentHistory(
    @SerializedName("hn_no")
    var hospitalNumber: String? = null,
    @SerializedName("noti_id")
    var notificationID: Int = 0,
    @SerializedName("hospital_code")
    var hospitalCode: String? = null,
    @SerializedName("username")
    var username: String? = null
)
