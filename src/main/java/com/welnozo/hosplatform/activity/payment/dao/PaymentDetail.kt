/*
 * Holds invoice payment totals and a bill list as Gson reads them from JSON.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

/**
 * All amounts, including eligible, stay as strings, so any sum or comparison needs parsing first;
 * billList and each of its entries may be null.
 */
data class PaymentDetail(

	@field:SerializedName("totalAmount")
	val totalAmount: String? = null,

	@field:SerializedName("claimTotal")
	val claimTotal: String? = null,

	@field:SerializedName("discountTotal")
	val discountTotal: String? = null,

	@field:SerializedName("netAmount")
	val netAmount: String? = null,

	@field:SerializedName("eligible")
	val eligible: String? = null,

	@field:SerializedName("billList")
	val billList: List<BillListItem?>? = null,

	@field:SerializedName("copayTotal")
	val copayTotal: String? = null,

	@field:SerializedName("invoiceId")
	val invoiceId: String? = null,

	@field:SerializedName("remark")
	val remark: String? = null
)
