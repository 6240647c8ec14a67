/*
 * Holds the top-level payment response that Gson parses: a code, a message, a status, a required
 * PaymentConfig and an optional list of PaymentListItem. The class writes itself to a Parcel by
 * hand, in a fixed order that the Parcel constructor reads back. Each nullable code and status
 * value is stored as a presence int. That int is 0 for null, or 1 followed by the value. The
 * constructor reads the value only when the presence int is nonzero.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PaymentResponse(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Boolean? = null,

    @SerializedName("paymentConfig")
    val paymentConfig: PaymentConfig,

    @SerializedName("paymentList")
    val paymentList: ArrayList<PaymentListItem>? = null
) : Parcelable {
    /**
     * For example, code 200 is written as 1 then 200, and null is written as 0 alone. The
     * conditional then skips the second read, so the next value is not taken by mistake.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcelableCreator<PaymentConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<PaymentListItem>().apply {
            var size = parcel.readInt()
            while (size-- != 0) add(PaymentListItem.CREATOR.createFromParcel(parcel))
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code === null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }

        parcel.writeString(message)

        if (status === null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }

        // paymentConfig cannot be null, so it has no marker. Its own fields are written inline and
        // read back through the parcelize creator.
        paymentConfig.writeToParcel(parcel, flags)

        if (paymentList !== null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentList.size)
            paymentList.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentResponse {
            return PaymentResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
