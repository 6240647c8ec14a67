/*
 * Holds a drug refill notification's refill date, dispId, body and title, which Gson fills from
 * JSON through the serialized names. It implements Parcelable, which works only while the write
 * order and the read order stay the same.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyDescDrugRefill(
    @SerializedName("refillDate")
    val refillDate: String? = null,
    @SerializedName("dispId")
    val dispId: String? = null,
    @SerializedName("body")
    @JvmField
    val body: String? = null,
    @SerializedName("title")
    @JvmField
    val title: String? = null
) : Parcelable {
    /**
     * Writes the four strings in constructor order, and createFromParcel reads them back by
     * position, so changing the order here without changing it there would swap fields. A null
     * string comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(refillDate)
        dest.writeString(dispId)
        dest.writeString(body)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifyDescDrugRefill> {
        override fun createFromParcel(parcel: Parcel): NotifyDescDrugRefill {
            return NotifyDescDrugRefill(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NotifyDescDrugRefill?> {
            return arrayOfNulls(size)
        }
    }
}
