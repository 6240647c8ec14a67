/*
 * Every property defaults to null, so Gson can build an instance with any key missing; the
 * property value maps to the answer_value key.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

data class AnswerData(
    @SerializedName("answer_order") var answerOrder: Int? = null,
    @SerializedName("answer_code") var answerCode: String? = null,
    @SerializedName("answer_desc") var answerDesc: String? = null,
    @SerializedName("answer_value") var value: String? = null,
    @SerializedName("optional_text") var optionalText: String? = null
)
