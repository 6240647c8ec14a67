/*
 * Lets an Intent, or null, travel inside a Parcel. writeToParcel stores it as a nested parcelable.
 * The Parcel constructor, reached through CREATOR.createFromParcel, reads it back using Intent's
 * class loader.
 */
package com.welnozo.hosplatform.notification

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper around an [Intent].
 */
class ParcelableIntent(var intent: Intent?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readParcelable(Intent::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(intent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableIntent> {
        override fun createFromParcel(parcel: Parcel): ParcelableIntent {
            return ParcelableIntent(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableIntent?> {
            return arrayOfNulls(size)
        }
    }
}
