/*
 * Gson response envelope holding a code, message, status flag and a Data payload, all defaulting
 * to null.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class CheckInNewQuestionModel(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
