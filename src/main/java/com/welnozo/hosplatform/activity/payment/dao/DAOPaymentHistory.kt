/*
 * Holds a payment history response from JSON with a code, a status, a message and its list of
 * history entries.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

data class DAOPaymentHistory (

    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("paymentHistoryList")
    var paymentHistoryList: List<PaymentHistoryList>? = null

)
