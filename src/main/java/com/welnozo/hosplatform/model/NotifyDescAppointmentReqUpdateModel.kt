/*
 * Carries a request-appointment update in the same way. Gson maps the JSON keys, mostly
 * capitalised, onto seven nullable strings. The Parcelable methods write and read these strings
 * positionally in constructor order, so writeToParcel and createFromParcel must stay aligned with
 * the parameter list.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyDescAppointmentReqUpdateModel (

    @SerializedName("AppointmentTypeName")
    @JvmField var appointmentTypeName: String? =null,

    @SerializedName("RequestAppointmentId")
    var requestAppointmentId: String? =null,

    @SerializedName("AppointmentTime")
    @JvmField var appointmentTime: String? =null,

    @SerializedName("appId")
    var appId: String? =null,

    @SerializedName("AppointmentMessage")
    @JvmField var appointmentMessage: String? =null,

    @SerializedName("AppointmentStatus")
    @JvmField var appointmentStatus: String? =null,

    @SerializedName("AppointmentDate")
    @JvmField var appointmentDate: String? =null
): Parcelable {

    /**
     * There are seven writes, one per constructor parameter in declaration order. appId is fourth,
     * between appointmentTime and appointmentMessage, and must stay in that slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointmentTypeName)
        dest.writeString(requestAppointmentId)
        dest.writeString(appointmentTime)
        dest.writeString(appId)
        dest.writeString(appointmentMessage)
        dest.writeString(appointmentStatus)
        dest.writeString(appointmentDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifyDescAppointmentReqUpdateModel> {
        /**
         * Each readString call consumes the next value written, so there must be exactly seven
         * reads to match the seven writes.
         */
        override fun createFromParcel(parcel: Parcel): NotifyDescAppointmentReqUpdateModel {
            return NotifyDescAppointmentReqUpdateModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotifyDescAppointmentReqUpdateModel?> {
            return arrayOfNulls(size)
        }
    }

}
