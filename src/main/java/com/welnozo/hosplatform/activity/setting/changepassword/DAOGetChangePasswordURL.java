/*
 * Gson maps the change-password reply: the link sits under change_password_url beside code, status
 * and message, and the link stays null when that key is missing.
 */
package com.welnozo.hosplatform.activity.setting.changepassword;

import com.google.gson.annotations.SerializedName;

public class DAOGetChangePasswordURL {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("change_password_url")
    String changePasswordURL;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getChangePasswordURL() {
        return changePasswordURL;
    }
}
