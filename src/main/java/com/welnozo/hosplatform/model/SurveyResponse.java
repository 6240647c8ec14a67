/*
 * Reply listing SurveyModel entries from survey_list together with a code, a success flag and a
 * message; a missing list stays null, and a missing code or status reads as 0 or false.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SurveyResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("survey_list")
    List<SurveyModel> surveyList;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SurveyModel> getSurveyList() {
        return surveyList;
    }
}
