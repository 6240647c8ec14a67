/*
 * Gson target for a redirect answer; redirectURL is non-null and starts empty, unlike the nullable
 * code, message and status.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

data class DAOGet2C2PRedirectURL(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("redirect_url")
    var redirectURL: String = ""
)
