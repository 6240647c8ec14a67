/*
 * Bundles onboarding settings and flattens them into a Parcel by hand: skip and indicator flags,
 * the skip message, the list of entries, a theme and dialog sizing. `writeToParcel` writes the
 * fields in a fixed order, and `createFromParcel` reads them back in that same order. Each entry,
 * the theme and the dialog config are handled by their own parcel code, so those nested formats
 * must line up with this sequence.
 */
package com.welnozo.hosplatform.activity.onboard

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class OnboardConfig (
    var showSkip: Boolean = true,
    var messageSkip: String? = null,
    var showIndicator: Boolean = true,
    var onboards:  ArrayList<OnboardEntry> = arrayListOf(),
    val onboardTheme: OnboardTheme = OnboardTheme(),
    val dialogConfig: DialogConfig = DialogConfig()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showSkip) 1 else 0)
        dest.writeString(messageSkip)
        dest.writeInt(if (showIndicator) 1 else 0)
        // The count goes first so the reader knows how many entries follow; an empty list writes 0
        // and no entries.
        dest.writeInt(onboards.size)
        for (onboard in onboards) {
            onboard.writeToParcel(dest, flags)
        }
        onboardTheme.writeToParcel(dest, flags)
        dialogConfig.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<OnboardConfig> {
        override fun createFromParcel(parcel: Parcel): OnboardConfig {
            val showSkip = parcel.readInt() != 0
            val messageSkip = parcel.readString()
            val showIndicator = parcel.readInt() != 0
            val onboardsSize = parcel.readInt()
            // Capacity is preset from the count; a count of 3 leads to exactly three
            // `OnboardEntry` reads.
            val onboards = ArrayList<OnboardEntry>(onboardsSize)
            for (i in 0 until onboardsSize) {
                onboards.add(OnboardEntry.createFromParcel(parcel))
            }
            // The theme is read through the kotlinx.parcelize creator, and the dialog config after
            // it, mirroring the write order; changing only one side shifts every later read.
            val onboardTheme = parcelableCreator<OnboardTheme>().createFromParcel(parcel)
            val dialogConfig = DialogConfig.createFromParcel(parcel)
            return OnboardConfig(
                showSkip,
                messageSkip,
                showIndicator,
                onboards,
                onboardTheme,
                dialogConfig
            )
        }

        override fun newArray(size: Int): Array<OnboardConfig?> {
            return arrayOfNulls(size)
        }
    }
}
