/*
 * Request body pairing an alert_id with an appointment_id and the hn_no, username and
 * hospital_code context; Gson writes each field under its annotated key.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class ChangeAppointmentAlertBody {
    @SerializedName("alert_id")
    int alertId;
    @SerializedName("appointment_id")
    String appointmentId;
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    /**
     * alertId is the only int and is always written. The four Strings follow in field order, so
     * appointmentId and hnNo can be swapped without a compile error.
     */
    public ChangeAppointmentAlertBody(int alertId, String appointmentId, String hnNo, String username, String hospitalCode) {
        this.alertId = alertId;
        this.appointmentId = appointmentId;
        this.hnNo = hnNo;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public int getAlertId() {
        return alertId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getHnNo() {
        return hnNo;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
