/*
 * Request body whose three fields serialize to JSON under the snake_case keys named in
 * SerializedName, not the Kotlin names.
 */
package com.welnozo.hosplatform.activity.referrals.body

import com.google.gson.annotations.SerializedName

data class BodyGetLastReferral(

	@field:SerializedName("hn_no")
	var hnNo: String? = null,

	@field:SerializedName("username")
	var username: String? = null,

	@field:SerializedName("hospital_code")
	var hospitalCode: String? = null
)
