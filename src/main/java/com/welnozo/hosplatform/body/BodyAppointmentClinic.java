/*
 * Request body with an id string and the username and hospital_code context, each written by Gson
 * under its key; id is a String here, unlike the int id of BodyUploadAppointmentBase64.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class BodyAppointmentClinic {
    @SerializedName("id")
    String id;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public BodyAppointmentClinic(String id, String username, String hospitalCode) {
        this.id = id;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
