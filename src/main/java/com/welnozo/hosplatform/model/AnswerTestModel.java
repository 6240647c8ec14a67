/*
 * Holds a single answer text tied to a question id, read by Gson from the camelCase keys id,
 * questionId and answerText.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class AnswerTestModel {
    @SerializedName("id")
    private int id;

    @SerializedName("questionId")
    private int questionId;

    @SerializedName("answerText")
    private String answerText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads questionId; its paired setter is setQuestionId.
     */
    public int getQuesionId() {
        return questionId;
    }

    public void setQuestionId(int id) {
        this.questionId = id;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String text) {
        this.answerText = text;
    }
}
