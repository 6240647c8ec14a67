/*
 * Describes one menu entry parsed by Gson: its name, image, link data, order, login and KYC
 * requirements, and sub-menu details. @field:SerializedName binds each JSON key to the backing
 * field.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists. A missing key leaves its
 * property null, except isHaveSubMenu (false) and numberOfSubMenu (0). numberOfSubMenu and
 * menuNameBackgroundColor are var and can be reassigned after parsing; the other properties are
 * read-only.
 */
data class MenuItem(

    @field:SerializedName("hospital_code")
    val hospitalCode: String? = null,

    @field:SerializedName("links_base_url")
    val linksBaseUrl: String? = null,

    @field:SerializedName("required_kyc")
    val requiredKyc: Boolean? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("action")
    val action: String? = null,

    @field:SerializedName("links")
    val links: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("is_show_name")
    val isShowName: Boolean? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("order")
    val order: Int? = null,

    @field:SerializedName("required_login")
    val requiredLogin: Boolean? = null,

    @field:SerializedName("is_have_sub_menu")
    val isHaveSubMenu: Boolean = false,

    @field:SerializedName("number_of_sub_menu")
    var numberOfSubMenu: Int = 0,

    @field:SerializedName("menu_name_background_color")
    var menuNameBackgroundColor: String? = null
)
