/*
 * Holds a dialog's height and width, defaulting to 0.60 and 0.80, plus a cancelable flag, all
 * mutable after construction. It is parcelled as two doubles followed by an int.
 */
package com.welnozo.hosplatform.activity.onboard

import android.os.Parcel
import android.os.Parcelable

class DialogConfig (
    var height: Double = 0.60,
    var width: Double = 0.80,
    var isCancelable: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(height)
        dest.writeDouble(width)
        // The flag is stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (isCancelable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DialogConfig> {
        override fun createFromParcel(parcel: Parcel): DialogConfig {
            // Named arguments are read in the write order: height, then width, then the flag.
            return DialogConfig(
                height = parcel.readDouble(),
                width = parcel.readDouble(),
                isCancelable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
