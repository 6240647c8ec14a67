/*
 * Gson fills this data class with one entry of the checkin_answer_lists array of a
 * CheckinQuestionListsItem, reading each property from the JSON key named in its SerializedName
 * annotation.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except answerStatus is nullable and stays null when its key is missing;
 * answerStatus falls back to false. Only answerOrder is a var, so it can change after parsing.
 */
data class CheckinAnswerListsItem(

    @field:SerializedName("answer_order")
    var answerOrder: Int? = null,

    @field:SerializedName("answer_desc")
    val answerDesc: String? = null,

    @field:SerializedName("has_optional")
    val hasOptional: Boolean? = null,

    @field:SerializedName("is_enable")
    val isEnable: Boolean? = null,

    @field:SerializedName("answer_value")
    val answerValue: String? = null,

    @field:SerializedName("answer_code")
    val answerCode: String? = null,

    @field:SerializedName("optional_place_holder")
    val optionalPlaceHolder: String? = null,

    @field:SerializedName("answer_status")
    val answerStatus: Boolean = false,

    @field:SerializedName("has_optional_value")
    val hasOptionalValue: String? = null
)
