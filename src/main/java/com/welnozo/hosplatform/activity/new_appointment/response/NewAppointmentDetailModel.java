/*
 * Gson reads one appointment request's details into this model and its nested ImageUrlList, and
 * callers read them only through getters. The detail carries display names for the delivery
 * location and the clinic, while the request body sends service_delivery_location and clinic. A
 * detail therefore can't be posted back through CreateNewAppointmentBody as it stands. Fields keep
 * Java defaults for any key the JSON lacks.
 */
package com.welnozo.hosplatform.activity.new_appointment.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One request for a new appointment as entered; fromDate and toDate are MM/dd/yyyy. requestId is 0
 * when the patient has made no request yet.
 */
public class NewAppointmentDetailModel {
    /**
     * Because request_id is a primitive, a JSON object without that key also yields 0, so 0 alone
     * can't tell a missing key from no request.
     */
    @SerializedName("request_id")
    int requestId;
    @SerializedName("title_name")
    String titleName;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("email")
    String email;
    @SerializedName("mobile_no")
    String mobileNo;
    @SerializedName("medical_welfare")
    String medicalWelfare;
    @SerializedName("right_desc_opt")
    String rightDescOpt;
    /**
     * Unlike the other fields, this field and its getter keep the snake_case name more_info, so
     * callers use getMore_info.
     */
    @SerializedName("more_info")
    String more_info;
    @SerializedName("contact_firstname")
    String contactFirstname;
    @SerializedName("contact_lastname")
    String contactLastname;
    @SerializedName("contact_mobile")
    String contactMobile;
    @SerializedName("contact_relate")
    String contactRelate;
    @SerializedName("relate_desc_opt")
    String relateDescOpt;
    @SerializedName("from_date")
    String fromDate;
    @SerializedName("to_date")
    String toDate;
    @SerializedName("symptom")
    String symptom;
    @SerializedName("clinic_type")
    String clinicType;
    @SerializedName("is_ipd")
    String isIpd;
    @SerializedName("appointment_type")
    String appointmentType;
    @SerializedName("service_delivery_location_name")
    String serviceDeliveryLocationName;
    @SerializedName("clinic_name")
    String clinicName;
    /**
     * This is null when image_url_list is absent, so callers must check it before reading any
     * group.
     */
    @SerializedName("image_url_list")
    ImageUrlList imageUrlList;

    /**
     * Getters return the stored references, so a caller that changes a returned list also changes
     * this model.
     */
    public int getRequestId() { return requestId; }
    public String getTitleName() { return titleName; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getEmail() { return email; }
    public String getMobileNo() { return mobileNo; }
    public String getMedicalWelfare() { return medicalWelfare; }
    public String getRightDescOpt() { return rightDescOpt; }
    public String getMore_info() { return more_info; }
    public String getContactFirstname() { return contactFirstname; }
    public String getContactLastname() { return contactLastname; }
    public String getContactMobile() { return contactMobile; }
    public String getContactRelate() { return contactRelate; }
    public String getRelateDescOpt() { return relateDescOpt; }
    public String getFromDate() { return fromDate; }
    public String getToDate() { return toDate; }
    public String getSymptom() { return symptom; }
    public String getClinicType() { return clinicType; }
    public String getIsIpd() { return isIpd; }
    public String getAppointmentType() { return appointmentType; }
    public String getServiceDeliveryLocationName() { return serviceDeliveryLocationName; }
    public String getClinicName() { return clinicName; }
    public ImageUrlList getImageUrlList() { return imageUrlList; }

    /** URLs of the attached files, by group. */
    public static class ImageUrlList {
        /**
         * Each group maps to its own key. A group whose key is missing reads as null rather than
         * as an empty list, while [] gives an empty list.
         */
        @SerializedName("treatment_picture")
        List<String> treatmentPicture;
        @SerializedName("lab")
        List<String> lab;
        @SerializedName("xray")
        List<String> xray;
        @SerializedName("document")
        List<String> document;

        public List<String> getTreatmentPicture() { return treatmentPicture; }
        public List<String> getLab() { return lab; }
        public List<String> getXray() { return xray; }
        public List<String> getDocument() { return document; }
    }
}
