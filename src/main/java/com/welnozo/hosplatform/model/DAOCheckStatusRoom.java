/*
 * Gson reply carrying only a numeric code, a status flag and a message, under the same keys as
 * BasicResponse.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class DAOCheckStatusRoom {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
