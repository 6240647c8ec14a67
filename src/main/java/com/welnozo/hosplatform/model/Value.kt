/*
 * Gson-mapped name and URL pair, each null when missing.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null
)
