/*
 * Describes one survey answer choice as Gson reads it from snake_case JSON keys, with an optional
 * nested MediaModel and OptionalModel and a SurveyAnswerType. The accessors copy values in and out
 * with no checks.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.enums.SurveyAnswerType;

public class AnswerModel {
    @SerializedName("answer_id")
    private int id;
    @SerializedName("answer_order")
    private int answerOrder;
    @SerializedName("has_optional")
    private boolean hasOptional;
    @SerializedName("is_multi_line")
    private boolean isMultiLine;
    @SerializedName("media")
    private MediaModel media;
    /**
     * regex is kept as raw text; nothing here compiles or applies it, so a bad pattern only
     * surfaces in whatever code uses it.
     */
    @SerializedName("regex")
    private String regex;
    @SerializedName("title")
    private String title;
    /**
     * Gson maps the type string to a SurveyAnswerType constant, and an unrecognised value leaves
     * this field null rather than failing the whole parse.
     */
    @SerializedName("type")
    private SurveyAnswerType type;
    /**
     * optional and media stay null when their keys are absent; hasOptional is a separate flag, and
     * nothing here keeps it in step with this object.
     */
    @SerializedName("optional")
    private OptionalModel optional;
    @SerializedName("line_no")
    private int lineNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAnswerOrder() {
        return answerOrder;
    }

    public void setAnswerOrder(int answerOrder) {
        this.answerOrder = answerOrder;
    }

    public boolean isHasOptional() {
        return hasOptional;
    }

    public void setHasOptional(boolean hasOptional) {
        this.hasOptional = hasOptional;
    }

    public boolean isMultiLine() {
        return isMultiLine;
    }

    public void setMultiLine(boolean multiLine) {
        isMultiLine = multiLine;
    }

    public MediaModel getMedia() {
        return media;
    }

    public void setMedia(MediaModel media) {
        this.media = media;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SurveyAnswerType getType() {
        return type;
    }

    public void setType(SurveyAnswerType type) {
        this.type = type;
    }

    public OptionalModel getOptional() {
        return optional;
    }

    public void setOptional(OptionalModel optional) {
        this.optional = optional;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }
}
