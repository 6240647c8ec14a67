/*
 * Holds a payment log id, two reference values, an amount, a hospital code and a username, each
 * mapped by Gson to its own JSON key.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class BodyGetPaymentQR(
    @JvmField
    @SerializedName("log_payment_id")
    var logPaymentID: String?=null,
    @JvmField
    @SerializedName("ref1")
    var ref1: String?=null,
    @JvmField
    @SerializedName("ref2")
    var ref2: String?=null,
    @JvmField
    @SerializedName("amount")
    var amount: String?=null,
    @JvmField
    @SerializedName("hospital_code")
    var hospitalCode: String?=null,
    @JvmField
    @SerializedName("username")
    var username: String? = null

)
