/*
 * Carries an eligibility confirmation state and optional transaction data, which Gson reads from
 * JSON and Android passes between components as a Parcelable. The parcel holds state, then a 0/1
 * flag, then the transaction data only when the flag is 1.
 */
package com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welnozo.hosplatform.activity.payment.dao.TransactionData

data class ConfirmEligibleConfig(
    @SerializedName("state")
    var state: String = "",
    @SerializedName("transaction_data")
    var transactionData: TransactionData? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(state)
        val transactionData = this.transactionData
        // A leading 0/1 marks whether the transaction data follows
        if (transactionData == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // TransactionData writes its fields straight into this parcel, so createFromParcel must
        // call TransactionData.CREATOR at the same point to stay in step.
        transactionData.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmEligibleConfig> {
        override fun createFromParcel(parcel: Parcel): ConfirmEligibleConfig {
            // state is read with !! because writeToParcel always writes the non-null state string.
            return ConfirmEligibleConfig(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else TransactionData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ConfirmEligibleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
