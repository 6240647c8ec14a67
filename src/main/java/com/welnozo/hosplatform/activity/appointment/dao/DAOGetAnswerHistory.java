/*
 * Read-only Gson result holding a code, a message and a list of answers; each nested Answer
 * carries a question code and the chosen answer's code, description and value, all as strings.
 */
package com.welnozo.hosplatform.activity.appointment.dao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAOGetAnswerHistory {
    @SerializedName("code")
    int code;
    @SerializedName("message")
    String message;
    /**
     * Null when the JSON lacks answer_list; the getter returns the list itself, so a caller's
     * changes to it change this object's list.
     */
    @SerializedName("answer_list")
    List<Answer> answerList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    public static class Answer {
        @SerializedName("question_code")
        String questionCode;
        @SerializedName("answer_code")
        String answerCode;
        @SerializedName("answer_desc")
        String answerDesc;
        @SerializedName("answer_value")
        String answerValue;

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
}
