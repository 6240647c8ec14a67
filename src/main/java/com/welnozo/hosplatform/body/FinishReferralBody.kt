package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

/**
 * Closes an upload: finish_type 1 when every image arrived, another value when it failed.
 */
class FinishReferralBody(
    @SerializedName("request_id") val request_id: String,
    @SerializedName("image_count") val image_count: Int,
    @SerializedName("finish_type") val finish_type: Int,
    @SerializedName("hospital_code") val hospitalCode: String?,
    @SerializedName("username") val username: String?
)
