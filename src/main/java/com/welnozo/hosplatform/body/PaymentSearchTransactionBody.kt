/*
 * Carries the criteria for searching payment transactions; it shares the first four keys with
 * PaymentSaveTransactionBody but adds transaction_group_id instead of a verification reference and
 * status.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class PaymentSearchTransactionBody(
    @SerializedName("hn_no") var hnNo: String? = "",
    @SerializedName("username") var username: String? = "",
    @SerializedName("hospital_code") var hospitalCode: String? = "",
    @SerializedName("transaction_id") var transactionId: String? = "",
    @SerializedName("transaction_group_id") var transactionGroupId: String? = ""
)
