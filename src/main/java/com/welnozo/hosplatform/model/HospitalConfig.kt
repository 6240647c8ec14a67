/*
 * Holds per-hospital flags for showing the attach buttons, plus the HN character count, mapped by
 * Gson.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * The button flags default to null, which stays distinct from false, while numberOfHnCharacters is
 * 7 whenever it is not supplied.
 */
data class HospitalConfig(
    @SerializedName("is_show_attach_document_button")
    var isShowAttachDocumentButton: Boolean? = null,

    @SerializedName("is_show_attach_lab_button")
    var isShowAttachLabButton: Boolean? = null,

    @SerializedName("is_show_attach_treatment_picture_button")
    var isShowAttachTreatmentPictureButton: Boolean? = null,

    @SerializedName("is_show_attach_xray_button")
    var isShowAttachXrayButton: Boolean? = null,

    @SerializedName("number_of_hn_characters")
    var numberOfHnCharacters: Int = 7,
)
