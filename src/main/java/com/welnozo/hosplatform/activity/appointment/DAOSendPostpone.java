/*
 * Read-only Gson holder for a code, status and message; status is a boxed Boolean, so a missing
 * key leaves it null, not false.
 */
package com.welnozo.hosplatform.activity.appointment;

import com.google.gson.annotations.SerializedName;

public class DAOSendPostpone {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    Boolean status;
    @SerializedName("message")
    String message;

    public int getCode() {
        return code;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
