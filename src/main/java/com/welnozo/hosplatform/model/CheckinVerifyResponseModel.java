/*
 * Gson model for a check-in verification reply. It maps the "message_code", "message_status" and
 * "message_description" keys rather than the code, status and message keys used by the other
 * replies.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class CheckinVerifyResponseModel {
    @SerializedName("message_code")
    int messageCode;
    @SerializedName("message_status")
    boolean messageStatus;
    @SerializedName("message_description")
    String messageDescription;

    public int getMessageCode() {
        return messageCode;
    }

    public boolean isMessageStatus() {
        return messageStatus;
    }

    public String getMessageDescription() {
        return messageDescription;
    }
}
