/*
 * Holds a Gson-parsed response envelope: nullable code, message, status and ContentListData
 * payload, each null when the JSON omits it.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class OnBoardAlertResponse (
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("data")
    val data: ContentListData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Boolean? = null
)
