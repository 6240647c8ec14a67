/*
 * Response shape read by Gson: a numeric code, a status flag, a message and a DataHistory payload,
 * each null by default.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class CheckInQuestionHistoryModel(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: DataHistory? = null
)
