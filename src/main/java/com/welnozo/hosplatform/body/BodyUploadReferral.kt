/*
 * Upload body for a referral: request_id is non-null in Kotlin, while base_64, hospital_code and
 * username may be null.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class BodyUploadReferral(
    @SerializedName("request_id") val request_id: String,
    @SerializedName("base_64") val base_64: String?,
    @SerializedName("hospital_code") val hospitalCode: String?,
    @SerializedName("username") val username: String?
)
