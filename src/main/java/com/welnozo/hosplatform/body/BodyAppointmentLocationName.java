/*
 * Request body holding only the username and hospital_code strings; with default settings Gson
 * omits either one that is null.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class BodyAppointmentLocationName {
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public BodyAppointmentLocationName(String username, String hospitalCode) {
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
