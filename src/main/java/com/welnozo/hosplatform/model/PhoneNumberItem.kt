/*
 * Pairs a phone type with a phone number taken from snake_case JSON keys, and either may be null.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class PhoneNumberItem(
    @SerializedName("phone_type")
    val phoneType: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null
)
