/*
 * Gson target for a payment receipt answer; status defaults to false and receipt to an empty list,
 * and entries in the list may be null.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

data class DAOPaymentHistoryReceipt(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Boolean = false,
    /** Receipt image URLs, each AES-encrypted (Utility.decryptAES). */
    @SerializedName("receipt")
    var receipt: List<String?> = emptyList()
)
