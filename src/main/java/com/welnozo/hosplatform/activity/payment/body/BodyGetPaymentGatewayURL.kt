/*
 * Gson request body for a payment gateway URL. amount and ref_date are strings, so the caller must
 * format them before filling this in.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class BodyGetPaymentGatewayURL(
    @SerializedName("ref_no")     var refNo: String? = null,
    @SerializedName("ref_date")     var refDate: String? = null,
    @SerializedName("amount")     var amount: String? = null,
    @SerializedName("hospital_code")     var hospitalCode: String? = null,
    @SerializedName("username")     var username: String? = null
    )
