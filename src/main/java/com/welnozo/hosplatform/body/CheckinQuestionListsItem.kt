/*
 * Gson-mapped check-in question holding its text, answer type, order, required flag, placeholder
 * and nested CheckinAnswerListsItem options.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON stays null and callers must
 * null-check even isEnabled and requireAnswer.
 */
data class CheckinQuestionListsItem(

    @field:SerializedName("is_enabled")
    val isEnabled: Boolean? = null,

    @field:SerializedName("answer_type")
    val answerType: String? = null,

    @field:SerializedName("question_desc")
    val questionDesc: String? = null,

    @field:SerializedName("question_order")
    val questionOrder: Int? = null,

    @field:SerializedName("require_answer")
    val requireAnswer: Boolean? = null,

    @field:SerializedName("question_code")
    val questionCode: String? = null,

    @field:SerializedName("checkin_answer_lists")
    val checkinAnswerLists: List<CheckinAnswerListsItem>? = null,

    @field:SerializedName("answer_place_holder")
    val answerPlaceHolder: String? = null
)
