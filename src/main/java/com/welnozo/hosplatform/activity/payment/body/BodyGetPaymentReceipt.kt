/*
 * Request body with log_payment_id and noti_id; if left unset, they are null and 0.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class BodyGetPaymentReceipt(
    @SerializedName("log_payment_id")
    var logPaymentID: String? = null,
    @SerializedName("noti_id")
    var notiId: Int = 0
)
