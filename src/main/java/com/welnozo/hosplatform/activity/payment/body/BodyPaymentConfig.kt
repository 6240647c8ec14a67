/*
 * Carries payer category, payment group and sub group values for Gson, each defaulting to all.
 */
package com.welnozo.hosplatform.activity.payment.body

import com.google.gson.annotations.SerializedName

/**
 * Only subGroup is nullable in Kotlin, so only it can be assigned null from Kotlin code.
 */
data class BodyPaymentConfig(
        @SerializedName("payer_category_code")
        var payerCategoryCode: String ="all",
        @SerializedName("payment_group")
        var paymentGroup: String ="all",
        @SerializedName("sub_group")
        var subGroup: String? ="all"
)
