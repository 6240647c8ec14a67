/*
 * Read-only Gson result carrying the login page URL in pure_authen_url, plus a code, status and
 * message; status is a primitive boolean, so a missing key reads as false.
 */
package com.welnozo.hosplatform.activity.auth.dao;

import com.google.gson.annotations.SerializedName;

public class DAOGetAuthenURL {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("pure_authen_url")
    String pureAuthenUrl;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPureAuthenUrl() {
        return pureAuthenUrl;
    }
}
