/*
 * Gson payload for an unlock request.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

data class BodySetUnlock(
    @SerializedName("hospitalNumber")
    var hospitalNumber: String? = null,
    @SerializedName("verifyRefID")
    var reference: String? = null,
    @SerializedName("hospital_code")
    var hospitalCode: String? = null,
    @SerializedName("username")
    var username: String? = null,
)
