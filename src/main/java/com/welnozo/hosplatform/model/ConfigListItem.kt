/*
 * Pairs a String key with a Value; either is null when absent.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class ConfigListItem(

    @field:SerializedName("value")
    val value: Value? = null,

    @field:SerializedName("key")
    val key: String? = null
)
