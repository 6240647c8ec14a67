/*
 * Holds a Gson-parsed reply that carries a deep link URL with status, code and message, where
 * status is false when absent.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

data class PaymentDeepLinkResponse(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("deeplink_url")
	val deeplinkUrl: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean = false
)
