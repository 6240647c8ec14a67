/*
 * Gson fills this data class with one check-in question and its answer options, held as a list of
 * CheckinAnswerListsItem.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null. questionOrder is a String, whereas answerOrder
 * in the answer items is an Int.
 */
data class CheckinQuestionListsItem(

    @field:SerializedName("is_enabled")
    val isEnabled: Boolean? = null,

    @field:SerializedName("answer_type")
    val answerType: String? = null,

    @field:SerializedName("question_desc")
    val questionDesc: String? = null,

    @field:SerializedName("require_answer")
    val requireAnswer: Boolean? = null,

    @field:SerializedName("question_code")
    val questionCode: String? = null,

    @field:SerializedName("checkin_answer_lists")
    val checkinAnswerLists: List<CheckinAnswerListsItem>? = null,

    @field:SerializedName("answer_place_holder")
    val answerPlaceHolder: String? = null,

    @field:SerializedName("question_order")
    val questionOrder: String? = null
)
