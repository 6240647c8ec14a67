/*
 * Gson-mapped question pack: its code, its description and the CheckinQuestionListsItem questions
 * it contains, each null when the key is missing.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class DataHistory(

    @field:SerializedName("question_pack_code")
    val questionPackCode: String? = null,

    @field:SerializedName("checkin_question_lists")
    val checkinQuestionLists: List<CheckinQuestionListsItem>? = null,

    @field:SerializedName("question_pack_desc")
    val questionPackDesc: String? = null
)
