/*
 * Request body for a check-in verification call. It holds the hn number, language, appointment id,
 * date and time, clinic code, answered questions, activity code, username and hospital code. Gson
 * maps each field to the JSON key in its SerializedName, so the hn number is sent as "mrn" and the
 * hospital code as "hospital_code", while the rest keep camelCase keys. The constructor fills
 * every field, and setters allow most of them to be changed before the body is serialized.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckinVerifyBody {
    /**
     * The JSON key differs from the field name, so changing this annotation changes what the
     * server receives, while renaming the field does not.
     */
    @SerializedName("mrn")
    private String hnNo;
    @SerializedName("language")
    private String language;
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("appointmentDate")
    private String appointmentDate;
    @SerializedName("appointmentTime")
    private String appointmentTime;
    @SerializedName("clinicCode")
    private String clinicCode;
    /**
     * Sent as a JSON array under "questions", with each element converted through
     * CheckinVerifyQuestionBody's own annotations. Default Gson settings leave a null list out of
     * the JSON.
     */
    @SerializedName("questions")
    private List<CheckinVerifyQuestionBody> listQuestion;
    @SerializedName("activityCode")
    private String activityCode;
    @SerializedName("username")
    private String username;
    @SerializedName("hospital_code")
    private String hospitalCode;

    /**
     * Arguments are stored as given, with no checks. The question list is kept by reference, so
     * later changes the caller makes to it appear in the serialized body.
     */
    public CheckinVerifyBody(String hnNo, String language,
                             String appointmentId, String appointmentDate, String appointmentTime, String clinicCode,
                             String doctorCode, List<CheckinVerifyQuestionBody> listQuestion,String activityCode, String username, String hospitalCode) {
        this.hnNo = hnNo;
        this.language = language;
        this.appointmentId = appointmentId;
        this.appointmentDate = appointmentDate;
        this.appointmentTime = appointmentTime;
        this.clinicCode = clinicCode;
        this.listQuestion = listQuestion;
        this.activityCode = activityCode;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }

    public String getHnNo() {
        return hnNo;
    }

    public void setHnNo(String hnNo) {
        this.hnNo = hnNo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getClinicCode() {
        return clinicCode;
    }

    public void setClinicCode(String clinicCode) {
        this.clinicCode = clinicCode;
    }

    public List<CheckinVerifyQuestionBody> getListQuestion() {
        return listQuestion;
    }

    public void setListQuestion(List<CheckinVerifyQuestionBody> listQuestion) {
        this.listQuestion = listQuestion;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getActivityCode() {
        return activityCode;
    }
}
