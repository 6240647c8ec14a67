/*
 * Mutable holder that Gson turns into a payment JSON object. Each property uses the key in its
 * @SerializedName, and every amount is kept as a string.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

class BodySetPayment {
    @SerializedName("hospitalNumber")
    var hospitalNumber: String? = null
    @SerializedName("paymentMethod")
    var paymentMethod: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("language")
    var language: String? = null
    @SerializedName("roundOff")
    var roundOff: String? = null
    @SerializedName("netAmount")
    var netAmount: String? = null
    @SerializedName("username")
    var username: String? = null
    @SerializedName("verifyRefID")
    var verifyRefID: String? = null
    /**
     * This is the only snake_case key in the class, so the JSON name differs from the Kotlin name
     * here.
     */
    @SerializedName("hospital_code")
    var hospitalCode: String? = null
    /**
     * Starts as "0" rather than null, so Gson's default null-skipping still writes a total.
     */
    @SerializedName("totalAmount")
    var totalAmount: String? = "0"
    @SerializedName("providerApprovalCode")
    var providerApprovalCode: String? = ""
    @SerializedName("providerTransactionId")
    var providerTransactionId: String? = ""
}
