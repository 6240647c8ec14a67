/*
 * Pairs an invoice id with its amount, both nullable strings read from snake_case JSON keys.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

data class InvoiceList(

    @SerializedName("invoice_amount")
    var invoiceAmount: String? = null,

    @SerializedName("invoice_id")
    var invoiceId: String? = null

)
