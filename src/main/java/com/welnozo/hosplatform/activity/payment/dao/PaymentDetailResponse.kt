/*
 * Gson fills this reply model from the JSON keys named in the annotations, and any missing key
 * keeps its default.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

/**
 * status falls back to false rather than null when the key is absent.
 */
data class PaymentDetailResponse(

    @field:SerializedName("payment_detail")
	val paymentDetail: PaymentDetail? = null,

    @field:SerializedName("code")
	val code: Int? = null,

    @field:SerializedName("message")
	val message: String? = null,

    @field:SerializedName("status")
	val status: Boolean = false
)
