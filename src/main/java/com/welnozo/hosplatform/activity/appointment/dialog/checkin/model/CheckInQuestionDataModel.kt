/*
 * Gson-mapped question record: each property binds to a snake_case JSON key through
 * @SerializedName on its backing field. Every property is nullable with a null default, so a key
 * missing from the JSON leaves that property null.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin.model

import com.google.gson.annotations.SerializedName

/**
 * The answer options live in checkinAnswerLists as CheckinAnswerItems, while questionOrder is held
 * as a String.
 */
data class CheckInQuestionDataModel(

    @field:SerializedName("is_enabled")
    var isEnabled: Boolean? = null,

    @field:SerializedName("answer_type")
    var answerType: String? = null,

    @field:SerializedName("question_desc")
    var questionDesc: String? = null,

    @field:SerializedName("require_answer")
    var requireAnswer: Boolean? = null,

    @field:SerializedName("question_code")
    var questionCode: String? = null,

    @field:SerializedName("checkin_answer_lists")
    var checkinAnswerLists: List<CheckinAnswerItems>? = null,

    @field:SerializedName("answer_place_holder")
    var answerPlaceHolder: String? = null,

    @field:SerializedName("question_order")
    var questionOrder: String? = null
)
