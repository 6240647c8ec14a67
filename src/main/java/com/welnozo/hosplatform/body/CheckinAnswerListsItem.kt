/*
 * Holds one answer option of a check-in question, mapped to snake_case JSON keys; only answerOrder
 * can change after construction.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and a missing answer_status
 * key leaves that non-null flag false.
 */
data class CheckinAnswerListsItem (
    @SerializedName("answer_order") var answerOrder: Int? = null,
    @SerializedName("answer_desc") val answerDesc: String? = null,
    @SerializedName("has_optional") val hasOptional: Boolean? = null,
    @SerializedName("is_enable") val isEnable: Boolean? = null,
    @SerializedName("answer_value") val answerValue: String? = null,
    @SerializedName("answer_code") val answerCode: String? = null,
    @SerializedName("optional_place_holder") val optionalPlaceHolder: String? = null,
    @SerializedName("answer_status") val answerStatus: Boolean = false,
    @SerializedName("has_optional_value") val hasOptionalValue: String? = null
)
