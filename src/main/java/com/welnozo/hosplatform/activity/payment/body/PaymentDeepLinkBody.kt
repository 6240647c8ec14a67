/*
 * Gson model of a payment deep-link payload carrying hn_no, hospital code, username and invoice
 * entries.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class PaymentDeepLinkBody(

	@field:SerializedName("invoice_list")
	val invoiceList: List<InvoiceListItem>? = null,

	@field:SerializedName("hn_no")
	val hnNo: String? = null,

	@field:SerializedName("hospital_code")
	val hospitalCode: String? = null,

	@field:SerializedName("username")
	val username: String? = null
)
