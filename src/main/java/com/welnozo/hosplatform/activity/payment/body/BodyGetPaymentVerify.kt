/*
 * Bundles a hospital number, a list of InvoiceList entries and several money totals kept as
 * strings, plus hospital code, username and provider approval and transaction ids, for Gson
 * mapping.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

/**
 * Most JSON keys match the camelCase property names, but hospitalCode maps to hospital_code; the
 * two provider fields default to empty strings, so a default Gson instance writes them even when
 * never set.
 */
data class BodyGetPaymentVerify(

        @SerializedName("hospitalNumber") var hospitalNumber: String?=null,
        @SerializedName("invoiceList") var invoiceList: List<InvoiceList>?=null,
        @SerializedName("totalAmount") var totalAmount: String?=null,
        @SerializedName("discountTotal") var discountTotal: String?=null,
        @SerializedName("copayTotal") var copayTotal: String?=null,
        @SerializedName("netAmount") var netAmount: String?=null,
        @SerializedName("claimTotal") var claimTotal: String?=null,
        @SerializedName("hospital_code") var hospitalCode: String?=null,
        @SerializedName("username") var username: String?=null,
        @SerializedName("providerApprovalCode")
        var providerApprovalCode: String? = "",
        @SerializedName("providerTransactionId")
        var providerTransactionId: String? = ""

) {
}
