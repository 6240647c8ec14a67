/*
 * Holds a payment verification result that Gson fills from the JSON keys named in the annotations,
 * and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle all eleven properties in the same order, because a Parcel
 * is read back by position.
 */
package com.welnozo.hosplatform.activity.payment.dao

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * totalAmount has no annotation, so Gson maps it from the JSON key totalAmount.
 */
data class VerifyResults (
    @SerializedName("net_amount")
    var netAmount: String? = null,
    @SerializedName("reference2")
    var reference2: String? = null,
    @SerializedName("round_off")
    var roundOff: String? = null,
    @SerializedName("verify_ref_id")
    var verifyRefId: String? = null,
    @SerializedName("verify_status")
    var verifyStatus: Boolean = false,
    @SerializedName("referrence_date")
    var referrenceDate: String? = null,
    @SerializedName("log_payment_id")
    var logPaymentId: String? = null,
    @SerializedName("claim_total")
    var claimTotal: String? = null,
    @SerializedName("copay_total")
    var copayTotal: String? = null,
    @SerializedName("discount_total")
    var discountTotal: String? = null,
    var totalAmount: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(netAmount)
        dest.writeString(reference2)
        dest.writeString(roundOff)
        dest.writeString(verifyRefId)
        // verifyStatus is stored as 1 or 0 and read back as readInt() != 0, so any nonzero int
        // reads as true.
        dest.writeInt(if (verifyStatus) 1 else 0)
        dest.writeString(referrenceDate)
        dest.writeString(logPaymentId)
        dest.writeString(claimTotal)
        dest.writeString(copayTotal)
        dest.writeString(discountTotal)
        dest.writeString(totalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyResults> {
        override fun createFromParcel(parcel: Parcel): VerifyResults {
            // The arguments are positional and follow the write order exactly, and a null string
            // from writeString comes back as null.
            return VerifyResults(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VerifyResults?> {
            return arrayOfNulls(size)
        }
    }
}
