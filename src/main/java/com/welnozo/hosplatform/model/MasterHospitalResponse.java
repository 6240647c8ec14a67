/*
 * Gson-parsed reply with only a result code, a success flag and a message; any field missing from
 * the JSON stays null.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class MasterHospitalResponse {
    @SerializedName("code")
    Integer code;
    @SerializedName("status")
    Boolean status;
    @SerializedName("message")
    String message;

    public Integer getCode() {
        return code;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
