package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * One home-menu row; stored back as JSON and read again as MenuConfigModel.
 */
data class MenuConfigItem(
    @field:SerializedName("menu_type")
    val menuType: Int? = null,

    @field:SerializedName("menu_list")
    val menuList: List<MenuModel>? = null
)
