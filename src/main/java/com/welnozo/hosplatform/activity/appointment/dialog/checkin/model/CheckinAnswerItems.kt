/*
 * One answer option mapped from JSON through @SerializedName, plus two unannotated fields that
 * default to false and an empty string rather than null.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so saveChecked and saveTextValue can be rewritten on the same instance after
 * parsing.
 */
data class CheckinAnswerItems(

    @field:SerializedName("answer_order")
    var answerOrder: Int? = null,

    @field:SerializedName("answer_desc")
    var answerDesc: String? = null,

    @field:SerializedName("has_optional")
    var hasOptional: Boolean? = null,

    @field:SerializedName("is_enable")
    var isEnable: Boolean? = null,

    @field:SerializedName("answer_value")
    var answerValue: String? = null,

    @field:SerializedName("answer_code")
    var answerCode: String? = null,

    @field:SerializedName("optional_place_holder")
    var optionalPlaceHolder: String? = null,

    var saveChecked: Boolean = false,
    var saveTextValue: String = ""

)
