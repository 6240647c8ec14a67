/*
 * Holds one queue notification: fourteen nullable strings plus an Int queue id. Gson fills it from
 * the JSON keys named in SerializedName, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must list the fifteen values in the same
 * order and with the same types. The id is the only Int, written and read at position twelve, so a
 * mismatch there would break every field that follows it.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson uses it,
 * which means keys missing from the JSON keep null, or 0 for id.
 */
data class NotifyDescQueueModel(
        @JvmField
        @SerializedName("amount_queue_for_waiting")
        var amountQueueForWaiting: String? = null,
        @SerializedName("current_queue")
        var currentQueue: String?= null,
        @JvmField
        @SerializedName("service_delivery_location_name")
        var location : String? = null,
        @SerializedName("more_info")
        var moreInfo: String? = null,
        @SerializedName("notification_type")
        var notificationType: String? = null,
        @JvmField
        @SerializedName("queue_no")
        var queueNo: String? = null,
        @JvmField
        @SerializedName("queue_status_message")
        var queueStatusMessage: String? = null,
        @SerializedName("queue_status")
        var queueStatus: String? = null,
        @SerializedName("create_date")
        var createDate: String? = null,
        @SerializedName("queue_system")
        var queueSystem : String? = null,
        @SerializedName("remark")
        var remark : String? = null,
        @SerializedName("queue_id")
        var id: Int = 0,
        @JvmField
        @SerializedName("queue_name")
        var queueName: String? = null,
        @JvmField
        @SerializedName("checkin_desc")
        var checkinDesc: String? = null,
        @JvmField
        @SerializedName("checkin_status")
        var checkinStatus : String? = null
): Parcelable {
        /**
         * The twelfth read is readInt because id is the twelfth value written. Reading it as a
         * string, or moving it, would misalign queueName, checkinDesc and checkinStatus.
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
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * This mirrors the constructor order exactly. A null string field is stored as a null
         * marker and reads back as null, not as an empty string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(amountQueueForWaiting)
                writeString(currentQueue)
                writeString(location)
                writeString(moreInfo)
                writeString(notificationType)
                writeString(queueNo)
                writeString(queueStatusMessage)
                writeString(queueStatus)
                writeString(createDate)
                writeString(queueSystem)
                writeString(remark)
                // An id that was never set is written as 0 and read back as 0.
                writeInt(id)
                writeString(queueName)
                writeString(checkinDesc)
                writeString(checkinStatus)
        }

        companion object {
                /**
                 * The Android framework finds CREATOR as a static field by name, which is why
                 * JvmField is required here.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<NotifyDescQueueModel> = object : Parcelable.Creator<NotifyDescQueueModel> {
                        override fun createFromParcel(source: Parcel): NotifyDescQueueModel = NotifyDescQueueModel(source)
                        // Returns an array of the requested size with every slot null; the
                        // framework fills it afterwards.
                        override fun newArray(size: Int): Array<NotifyDescQueueModel?> = arrayOfNulls(size)
                }
        }
}
