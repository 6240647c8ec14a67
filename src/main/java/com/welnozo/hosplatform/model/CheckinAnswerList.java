/*
 * Gson model for one check-in answer row: an int id, plus question code, answer code, description
 * and value, all read as strings. It holds a single entry rather than a collection, and a missing
 * id reads 0.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class CheckinAnswerList {
    @SerializedName("id")
    int id;
    @SerializedName("question_code")
    String questionCode;
    @SerializedName("answer_code")
    String answerCode;
    @SerializedName("answer_desc")
    String answerDesc;
    @SerializedName("answer_value")
    String answerValue;

    public int getId() {
        return id;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public String getAnswerCode() {
        return answerCode;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    public String getAnswerValue() {
        return answerValue;
    }
}
