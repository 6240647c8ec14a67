/*
 * Wraps a settings response: its code, message, status and menu list.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class SettingConfigsData(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("menu_list")
	val menuList: List<MenuListItem>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
