package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

data class DAOGetPaymentGatewayURL(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("gateway_url")
    var gatewayURL: String = "",
    /** The page the gateway returns to when the payment ends. */
    @SerializedName("gateway_back_url")
    var gatewayBackURL: String = ""
)
