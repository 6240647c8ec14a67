/*
 * Holds one outpatient appointment's details as Gson maps them from JSON: patient identity, clinic
 * and doctor, status and type, show flags and timeout strings for cancel, postpone, check-in and
 * changes of visit type, drug delivery and attachment options, survey ids, and lists of
 * preparation items and delivery addresses. Values are read back through getters, and many fields
 * also have setters. The only logic is in isShowPaymentButton, which turns a null flag into false.
 * Missing keys leave Boolean wrappers, strings and lists null, and primitive booleans and ints
 * false and 0.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.activity.appointment.reponse.PreparationListItem;

import java.util.List;

public class OpdDetailModel {
    /**
     * Initialised to false, so an absent key keeps false. An explicit JSON null still sets the
     * wrapper to null, which the getter then guards against.
     */
    @SerializedName("is_show_payment_button")
    Boolean isShowPaymentButton = false;

    /**
     * Null when the preparationList key is absent. No setter exists, and the getter returns this
     * same list reference, so a caller that changes it changes the model.
     */
    @SerializedName("preparationList")
    List<PreparationListItem> preparationListItems;

    /**
     * Primitive day counts, read only through getters; an absent key gives 0, which cannot be told
     * apart from a sent 0.
     */
    @SerializedName("postpone_start_day_from_now")
    int postponeStartDayFromNow;
    @SerializedName("postpone_minimum_end_day_from_start")
    int postponeMinimumEndDayFromStart;

    /**
     * A Boolean wrapper whose getter returns it as is, so it can be null; unboxing it directly in
     * a condition throws NullPointerException when the key was missing.
     */
    @SerializedName("allowSetReceiveDrugChannel")
    private Boolean allowSetReceiveDrugChannel;

    @SerializedName("defaultReceiveDrugChannel")
    private String defaultReceiveDrugChannel;

    /**
     * The four attachment flags are Boolean wrappers with raw getters, so each may be null and
     * needs a null check or Boolean.TRUE.equals before use.
     */
    @SerializedName("is_show_attach_document_button")
    Boolean isShowAttachDocumentButton;

    @SerializedName("is_show_attach_lab_button")
    Boolean isShowAttachLabButton;

    @SerializedName("is_show_attach_treatment_picture_button")
    Boolean isShowAttachTreatmentPictureButton;

    @SerializedName("is_show_attach_xray_button")
    Boolean isShowAttachXrayButton;

    /**
     * The JSON key isRequiredAcceptTerm differs from the field name; renaming the field is
     * harmless, but changing the annotation breaks mapping.
     */
    @SerializedName("isRequiredAcceptTerm")
    private Boolean isRequireAcceptTermTelemed;

    @SerializedName("service_delivery_location_name")
    @Expose
    private String serviceDeliveryLocationName;
    @SerializedName("service_delivery_location_code")
    @Expose
    private String serviceDeliveryLocationCode;

    @SerializedName(value = "poi_id")
    String poiId;
    public String getPoiId() {
        return poiId;
    }
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * Timeout values are kept as raw strings; nothing here parses or compares them as times.
     */
    @SerializedName(value = "timeout_change_visit_hos_appointment")
    String timeoutChangeVisitHosAppointment;
    public String getTimeoutChangeVisitHosAppointment() {
        return timeoutChangeVisitHosAppointment;
    }
    /**
     * Primitive, so a missing key or a JSON null leaves it false.
     */
    @SerializedName(value = "show_change_to_visit_hos")
    boolean showChangeToVisitHos;
    public boolean isShowChangeToVisitHos() {
        return showChangeToVisitHos;
    }
    @SerializedName(value = "change_visit_hos_minimum_end_day_from_start")
    int changeVisitHosMinimumEndDayFromStart;
    public int getChangeVisitHosMinimumEndDayFromStart() {
        return changeVisitHosMinimumEndDayFromStart;
    }

    @SerializedName(value = "change_visit_hos_start_day_from_now")
    int changeVisitHosStartDayFromNow;
    public int getChangeVisitHosStartDayFromNow() {
        return changeVisitHosStartDayFromNow;
    }

    /**
     * 0 when the key is absent, indistinguishable from an id of 0 actually sent.
     */
    @SerializedName(value = "ems_delivery_address_id")
    int emsDeliveryAddressId;
    public int getEmsDeliveryAddressId() {
        return emsDeliveryAddressId;
    }

    public String getServiceDeliveryLocationName() {
        return serviceDeliveryLocationName;
    }

    public void setServiceDeliveryLocationName(String serviceDeliveryLocationName) {
        this.serviceDeliveryLocationName = serviceDeliveryLocationName;
    }

    public String getServiceDeliveryLocationCode() {
        return serviceDeliveryLocationCode;
    }

    public void setServiceDeliveryLocationCode(String serviceDeliveryLocationCode) {
        this.serviceDeliveryLocationCode = serviceDeliveryLocationCode;
    }

    @SerializedName(value = "alert_id")
    int alertId;
    public int getAlertId() {
        return alertId;
    }
    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }


    /**
     * Field name and key differ: appointment_date fills admissionDate, and getAdmissionDate
     * returns it.
     */
    @SerializedName(value = "appointment_date")
    String admissionDate;
    @SerializedName(value = "age")
    String age;
    /**
     * The snake_case field name carries into the accessor names getAlert_time and setAlert_time.
     */
    @SerializedName(value = "alert_time")
    String alert_time;
    @SerializedName(value = "appointment_id")
    String appointmentId;
    @SerializedName(value = "behavioral_information")
    String behavioralInformation;
    @SerializedName(value = "clinic")
    String clinic;
    @SerializedName(value = "clinic_code")
    String clinicCode;
    @SerializedName(value = "doctor")
    String doctor;
    @SerializedName(value = "time")
    String time;
    @SerializedName(value = "email")
    String email;
    @SerializedName(value = "full_name")
    String fullName;
    @SerializedName(value = "hn_no")
    String hnNo;
    @SerializedName(value = "id_card_no")
    String idCardNo;
    @SerializedName(value = "more_details")
    String moreDetails;
    @SerializedName(value = "sex")
    String sex;
    @SerializedName(value = "activity_code")
    String activityCode;
    @SerializedName(value = "activity_name")
    String activityName;
    @SerializedName(value = "appointment_status")
    String appointmentStatus;
    @SerializedName(value = "appointment_type_code")
    String appointmentTypeCode;
    @SerializedName(value = "appointment_type_name")
    String appointmentTypeName;
    @SerializedName(value = "clinic_tel_no")
    String clinicTelNo;
    @SerializedName(value = "eligible")
    String eligible;
    @SerializedName(value = "examination_room")
    String examinationRoom;
    @SerializedName(value = "examination_room_remark")
    String examinationRoomRemark;
    @SerializedName(value = "patient_type")
    String patientType;
    @SerializedName(value = "remark")
    String remark;
    @SerializedName(value = "location")
    String location;
    @SerializedName(value = "location_code")
    String locationCode;
    /**
     * The show flags below are primitives and default to false. They pair with the timeout
     * strings: showCancel with timeoutCancel, showPostpone with timeoutPostpone and showCheckin
     * with timeoutCheckin.
     */
    @SerializedName(value = "show_postpone")
    boolean showPostpone;
    @SerializedName(value = "show_cancel")
    boolean showCancel;
    @SerializedName(value = "timeout_cancel")
    String timeoutCancel;
    @SerializedName(value = "timeout_postpone")
    String timeoutPostpone;
    @SerializedName(value = "show_checkin")
    boolean showCheckin;
    @SerializedName(value = "timeout_checkin")
    String timeoutCheckin;

    /**
     * Boolean.TRUE.equals returns true only for a non-null TRUE, so null and FALSE both give
     * false; for example a payload with "is_show_payment_button": null yields false.
     */
    public boolean isShowPaymentButton() {
        return Boolean.TRUE.equals(isShowPaymentButton);
    }

    public String getDefaultReceiveDrugChannel() {
        return defaultReceiveDrugChannel;
    }

    /**
     * Unlike isShowPaymentButton, this and the other wrapper getters below pass null through.
     */
    public Boolean getAllowSetReceiveDrugChannel() {
        return allowSetReceiveDrugChannel;
    }

    public Boolean getIsRequireAcceptTermTelemed() {
        return isRequireAcceptTermTelemed;
    }

    public Boolean getShowAttachDocumentButton() {
        return isShowAttachDocumentButton;
    }

    public Boolean getShowAttachLabButton() {
        return isShowAttachLabButton;
    }

    public Boolean getShowAttachTreatmentPictureButton() {
        return isShowAttachTreatmentPictureButton;
    }

    public Boolean getShowAttachXrayButton() {
        return isShowAttachXrayButton;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAlert_time() {
        return alert_time;
    }

    public void setAlert_time(String alert_time) {
        this.alert_time = alert_time;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getBehavioralInformation() {
        return behavioralInformation;
    }

    public void setBehavioralInformation(String behavioralInformation) {
        this.behavioralInformation = behavioralInformation;
    }

    public String getClinic() {
        return clinic;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public String getClinicCode() {
        return clinicCode;
    }

    public void setClinicCode(String clinicCode) {
        this.clinicCode = clinicCode;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHnNo() {
        return hnNo;
    }

    public void setHnNo(String hnNo) {
        this.hnNo = hnNo;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMoreDetails() {
        return moreDetails;
    }

    public void setMoreDetails(String moreDetails) {
        this.moreDetails = moreDetails;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Primitive flag with a setter; false when the key is missing.
     */
    @SerializedName(value = "show_survey_online")
    boolean showSurveyOnline;

    public boolean isShowSurveyOnline() {
        return showSurveyOnline;
    }

    public void setShowSurveyOnline(boolean showSurveyOnline) {
        this.showSurveyOnline = showSurveyOnline;
    }

    /**
     * Both survey ids are ints that read 0 when their keys are absent.
     */
    @SerializedName(value = "survey_id")
    int surveyId;
    @SerializedName(value = "survey_user_id")
    int surveyUserId;

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getSurveyUserId() {
        return surveyUserId;
    }

    public void setSurveyUserId(int surveyUserId) {
        this.surveyUserId = surveyUserId;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getAppointmentTypeCode() {
        return appointmentTypeCode;
    }

    public void setAppointmentTypeCode(String appointmentTypeCode) {
        this.appointmentTypeCode = appointmentTypeCode;
    }

    public String getAppointmentTypeName() {
        return appointmentTypeName;
    }

    public void setAppointmentTypeName(String appointmentTypeName) {
        this.appointmentTypeName = appointmentTypeName;
    }

    public String getClinicTelNo() {
        return clinicTelNo;
    }

    public void setClinicTelNo(String clinicTelNo) {
        this.clinicTelNo = clinicTelNo;
    }

    public String getEligible() {
        return eligible;
    }

    public void setEligible(String eligible) {
        this.eligible = eligible;
    }

    public String getExaminationRoom() {
        return examinationRoom;
    }

    public void setExaminationRoom(String examinationRoom) {
        this.examinationRoom = examinationRoom;
    }

    public String getExaminationRoomRemark() {
        return examinationRoomRemark;
    }

    public void setExaminationRoomRemark(String examinationRoomRemark) {
        this.examinationRoomRemark = examinationRoomRemark;
    }

    public String getPatientType() {
        return patientType;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public boolean isShowPostpone() {
        return showPostpone;
    }

    public void setShowPostpone(boolean showPostpone) {
        this.showPostpone = showPostpone;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }
    /**
     * The same start-day and minimum-end-day pair appears for postpone, change to visit and change
     * to telemed. Each is read only through its own getter, and each defaults to 0.
     */
    @SerializedName(value = "change_telemed_minimum_end_day_from_start")
    int changeTelemedMinimumEndDayFromStart;
    @SerializedName(value = "change_telemed_start_day_from_now")
    int changeTelemedStartDayFromNow;

    public int getChangeTelemedMinimumEndDayFromStart() {
        return changeTelemedMinimumEndDayFromStart;
    }

    public int getChangeTelemedStartDayFromNow() {
        return changeTelemedStartDayFromNow;
    }

    public int getPostponeStartDayFromNow() {
        return postponeStartDayFromNow;
    }

    public int getPostponeMinimumEndDayFromStart() {
        return postponeMinimumEndDayFromStart;
    }

    public String getTimeoutCancel() {
        return timeoutCancel;
    }

    public void setTimeoutCancel(String timeoutCancel) {
        this.timeoutCancel = timeoutCancel;
    }

    public String getTimeoutPostpone() {
        return timeoutPostpone;
    }

    public void setTimeoutPostpone(String timeoutPostpone) {
        this.timeoutPostpone = timeoutPostpone;
    }

    public boolean isShowCheckin() {
        return showCheckin;
    }

    public void setShowCheckin(boolean showCheckin) {
        this.showCheckin = showCheckin;
    }

    public String getTimeoutCheckin() {
        return timeoutCheckin;
    }

    public void setTimeoutCheckin(String timeoutCheckin) {
        this.timeoutCheckin = timeoutCheckin;
    }

    /**
     * The getter is declared above its field; Java member order has no effect on resolution or
     * Gson mapping.
     */
    public String getReceiveType() {
        return receiveType;
    }
    @SerializedName(value = "receiveType")
    String receiveType;
    /**
     * Null when addressPostList is missing; the getter returns the stored list itself.
     */
    public List<OpdDetailAddressPostListModel> getOpdDetailAddressPostListModels() {
        return opdDetailAddressPostListModels;
    }
    @SerializedName("addressPostList")
    List<OpdDetailAddressPostListModel> opdDetailAddressPostListModels;

    public String getTimeoutChangeTelemedAppointment() {
        return timeoutChangeTelemedAppointment;
    }
    @SerializedName(value = "timeout_change_telemed_appointment")
    String timeoutChangeTelemedAppointment;

    /**
     * The boolean getters here use a get prefix rather than is, unlike isShowCheckin and
     * isShowCancel above.
     */
    public boolean getShowChangeToTelemed() {
        return showChangeToTelemed;
    }
    @SerializedName(value = "show_change_to_telemed")
    boolean showChangeToTelemed;

    /**
     * Primitive, so false when is_show_checkin_history is absent.
     */
    public boolean getIsShowCheckinHistory() {
        return isShowCheckinHistory;
    }
    @SerializedName("is_show_checkin_history")
    boolean isShowCheckinHistory;

    public List<PreparationListItem> getPreparationListItems() {
        return preparationListItems;
    }
}
