/*
 * Response envelope Gson fills from JSON: a numeric code, a boolean status, a message, and the
 * nested referral_detail object mapped into ReferralDetail.
 */
package com.welnozo.hosplatform.activity.referrals.dao

import com.google.gson.annotations.SerializedName

data class DAOGetLastReferral(

	@field:SerializedName("code")
	var code: Int? = null,

	@field:SerializedName("status")
	var status: Boolean? = null,

	@field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("referral_detail")
	var referralDetail: ReferralDetail? = null
)
