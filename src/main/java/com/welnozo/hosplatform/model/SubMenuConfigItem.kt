/*
 * Describes one submenu entry read from JSON, with its name, image, order, link data and login or
 * KYC requirements.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Because id, hospitalCode and isShowName have no default, there is no no-arg constructor, so Gson
 * by default creates the object without running this constructor and any missing key stays null, 0
 * or false whatever default is written here.
 */
data class SubMenuConfigItem(

	@SerializedName("links_base_url")
	val linksBaseUrl: String? = null,

	@SerializedName("url_pattern")
	val urlPattern: String? = null,

	@SerializedName("menu_order")
	val menuOrder: Int? = null,

	@SerializedName("required_kyc")
	val requiredKyc: Boolean = false,

	@SerializedName("menu_type")
	val menuType: Int? = null,

	@SerializedName("image_url")
	val imageUrl: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("is_have_sub_menu")
	val isHaveSubMenu: Boolean = false,

	@SerializedName("required_login")
	val requiredLogin: Boolean = false,

	@SerializedName("number_of_submenu")
	val numberOfSubmenu: Int = 0,

	@SerializedName("use_pattern")
	val usePattern: Boolean? = null,

	@SerializedName("hospital_code")
	val hospitalCode: String,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("action")
	val action: String? = null,

	@SerializedName("links")
	val links: String? = null,

	@SerializedName("id")
	val id: Int,

	@SerializedName("is_show_name")
	val isShowName: Boolean,

	@SerializedName("order")
	val order: Int = 0,

	@SerializedName("sub_menu_name_background_color")
	val subMenuNameBackgroundColor: String? = null
)
