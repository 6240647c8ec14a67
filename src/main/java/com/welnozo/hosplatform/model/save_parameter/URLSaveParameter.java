/*
 * Reply carrying a link string with a code, a success flag and a message.
 */
package com.welnozo.hosplatform.model.save_parameter;

import com.google.gson.annotations.SerializedName;

public class URLSaveParameter {
    @SerializedName("code")
    int code;
    /**
     * The field is named isStatus, but its JSON key stays status and its getter is isStatus().
     */
    @SerializedName("status")
    boolean isStatus;
    @SerializedName("message")
    String message;
    @SerializedName("link")
    String link;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }
}
