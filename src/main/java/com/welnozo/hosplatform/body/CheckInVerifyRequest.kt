/*
 * Describes the JSON body of a check-in verification request, pairing patient and appointment
 * identifiers with the answered questions held as QuestionData items; each property is mapped to
 * the snake_case key in its SerializedName.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter is a nullable var defaulting to null, Kotlin also emits a no-argument
 * constructor, and callers can fill fields one at a time.
 */
data class CheckInVerifyRequest (
    @SerializedName("username") var username: String? = null,
    @SerializedName("hospital_code") var hospitalCode: String? = null,
    @SerializedName("hn_no") var hnNo: String? = null,
    @SerializedName("appointment_id") var appointmentId: String? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("appointment_date") var appointmentDate: String? = null,
    @SerializedName("appointment_time") var appointmentTime: String? = null,
    @SerializedName("type_of_appointment") var typeOfAppointment: String? = null,
    @SerializedName("clinic_code") var clinicCode: String? = null,
    @SerializedName("question_pack_code") var questionPackCode: String? = null,
    @SerializedName("question_pack_desc") var questionPackDesc: String? = null,
    @SerializedName("activity_code") var activityCode: String? = null,
    @SerializedName("activity_name") var activityName: String? = null,
    @SerializedName("questions") var questions: ArrayList<QuestionData>? = null
)
