/*
 * Request body carrying only log_payment_id, which is null until set.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class BodyViewReceipt(
    @SerializedName("log_payment_id")
    var logPaymentID: String? = null
)
