/*
 * Holds a parsed response with a status code, message and flag, plus optional lists of x-ray, lab,
 * document and treatment picture items, each mapped from its JSON key by Gson.
 */
package com.welnozo.hosplatform.activity.appointment.reponse

import com.google.gson.annotations.SerializedName

data class AppointmentThumbnailListModel (
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("XRAY")
    val xray : List<XrayItem>? = null,
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("Lab")
    val lab: List<LabItem>? = null,

    @SerializedName("Document")
    val document: List<DocumentItem>? = null,

    @SerializedName("status")
    val isStatus: Boolean = false,

    @SerializedName("TreatmentPicture")
    val treatmentPicture: List<TreatmentPictureItem>? = null
)
