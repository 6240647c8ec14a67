/*
 * Wraps a profile reply, carrying a status code, message and flag beside the list of profile
 * entries.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

class ProfileResponse(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("profile_list")
	val profileList: List<ProfileListItem>,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
