/*
 * Wraps an AnswerModel with the survey screen's state for it: whether it is selected, which starts
 * false, and optional free text, which starts empty. Both can be changed after construction, but
 * the wrapped answer can only be replaced from inside this class.
 */
package com.welnozo.hosplatform.custom.view.calendar.models;

import com.welnozo.hosplatform.model.AnswerModel;

public class SurveyAnswer {

    private AnswerModel answer;
    private String optionalText = "";
    private boolean isSelected;

    public SurveyAnswer(AnswerModel answer) {
        this.answer = answer;
        this.isSelected = false;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public AnswerModel getAnswer() {
        return answer;
    }

    private void setAnswer(AnswerModel answer) {
        this.answer = answer;
    }

    public String getOptionalText() {
        return optionalText;
    }

    public void setOptionalText(String optionalText) {
        this.optionalText = optionalText;
    }
}
