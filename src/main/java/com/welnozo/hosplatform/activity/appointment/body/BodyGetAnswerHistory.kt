/*
 * Holds four nullable strings that Gson maps to and from the JSON keys appointment_id, username,
 * hospital_code and clinic_code.
 */
package com.welnozo.hosplatform.activity.appointment.body

import com.google.gson.annotations.SerializedName

class BodyGetAnswerHistory {
    @SerializedName("appointment_id")
    var appointmentId:String? = null

    @SerializedName("username")
    var username:String? = null

    @SerializedName("hospital_code")
    var hospitalCode:String? = null

    @SerializedName("clinic_code")
    var clinicCode:String? = null
}
