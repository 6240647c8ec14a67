/*
 * One survey entry as the server lists it, with its ids, a completion flag, a question count, a
 * name, an image, a SurveyType and an appointment date and id.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.enums.SurveyType;

public class SurveyModel {
    @SerializedName("survey_id")
    int id;
    /**
     * survey_user_id is a separate value from survey_id, and TempAnswerModel also carries a
     * survey_user_id field.
     */
    @SerializedName("survey_user_id")
    int surveyUserId;
    /**
     * The is_complete key fills statusComplete, which reads as false when the key is absent.
     */
    @SerializedName("is_complete")
    boolean statusComplete;
    @SerializedName("total_questions")
    int totalQuestions;
    @SerializedName("name")
    String name;
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("type")
    SurveyType type;
    @SerializedName("appointment_date")
    String appointmentDate;
    /**
     * appointment_id is a string here, while the survey ids are ints.
     */
    @SerializedName("appointment_id")
    String appointmentId;

    public int getId() {
        return id;
    }

    public int getSurveyUserId() {
        return surveyUserId;
    }

    public boolean isStatusComplete() {
        return statusComplete;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public SurveyType getType() {
        return type;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentId() {
        return appointmentId;
    }
}
