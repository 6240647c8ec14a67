/*
 * Parcelable transaction search reply read by Gson, holding code, message, status, flow type and a
 * TransactionData payload.
 */
package com.welnozo.hosplatform.activity.payment.dao

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchTransactionResponse (
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String?= null,
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("payment_flow_type") val paymentFlowType: String? = "",
    @SerializedName("transaction_data") val transactionData: TransactionData? = null
): Parcelable
