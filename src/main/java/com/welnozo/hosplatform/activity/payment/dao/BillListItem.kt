/*
 * Holds one bill entry that Gson reads from JSON, with each property bound to its annotated key.
 * Any missing key leaves that value null.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

data class BillListItem(
    @SerializedName("billName")
    val billName: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("copayAmount")
    val copayAmount: String? = null,
    @SerializedName("billSequenceNo")
    val billSequenceNo: String? = null,
    @SerializedName("performStatus")
    val performStatus: String? = null
)
