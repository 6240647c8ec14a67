/*
 * Holds a payment QR reply parsed by Gson: result code and status flag, message, QR link,
 * deeplink, both billerDisplayName variants and the amount.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep these defaults; amount arrives as a String.
 */
data class PaymentQRResponse(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("status") var status: Boolean = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("qrLink") var qrLink: String? = null,
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("scbEasyDeeplink") var scbEasyDeeplink: String? = null,
    @SerializedName("billerDisplayNameTh") var billerDisplayNameTh: String? = null,
    @SerializedName("billerDisplayNameEn") var billerDisplayNameEn: String? = null,
    @SerializedName("amount") var amount: String? = null
)
