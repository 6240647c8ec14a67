/*
 * One survey question with its id, survey id, number, texts, answer choices, a required flag and
 * an answer type that Gson maps to SurveyQuestionType.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.enums.SurveyQuestionType;
import java.util.List;

public class QuestionModel {
    /**
     * The question_id key fills the field named id, so the JSON name and the Java name differ
     * here.
     */
    @SerializedName("question_id")
    int id;
    @SerializedName("survey_id")
    int surveyId;
    @SerializedName("number")
    int number;
    @SerializedName("title")
    String title;
    @SerializedName("text")
    String text;
    @SerializedName("sub_text")
    String subText;
    @SerializedName("answers")
    List<AnswerModel> answers;
    @SerializedName("is_required_answer")
    boolean requiredAnswer;
    /**
     * Gson maps the answer_type string to a SurveyQuestionType constant, and a value that matches
     * no constant gives null.
     */
    @SerializedName("answer_type")
    SurveyQuestionType answerType;

    public int getId() {
        return id;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }

    public List<AnswerModel> getAnswers() {
        return answers;
    }

    public boolean isRequiredAnswer() {
        return requiredAnswer;
    }

    public SurveyQuestionType getAnswerType() {
        return answerType;
    }
}
