/*
 * Gson decodes one history entry, which holds a paid time string and its list of payments.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

data class PaymentHistoryList(
    @SerializedName("paidDatetime") var paidDatetime: String? = null,
    @SerializedName("paymentList" ) var paymentList : List<PaymentList>? = null
)
