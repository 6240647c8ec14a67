/*
 * Gson maps the delete-account reply: the link sits under delete_account_url beside code, status
 * and message, and the link stays null when that key is missing.
 */
package com.welnozo.hosplatform.activity.setting.delete_account.model;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountURLModel {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("delete_account_url")
    String deleteAccountUrl;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDeleteAccountUrl() {
        return deleteAccountUrl;
    }
}
