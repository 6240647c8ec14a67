/*
 * Response model that Gson fills with a clinic code, hospital code, username and activity code.
 * Each field has a getter and a setter, so callers can read or override values after parsing.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class ClinicCodeResponseBody {
    /**
     * The field name matches the snake_case JSON key, which is why its accessors are
     * getClinic_code and setClinic_code.
     */
    @SerializedName("clinic_code")
    private String clinic_code;

    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("username")
    String username;
    @SerializedName("activityCode")
    String activityCode = "";


    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getUsername() {
        return username;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getClinic_code() {
        return clinic_code;
    }

    public void setClinic_code(String clinic_code) {
        this.clinic_code = clinic_code;
    }
}
