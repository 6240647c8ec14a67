/*
 * Gson-mapped saved payment card, with snake_case JSON keys bound to camelCase properties.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class CardDetailListItem(
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("is_expired")
    val isExpired: Boolean = false,
    @SerializedName("card_number")
    val cardNumber: String? = null,
    @SerializedName("short_card_number")
    val shortCardNumber: String? = null,
    @SerializedName("card_token")
    val cardToken: String? = null,
    @SerializedName("channel_code")
    val channelCode: String? = null,
    @SerializedName("payment_channel_name")
    val paymentChannelName: String? = null,
)
