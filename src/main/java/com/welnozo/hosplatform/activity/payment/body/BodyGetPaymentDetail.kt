/*
 * Gson request body for one invoice's payment detail, keyed by invoiceId and hospitalNumber with a
 * language. All fields are nullable and start as null.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class BodyGetPaymentDetail(
    @SerializedName("invoiceId")     var invoiceId: String? = null,
    @SerializedName("hospitalNumber")     var hospitalNumber: String? = null,
    @SerializedName("language")     var language: String? = null,
    @SerializedName("hospital_code")     var hospitalCode: String? = null,
    @SerializedName("username")     var username: String? = null,
)
