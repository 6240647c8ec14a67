/*
 * Gson decodes the payment-method reply, and the JSON key payment_list lands in methodListItem.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

/**
 * status defaults to false and the other fields to null when their keys are absent.
 */
data class PaymentMethodResponse(

    @field:SerializedName("code")
	val code: Int? = null,

    @field:SerializedName("payment_list")
	val methodListItem: List<MethodListItem>? = null,

    @field:SerializedName("message")
	val message: String? = null,

    @field:SerializedName("status")
	val status: Boolean = false
)
