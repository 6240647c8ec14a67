/*
 * Holds a payment verification response read from JSON: code, message, status flag and nested
 * results. @Parcelize generates the Parcel read and write code.
 */
package com.welnozo.hosplatform.activity.payment.dao

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DAOGetPaymentVerify(

    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("verify_results")
    var verifyResults: VerifyResults? = null

) : Parcelable
