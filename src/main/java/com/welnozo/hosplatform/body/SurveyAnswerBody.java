/*
 * Describes the answers to one survey question: survey user and question ids, a list of AnswerBody
 * items, and the device, user and hospital the answers come from. It is filled through setters;
 * the two ids are ints and read 0 until set, the rest stay null.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SurveyAnswerBody {
    @SerializedName("survey_user_id")
    int surveyUserId;
    @SerializedName("question_id")
    int questionId;
    @SerializedName("answers")
    List<AnswerBody> answers;
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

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

    public List<AnswerBody> getAnswers() {
        return answers;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * this body, and getAnswers hands back that same list.
     */
    public void setAnswers(List<AnswerBody> answers) {
        this.answers = answers;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }
}
