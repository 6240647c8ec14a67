/*
 * Holds a question pack read from JSON by Gson, with its code, description, limits and check-in
 * question items.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys stay null, since each field defaults to null.
 */
data class Data(

	@SerializedName("maximum_character")
	val maximumCharacter: String? = null,

	@SerializedName("maximum_line")
	val maximumLine: String? = null,

	@SerializedName("question_pack_code")
	val questionPackCode: String? = null,

	@SerializedName("checkin_question_lists")
	val checkinQuestionLists: List<CheckinQuestionListsItem>? = null,

	@SerializedName("question_pack_desc")
	val questionPackDesc: String? = null
)
