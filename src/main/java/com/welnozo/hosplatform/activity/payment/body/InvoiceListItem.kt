/*
 * One invoice entry mapped by Gson through snake_case keys. Each annotation targets the backing
 * field, which is what Gson reflects on.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class InvoiceListItem(

	@field:SerializedName("invoice_id")
	val invoiceId: String? = null,

	@field:SerializedName("payer_code")
	val payerCode: String? = null,

	@field:SerializedName("provider")
	val provider: String? = null,

	@field:SerializedName("invoice_amount")
	val invoiceAmount: String? = null,

	@field:SerializedName("net_amount")
	val netAmount: String? = null
)
