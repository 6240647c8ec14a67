/*
 * Gson-parsed theme reply: a use-theme flag, a colour, an image, plus code, message and status,
 * all nullable and null by default.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class ThemeResponse(
	@SerializedName("is_use_theme")
	val isUseTheme: Boolean? = null,
	@SerializedName("theme_color")
	val themeColor: String? = null,
	@SerializedName("code")
	val code: Int? = null,
	@SerializedName("theme_image")
	val themeImage: String? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("status")
	val status: Boolean? = null
)
