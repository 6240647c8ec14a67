/*
 * Holds a general notification's mrn, hospital code, title, descriptions, links, icon and image
 * URLs, group and read-more flag. Gson fills the fields from JSON through the snake_case
 * serialized names, and the Parcelable methods flatten them so the object can be passed between
 * Android components. The properties are vars, so a parsed instance can still be changed.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyDescGeneral(
    @SerializedName("mrn")
    var mrn: String? = null,
    @SerializedName("hospital_code")
    var hospitalCode: String? = null,
    @SerializedName("notification_title")
    var notificationTitle: String? = null,
    @SerializedName("short_notification_description")
    var shortNotificationDescription: String? = null,
    @SerializedName("full_notification_description")
    var fullNotificationDescription: String? = null,
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("display_link")
    var displayLink: String? = null,
    @SerializedName("notification_web_link")
    var notificationWebLink: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("send_notification_type")
    var sendNotificationType: String? = null,
    @SerializedName("notification_icon_url")
    var notificationIconUrl: String? = null,
    @SerializedName("notification_group")
    var notificationGroup: String? = null,
    @SerializedName("notification_image_url_list")
    var notificationImageUrlList: ArrayList<String>? = null,
    @SerializedName("read_more")
    var readMore: Boolean = false,
) : Parcelable {
    /**
     * This sequence is the parcel layout. createFromParcel reads the same fourteen values by
     * position, so adding or moving a field needs the same change in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mrn)
        dest.writeString(hospitalCode)
        dest.writeString(notificationTitle)
        dest.writeString(shortNotificationDescription)
        dest.writeString(fullNotificationDescription)
        dest.writeString(subject)
        dest.writeString(displayLink)
        dest.writeString(notificationWebLink)
        dest.writeString(description)
        dest.writeString(sendNotificationType)
        dest.writeString(notificationIconUrl)
        dest.writeString(notificationGroup)
        // writeStringList writes a length prefix, or -1 for a null list, and createStringArrayList
        // uses it to return null or a new ArrayList.
        dest.writeStringList(notificationImageUrlList)
        // The flag is written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (readMore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifyDescGeneral> {
        override fun createFromParcel(parcel: Parcel): NotifyDescGeneral {
            return NotifyDescGeneral(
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
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill when
         * it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<NotifyDescGeneral?> {
            return arrayOfNulls(size)
        }
    }
}
