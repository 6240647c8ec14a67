/*
 * Models one question parsed by Gson: its code, text, answer type, its list of possible AnswerData
 * entries and its order.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class QuestionData (
    @SerializedName("question_code") var questionCode: String?= null,
    @SerializedName("question_desc") var questionDesc: String?= null,
    @SerializedName("answer_type") var answerType: String?= null,
    @SerializedName("answer_list") var answerList: ArrayList<AnswerData>? = null,
    @SerializedName("question_order") val questionOrder: String? = null
)
