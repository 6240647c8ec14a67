/*
 * Pairs an invoice id with its amount for Gson; the amount defaults to empty, not null.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class InvoiceList(
    @SerializedName("invoiceId")
    var invoiceId: String? = null,
    @SerializedName("invoiceAmount")
    var invoiceAmount: String? = ""
)
