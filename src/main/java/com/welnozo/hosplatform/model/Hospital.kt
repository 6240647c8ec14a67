/*
 * Holds a hospital's code, name, contact details and image URLs, mapped by Gson from snake_case
 * JSON keys.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are nullable with null defaults, so any key absent from the JSON leaves its
 * property null.
 */
data class Hospital(

    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("logo_url")
    val logoUrl: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("hospital_code")
    val hospitalCode: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("mobile_home_logo_url")
    val mobileHomeLogoUrl: String? = null,

    @SerializedName("email")
    val email: String? = null
)
