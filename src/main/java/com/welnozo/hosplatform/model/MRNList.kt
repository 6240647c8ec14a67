/*
 * Pairs an MRN with its hospital code; @Parcelize generates the Parcelable code so instances can
 * be written to a Parcel.
 */
package com.welnozo.hosplatform.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRNList(
                    @SerializedName("hospital_code")
                    val hospitalCode: String? = null,
                    @SerializedName("mrn")
                    val mrn: String? = null): Parcelable
