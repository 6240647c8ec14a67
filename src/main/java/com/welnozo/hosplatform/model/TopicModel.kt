/*
 * Topic record that Gson fills from snake_case keys and that Android passes between components as
 * a Parcelable.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopicModel(@field:SerializedName("active_status") val activeStatus: Boolean = false,
                      @field:SerializedName("hospital_code") val hospitalCode: String? = null,
                      @field:SerializedName("topic_name") val topicName: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: the flag as 1 or 0, then the hospital code, then
     * the topic name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (activeStatus) 1 else 0)
        dest.writeString(hospitalCode)
        dest.writeString(topicName)
    }

    class Creator : Parcelable.Creator<TopicModel> {
        override fun createFromParcel(parcel: Parcel): TopicModel {
            return TopicModel(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<TopicModel?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicModel> = Creator()
    }
}
