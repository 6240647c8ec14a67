/*
 * Gson reply with code, status flag and message, plus a UserTempModel parsed from "user_temp".
 * That model is null whenever the reply leaves the key out, so check it before use.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("user_temp")
    UserTempModel userTempModel;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserTempModel getUserTempModel() {
        return userTempModel;
    }
}
