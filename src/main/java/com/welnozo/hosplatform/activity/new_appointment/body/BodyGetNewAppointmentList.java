/*
 * Request body built with the default constructor and then its setters. request_id is a String.
 * Any field whose setter is never called stays null.
 */
package com.welnozo.hosplatform.activity.new_appointment.body;

import com.google.gson.annotations.SerializedName;

public class BodyGetNewAppointmentList {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("request_id")
    String requestId;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public String getHnNo() {
        return hnNo;
    }

    public void setHnNo(String hnNo) {
        this.hnNo = hnNo;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }
}
