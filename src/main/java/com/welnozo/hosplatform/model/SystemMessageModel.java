/*
 * Message text paired with a numeric code read from message_code; a missing code reads as 0.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class SystemMessageModel {
    @SerializedName("message_code")
    int messageCode;
    @SerializedName("message_text")
    String messageText;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }
}
