/*
 * Request body listing card tokens to delete for a hospital code.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class CreditCardDeleteBody(
        @SerializedName("card_token_list")
        var cardTokenList: List<String> = emptyList(),
        @SerializedName("hospital_code")
        var hospitalCode: String?,
)
