/*
 * Gson request body for the 2c2p redirect URL. Fields serialize under snake_case keys and default
 * to empty strings, never null.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class BodyGet2c2pRedirectURL(
    @SerializedName("verify_ref_id")    var verifyRefId: String = "",
    @SerializedName("log_payment_id")    var logPaymentId: String = "",
    @SerializedName("hospital_code")    var hospitalCode: String = "",
    @SerializedName("username")    var username: String = ""
)
