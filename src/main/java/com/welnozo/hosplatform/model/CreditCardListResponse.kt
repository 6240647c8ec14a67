/*
 * Wraps a JSON reply listing card details with a code and message; status falls back to false when
 * its key is absent.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class CreditCardListResponse(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("card_detail_list")
	val cardDetailList: List<CardDetailListItem?>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean = false
)
