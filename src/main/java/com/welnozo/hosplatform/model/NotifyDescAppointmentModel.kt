/*
 * Holds one appointment record from JSON and passes it between Android components as a Parcelable.
 * Gson fills each field from the key in its SerializedName annotation. writeToParcel writes the
 * fifteen strings in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, passing them positionally to the constructor. Adding or reordering a field means changing
 * the constructor, the writes and the reads together. Each field is a nullable String defaulting
 * to null, so a missing key still parses and round-trips.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyDescAppointmentModel (

    @SerializedName("appointment_date")
    @JvmField var appointmentDate: String? =null,

    @SerializedName("appointment_id")
    var appointmentId: String? =null,

    @SerializedName("appointment_image")
    @JvmField var appointmentImage: String? =null,

    @SerializedName("activity_name")
    var activityName: String? =null,

    @SerializedName("notification_type")
    var notificationType: String? =null,

    @SerializedName("clinic")
    var clinic: String? =null,

    @SerializedName("clinic_code")
    @JvmField var clinicCode: String? =null,

    @SerializedName("location")
    @JvmField var location: String? =null,

    @SerializedName("type_of_appointment")
    var typeOfAppointment: String? =null,

    @SerializedName("reason_type")
    var reasonType: String? =null,

    @SerializedName("remark")
    var remark: String? =null,

    @SerializedName("time")
    @JvmField var time: String? =null,

    @SerializedName("appointment_status")
    @JvmField var appointmentStatus: String? =null,

    @SerializedName("appointment_type_name")
    @JvmField var appointmentTypeName: String? = null,

    @SerializedName("appointment_type_code")
    var appointmentTypeCode: String? =null
):Parcelable {

    /**
     * The Parcel keeps no field names, so the Nth write must match the Nth constructor parameter.
     * Swapping two lines would silently swap those values on the reading side. A null string is
     * written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointmentDate)
        dest.writeString(appointmentId)
        dest.writeString(appointmentImage)
        dest.writeString(activityName)
        dest.writeString(notificationType)
        dest.writeString(clinic)
        dest.writeString(clinicCode)
        dest.writeString(location)
        dest.writeString(typeOfAppointment)
        dest.writeString(reasonType)
        dest.writeString(remark)
        dest.writeString(time)
        dest.writeString(appointmentStatus)
        dest.writeString(appointmentTypeName)
        dest.writeString(appointmentTypeCode)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a static CREATOR field on the class,
     * which is where Android looks for the factory when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<NotifyDescAppointmentModel> {
        override fun createFromParcel(parcel: Parcel): NotifyDescAppointmentModel {
            return NotifyDescAppointmentModel(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives Android an empty array of the requested size.
         */
        override fun newArray(size: Int): Array<NotifyDescAppointmentModel?> {
            return arrayOfNulls(size)
        }
    }

}
