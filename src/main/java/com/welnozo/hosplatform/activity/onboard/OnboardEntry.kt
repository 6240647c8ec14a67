/*
 * Describes one onboarding page: a numeric id, a page URL, whether a button shows, and the
 * button's optional URL, text and colors. `writeToParcel` writes each field in declaration order,
 * and `createFromParcel` reads them back in that order through named arguments, so both lists must
 * change together.
 */
package com.welnozo.hosplatform.activity.onboard

import android.os.Parcel
import android.os.Parcelable

data class OnboardEntry (
    val id: Int,
    val url: String,
    val urlButton: String? = null,
    val showButton: Boolean = true,
    val textButton: String? = null,
    var colorButton: String? = null,
    var colorStrokeButton: String? = null,
    var colorTextButton: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(url)
        dest.writeString(urlButton)
        // The boolean is written as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (showButton) 1 else 0)
        dest.writeString(textButton)
        dest.writeString(colorButton)
        dest.writeString(colorStrokeButton)
        dest.writeString(colorTextButton)
    }

    companion object CREATOR : Parcelable.Creator<OnboardEntry> {
        override fun createFromParcel(parcel: Parcel): OnboardEntry {
            return OnboardEntry(
                id = parcel.readInt(),
                url = parcel.readString()!!,
                urlButton = parcel.readString(),
                showButton = parcel.readInt() != 0,
                textButton = parcel.readString(),
                colorButton = parcel.readString(),
                colorStrokeButton = parcel.readString(),
                colorTextButton = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnboardEntry?> {
            return arrayOfNulls(size)
        }
    }
}
