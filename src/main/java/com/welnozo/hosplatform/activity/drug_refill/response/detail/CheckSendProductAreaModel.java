/*
 * Reply with a code, a status_can_send flag and a message. The flag reads false when the key is
 * missing.
 */
package com.welnozo.hosplatform.activity.drug_refill.response.detail;

import com.google.gson.annotations.SerializedName;

public class CheckSendProductAreaModel {
    @SerializedName("code")
    int code;
    @SerializedName("status_can_send")
    boolean statusCanSend;
    @SerializedName("message")
    String message;

    public int getCode() {
        return code;
    }

    public boolean isStatusCanSend() {
        return statusCanSend;
    }

    public String getMessage() {
        return message;
    }
}
