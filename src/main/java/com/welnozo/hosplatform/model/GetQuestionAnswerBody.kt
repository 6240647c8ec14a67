/*
 * Carries clinic code, username and hospital code under the snake_case keys Gson uses; each field
 * is mutable and starts null.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class GetQuestionAnswerBody(
    @SerializedName("clinic_code")
    var clinicCode: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("hospital_code")
    var hospitalCode: String? = null
)
