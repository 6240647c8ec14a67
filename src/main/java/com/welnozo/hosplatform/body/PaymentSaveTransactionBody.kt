/*
 * Carries the fields for saving a payment transaction: patient number, user, hospital, transaction
 * and verification references, and a status.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class PaymentSaveTransactionBody(
    @SerializedName("hn_no") var hnNo: String? = "",
    @SerializedName("username") var username: String? = "",
    @SerializedName("hospital_code") var hospitalCode: String? = "",
    @SerializedName("transaction_id") var transactionId: String? = "",
    @SerializedName("verify_ref_id") var verifyRefID: String? = "",
    @SerializedName("status") var status: String? = "terminated",
)
