/*
 * Outer reply to a login request, with code, message and status beside the nested Login and a
 * password-expiry flag.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a reply without login leaves it null.
 */
data class LoginResponse(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("is_expire_password")
    val isExpirePassword: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("login")
    val login: Login? = null,

    @SerializedName("status")
    val status: Boolean? = null
)
