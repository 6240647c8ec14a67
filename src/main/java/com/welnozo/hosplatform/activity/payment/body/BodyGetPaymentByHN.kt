/*
 * Gson request body that looks up payments by hospital number. Every field is nullable and starts
 * as null.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class BodyGetPaymentByHN(
    @SerializedName("hospitalNumber") var hospitalNumber: String? = null,
    @SerializedName("hospital_code")     var hospitalCode: String? = null,
    @SerializedName("username")     var username: String? = null,

)
