/*
 * Parcelable payment settings read by Gson: a today string plus two day counts that default to 180
 * and -2.
 */
package com.welnozo.hosplatform.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentConfig(
    @SerializedName("today")
    val today: String? = null,

    @SerializedName("countDateGGO")
    val countDateGGO: Int = 180,

    @SerializedName("countDateDAT")
    val countDateDAT: Int = -2
) : Parcelable
