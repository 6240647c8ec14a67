/*
 * Gson-mapped reply with code, status flag and message, plus one OpdDetailModel read from the
 * "opd_detail" key. That getter returns null when the key is absent, so check it before reading
 * its fields.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetailResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("opd_detail")
    OpdDetailModel opdDetailModel;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OpdDetailModel getOpdDetailModel() {
        return opdDetailModel;
    }
}
