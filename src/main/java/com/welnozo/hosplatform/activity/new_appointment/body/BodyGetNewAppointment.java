/*
 * Request body with no constructor: it is created empty and filled through setters. Any setter
 * left uncalled leaves its field null.
 */
package com.welnozo.hosplatform.activity.new_appointment.body;

import com.google.gson.annotations.SerializedName;

public class BodyGetNewAppointment {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("username")
    String username;

    public String getHnNo() {
        return hnNo;
    }

    public void setHnNo(String hnNo) {
        this.hnNo = hnNo;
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
}
