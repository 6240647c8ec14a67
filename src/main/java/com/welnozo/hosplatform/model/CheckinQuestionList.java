/*
 * Represents one check-in question with its answer options, as Gson reads it from camelCase JSON.
 * Every field carries @Expose, so the fields are still read when the Gson instance accepts only
 * exposed fields.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckinQuestionList {

    /**
     * Stays null when CheckinAnswerLists is missing from the JSON, so callers must check for null
     * before iterating; the getter hands out the stored list, so a caller's changes to it show up
     * here.
     */
    @SerializedName("CheckinAnswerLists")
    @Expose
    private List<CheckinAnswerList> checkinAnswerLists = null;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Boolean wrapper, so an absent isEnabled stays null rather than false;
     * getIsEnabled/setIsEnabled and getEnabled/setEnabled both read and write this one field.
     */
    @SerializedName("isEnabled")
    @Expose
    private Boolean isEnabled;
    @SerializedName("questionCode")
    @Expose
    private String questionCode;
    @SerializedName("questionDesc")
    @Expose
    private String questionDesc;
    @SerializedName("requiredAnswer")
    @Expose
    private Boolean requiredAnswer;

    /**
     * answerType is plain text, not an enum, so any value the server sends is kept as it is.
     */
    @SerializedName("answerType")
    @Expose
    private String answerType;

    public List<CheckinAnswerList> getCheckinAnswerLists() {
        return checkinAnswerLists;
    }

    public void setCheckinAnswerLists(List<CheckinAnswerList> checkinAnswerLists) {
        this.checkinAnswerLists = checkinAnswerLists;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public Boolean getRequiredAnswer() {
        return requiredAnswer;
    }

    public void setRequiredAnswer(Boolean requiredAnswer) {
        this.requiredAnswer = requiredAnswer;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }
}
