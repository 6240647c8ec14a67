/*
 * Holds one payment transaction record, filled by Gson from the JSON keys in the SerializedName
 * annotations, and passes it between Android components as a Parcelable. The private Parcel
 * constructor must read fields in exactly the order that writeToParcel writes them. Strings are
 * written directly, while the invoice list and the three Double amounts are guarded by a presence
 * flag. Adding, removing or reordering a field therefore needs the same change at the same
 * position in both methods, or every later field is read out of step. CREATOR is how the framework
 * rebuilds instances.
 */
package com.welnozo.hosplatform.activity.payment.dao

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Amount fields are split by type: claim, discount and copay are Doubles defaulting to 0.0, while
 * net, total, amount and round-off are Strings defaulting to null, so the Strings must be parsed
 * before any arithmetic.
 */
data class TransactionData(

        @SerializedName("transaction_id")
        val transactionId: String? = null,

        @SerializedName("approval_code")
        val approvalCode: String? = null,

        @SerializedName("invoice_list")
        val invoiceList: List<InvoiceListItem>? = null,

        @SerializedName("status_code")
        val statusCode: String? = null,

        @SerializedName("claim_amount")
        val claimAmount: Double? = 0.0,

        @SerializedName("discount_amount")
        val discountAmount: Double? = 0.0,

        @SerializedName("station_id")
        val stationId: String? = null,

        @SerializedName("reference1")
        val reference1: String? = null,

        @SerializedName("remark")
        val remark: String? = null,

        @SerializedName("reference2")
        val reference2: String? = null,

        @SerializedName("verify_ref_id")
        val verifyRefId: String? = null,

        @SerializedName("create_date_time")
        val createDateTime: String? = null,

        @SerializedName("transaction_group_id")
        val transactionGroupId: String? = null,

        @SerializedName("hn_no")
        val hnNo: String? = null,

        @SerializedName("net_amount")
        val netAmount: String? = null,

        @SerializedName("update_date_time")
        val updateDateTime: String? = null,

        @SerializedName("cid")
        val cid: String? = null,

        @SerializedName("copay_amount")
        val copayAmount: Double? = 0.0,

        @SerializedName("total_amount")
        val totalAmount: String? = null,

        @SerializedName("amount")
        val amount: String? = null,

        @SerializedName("round_off")
        val roundOff: String? = null,

        @SerializedName("eligible")
        val eligible: String? = null
) : Parcelable {
    // Nullable values are stored as a 0/1 presence flag followed by the value
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // The item count comes after the flag. Each element is rebuilt by
                // InvoiceListItem.CREATOR, which must consume exactly what
                // InvoiceListItem.writeToParcel wrote. For example, a two-item list reads as flag
                // 1, size 2, then two item blocks, and an empty list comes back as an empty list,
                // not null.
                val size = parcel.readInt()
                val list = ArrayList<InvoiceListItem>(size)
                for (i in 0 until size) {
                    list.add(InvoiceListItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(approvalCode)
        // The flag keeps a null list distinct from an empty one, because both would otherwise
        // carry no items.
        if (invoiceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many item blocks follow before statusCode.
            parcel.writeInt(invoiceList.size)
            for (item in invoiceList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(statusCode)
        // If claimAmount is null, only 0 is written and no double follows, so the reader skips
        // readDouble and passes null. A value of 12.5 is written as 1 and then 12.5.
        if (claimAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(claimAmount)
        }
        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountAmount)
        }
        // These Strings carry no extra flag, since writeString and readString handle null on their
        // own.
        parcel.writeString(stationId)
        parcel.writeString(reference1)
        parcel.writeString(remark)
        parcel.writeString(reference2)
        parcel.writeString(verifyRefId)
        parcel.writeString(createDateTime)
        parcel.writeString(transactionGroupId)
        parcel.writeString(hnNo)
        parcel.writeString(netAmount)
        parcel.writeString(updateDateTime)
        parcel.writeString(cid)
        // In both methods copayAmount sits between cid and totalAmount, so it must stay in that
        // slot.
        if (copayAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(copayAmount)
        }
        parcel.writeString(totalAmount)
        parcel.writeString(amount)
        parcel.writeString(roundOff)
        parcel.writeString(eligible)
    }

    // Returns 0 because the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransactionData> {
        override fun createFromParcel(parcel: Parcel): TransactionData {
            return TransactionData(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<TransactionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionData> = Creator()
    }
}
