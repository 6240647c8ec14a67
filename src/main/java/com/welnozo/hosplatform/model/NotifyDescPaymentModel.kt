/*
 * Holds the details of one payment notification as nullable strings. Gson fills it from the JSON
 * keys named in each SerializedName, and Android passes it between components as a Parcelable.
 * writeToParcel writes the ten fields in declaration order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must always change
 * together.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotifyDescPaymentModel(
        @JvmField
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("hn_no")
        var hospitalNumber: String? = null,
        @JvmField
        @SerializedName("receipt_detail")
        var receiptDetail: String? = null,
        @SerializedName("log_payment_id")
        var logPaymentId: String? = null,
        @JvmField
        @SerializedName("right_desc")
        var rightDesc: String? = null,
        @JvmField
        @SerializedName("status")
        var status: String? = null,
        @JvmField
        @SerializedName("status_description")
        var statusDescription: String? = null,
        @SerializedName("view_receipt")
        var viewReceipt: String? = null,
        @JvmField
        @SerializedName("receipt_no")
        var receiptNo: String? = null,
        @JvmField
        @SerializedName("claim_file_status")
        var claimFileStatus: String? = null

) : Parcelable {
    /**
     * Values are matched by position: each readString fills the next parameter, so the tenth read
     * lands in claimFileStatus. A null written by writeString comes back as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    /**
     * This order is the parcel layout. Inserting a field here without the same change in the
     * Parcel constructor would shift every later value into the wrong property. The flags argument
     * is never read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amount)
        writeString(hospitalNumber)
        writeString(receiptDetail)
        writeString(logPaymentId)
        writeString(rightDesc)
        writeString(status)
        writeString(statusDescription)
        writeString(viewReceipt)
        writeString(receiptNo)
        writeString(claimFileStatus)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Android framework looks up by name to
         * rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotifyDescPaymentModel> = object : Parcelable.Creator<NotifyDescPaymentModel> {
            override fun createFromParcel(source: Parcel): NotifyDescPaymentModel = NotifyDescPaymentModel(source)
            // Only allocates slots, so a size of 3 gives three null entries.
            override fun newArray(size: Int): Array<NotifyDescPaymentModel?> = arrayOfNulls(size)
        }
    }
}
