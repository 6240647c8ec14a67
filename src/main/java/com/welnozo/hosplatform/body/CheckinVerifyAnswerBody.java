/*
 * A mutable name/value pair with only the default constructor, so both fields stay null until
 * their setters run; Gson names them answer_name and answer_value.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class CheckinVerifyAnswerBody {
    @SerializedName("answer_name")
    String answerName;
    @SerializedName("answer_value")
    String answerValue;

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }
}
