/*
 * Holds one content or notification entry that Gson builds from JSON, mapping each snake_case key
 * to a Kotlin property. Every property has a default, so Kotlin generates a no-argument
 * constructor, and keys missing from the payload leave null, false or 0.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class ContentListItem(

	@field:SerializedName("theme_config")
	val themeConfig: String? = null,

	@field:SerializedName("effective_end_date")
	val effectiveEndDate: String? = null,

	@field:SerializedName("effective_start_date")
	val effectiveStartDate: String? = null,

	@field:SerializedName("notification_group")
	val notificationGroup: String? = null,

	@field:SerializedName("notification_web_link")
	val notificationWebLink: String? = null,

	@field:SerializedName("read_more")
	val readMore: Boolean = false,

	@field:SerializedName("notification_category")
	val notificationCategory: List<String?>? = null,

	@field:SerializedName("display_content_login")
	val displayContentLogin: String? = null,

	@field:SerializedName("subject")
	val subject: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("notification_icon_url")
	val notificationIconUrl: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("notification_image_url_list")
	val notificationImageUrlList: List<String?>? = null,

	@field:SerializedName("display_link")
	val displayLink: String? = null,

	@field:SerializedName("short_notification_description")
	val shortNotificationDescription: String? = null,

	@field:SerializedName("hospital_code")
	val hospitalCode: String? = null,

	@field:SerializedName("action")
	val action: String? = null,

	@field:SerializedName("notification_title")
	val notificationTitle: String? = null,

	@field:SerializedName("full_notification_description")
	val fullNotificationDescription: String? = null,

	@field:SerializedName("id")
	val id: Int = 0,

	@field:SerializedName("is_repeat_show")
	val isRepeatShow: Boolean = false,

	@field:SerializedName("onboard_setting")
	val onboardSetting: OnboardSetting? = null,

	@field:SerializedName("count_repeat_day")
	val countRepeatDay: Int = 0
)
