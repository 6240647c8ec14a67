/*
 * Gson decodes each payment row into this mutable class by the annotated JSON names, and every
 * field is a nullable string except invoiceList, which nests InvoiceList items.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

/**
 * netAmount arrives as a String, so any arithmetic needs a parse first, and absent keys stay null.
 */
data class PaymentList(
    @SerializedName("netAmount") var netAmount: String? = null,
    @SerializedName("paymentMethodName") var paymentMethodName: String? = null,
    @SerializedName("paymentResult") var paymentResult: String? = null,
    @SerializedName("receiptNo") var receiptNo: String? = null,
    @SerializedName("viewReceipt") var viewReceipt: String? = null,
    @SerializedName("fileStatus") var fileStatus: String? = null,
    @SerializedName("claimFileStatus") var claimFileStatus: String? = null,
    @SerializedName("paymentLogId") var paymentLogId: String? = null,
    @SerializedName("rightDesc") var rightDesc: String? = null,
    @SerializedName("reference1") var reference1: String? = null,
    @SerializedName("invoiceList") var invoiceList: List<InvoiceList>? = null
)
