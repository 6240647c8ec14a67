/*
 * An answer record tied to a survey user id and a question id, holding AnswerBody entries and the
 * answer type as a string; its setters let code fill it as well as Gson.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.body.AnswerBody;
import java.util.List;

public class TempAnswerModel {
    @SerializedName("survey_user_id")
    int surveyUserId;
    @SerializedName("question_id")
    int questionId;
    @SerializedName("answer")
    List<AnswerBody> answer;
    /**
     * answer_type is a plain string here, while QuestionModel parses the same key into
     * SurveyQuestionType.
     */
    @SerializedName("answer_type")
    String answerType;

    public int getSurveyUserId() {
        return surveyUserId;
    }

    public void setSurveyUserId(int surveyUserId) {
        this.surveyUserId = surveyUserId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public List<AnswerBody> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerBody> answer) {
        this.answer = answer;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }
}
