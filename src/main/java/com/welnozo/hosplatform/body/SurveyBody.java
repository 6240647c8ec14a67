/*
 * Five strings describing the device and the user, filled through setters and null until set,
 * which Gson names device_id, device_token, device_type, username and hospital_code. No field is
 * derived, checked or limited to a set of values here.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class SurveyBody {
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("device_token")
    String deviceToken;
    @SerializedName("device_type")
    String deviceType;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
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
