/*
 * Holds one payment method entry that Gson reads from JSON, binding each field to its
 * SerializedName key.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing isEnable key leaves it true.
 */
data class MethodListItem(

	@field:SerializedName("imgUrl")
	val imgUrl: String? = null,

	@field:SerializedName("paymentCode")
	val paymentCode: String? = null,

	@field:SerializedName("heading")
	val heading: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("isEnable")
	val isEnable: Boolean = true,

	@field:SerializedName("order")
	val order: Int? = null
)
