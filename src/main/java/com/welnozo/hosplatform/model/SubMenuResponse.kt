/*
 * Gson-parsed reply with code, message, status and a list of SubMenuConfigItem entries; every
 * field defaults to null when absent.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class SubMenuResponse(
	@SerializedName("code")
	val code: Int? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("sub_menu_config")
	val subMenuConfig: ArrayList<SubMenuConfigItem>? = null,
	@SerializedName("status")
	val status: Boolean? = null
)
