/*
 * Holds one menu entry read from JSON by Gson. Each property is bound to a snake_case key through
 * @SerializedName, and every property is nullable and defaults to null.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * is_edit_info maps to a String, while is_require_url_pattern and status map to Boolean, so Gson
 * expects a JSON string for that key.
 */
data class MenuListItem(
    @SerializedName("url_pattern")
    val urlPattern: String? = null,
    @SerializedName("is_require_url_pattern")
    val isRequireUrlPattern: Boolean? = null,
    @SerializedName("is_edit_info")
    val isEditInfo: String? = null,
    @SerializedName("website_url")
    val websiteUrl: String? = null,
    @SerializedName("action_type")
    val actionType: String? = null,
    @SerializedName("setting_menu_name")
    val settingMenuName: String? = null,
    @SerializedName("setting_menu_code")
    val settingMenuCode: String? = null,
    @SerializedName("hospital_code")
    val hospitalCode: String? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("action_menu_type")
    val actionMenuType: String? = null
)
