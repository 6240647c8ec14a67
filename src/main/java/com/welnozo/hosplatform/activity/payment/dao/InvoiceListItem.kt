/*
 * Holds an invoice id and its discount value from JSON, with a hand-written Parcelable. Its parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.welnozo.hosplatform.activity.payment.dao

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InvoiceListItem(
    @SerializedName("discount_bean")
    val discountBean: String? = null,
    @SerializedName("invoice_id")
    val invoiceId: String? = null
) : Parcelable {
    /**
     * Reads discountBean and then invoiceId, matching the write order. Null strings round-trip
     * into the nullable properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountBean)
        parcel.writeString(invoiceId)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceListItem> {
        override fun createFromParcel(parcel: Parcel): InvoiceListItem {
            return InvoiceListItem(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<InvoiceListItem?> {
            return arrayOfNulls(size)
        }
    }
}
