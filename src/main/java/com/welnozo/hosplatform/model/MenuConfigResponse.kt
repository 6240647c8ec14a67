/*
 * Holds one parsed server reply: a menu configuration list, app version strings, store links, and
 * status, code and message fields. Gson binds each JSON key named in @field:SerializedName to the
 * property's backing field.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor. Any key missing
 * from the JSON leaves its property null, and callers must null-check each one.
 */
data class MenuConfigResponse(

    @field:SerializedName("nextCheckOnlyOne")
    val nextCheckOnlyOne: String? = null,

    @field:SerializedName("current_date")
    val currentDate: Float? = null,

    @field:SerializedName("code")
    val code: Int? = null,

    @field:SerializedName("versionAndroid")
    val versionAndroid: String? = null,

    @field:SerializedName("payByScb")
    val payByScb: String? = null,

    @field:SerializedName("menu_config")
    val menuConfig: List<MenuConfigItem>? = null,

    @field:SerializedName("firstCheckOnlyOne")
    val firstCheckOnlyOne: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("versionIos")
    val versionIos: String? = null,

    @field:SerializedName("playStoreLink")
    val playStoreLink: String? = null,

    @field:SerializedName("appStoreLink")
    val appStoreLink: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
