/*
 * Holds one payment list entry that Gson fills from JSON keys and that can be passed between
 * Android components through a Parcel. The Parcel constructor reads values in the same order
 * writeToParcel writes them: the isShowing flag, four strings, order, then a marker for the detail
 * list, its size and each PaymentDetailItem. Any field added or moved on one side must be matched
 * on the other, or every later value is read from the wrong position.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentListItem(
    var isShowing: Boolean = false,

    @SerializedName("remarkFooter")
    val remarkFooter: String? = null,

    @SerializedName("remarkHeader")
    val remarkHeader: String? = null,

    @SerializedName("intervalTime")
    val intervalTime: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("order")
    val order: Int = 0,

    @SerializedName("paymentListDetail")
    val paymentListDetail: List<PaymentDetailItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) ArrayList<PaymentDetailItem>().apply {
            // The loop runs size times because size counts down to zero, so a size of 3 reads
            // three PaymentDetailItem values.
            var size = parcel.readInt()
            while (size-- != 0) add(PaymentDetailItem.CREATOR.createFromParcel(parcel))
        } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0 and read back as a nonzero test.
        parcel.writeInt(if (isShowing) 1 else 0)
        parcel.writeString(remarkFooter)
        parcel.writeString(remarkHeader)
        parcel.writeString(intervalTime)
        parcel.writeString(code)
        parcel.writeInt(order)
        // The marker 1 comes before the size and 0 stands for null, so a null list comes back as
        // null and an empty list comes back empty.
        if (paymentListDetail !== null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentListDetail.size)
            paymentListDetail.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentListItem> {
        override fun createFromParcel(parcel: Parcel): PaymentListItem {
            return PaymentListItem(parcel)
        }

        override fun newArray(size: Int): Array<PaymentListItem?> {
            return arrayOfNulls(size)
        }
    }
}
