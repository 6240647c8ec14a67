/*
 * Mutable request body for Gson: ten String fields, each written under its snake_case JSON key,
 * with one getter and one setter per field. Callers build it with the no-argument constructor and
 * fill in only what they need. With Gson's default settings, a field left null is omitted from the
 * JSON. Nothing here checks or converts a value, so each format is up to the caller.
 */
package com.welnozo.hosplatform.activity.appointment.body;

import com.google.gson.annotations.SerializedName;

public class BodySendPostpone {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("appointment_id")
    String appointmentId;
    /**
     * start_date and end_date are plain strings sent exactly as set; nothing here parses them or
     * checks that the end comes after the start.
     */
    @SerializedName("start_date")
    String startDate;
    @SerializedName("end_date")
    String endDate;
    /**
     * appointment_status is free text here; no set of allowed values is enforced, so only the
     * server decides what it accepts.
     */
    @SerializedName("appointment_status")
    String appointmentStatus;
    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("username")
    String username;
    @SerializedName("email")
    String email;
    @SerializedName("telephone_number")
    String telephoneNumber;
    @SerializedName("more_detail")
    String moreDetail;

    public String getHnNo() {
        return hnNo;
    }

    public void setHnNo(String hnNo) {
        this.hnNo = hnNo;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getMoreDetail() {
        return moreDetail;
    }

    public void setMoreDetail(String moreDetail) {
        this.moreDetail = moreDetail;
    }
}
