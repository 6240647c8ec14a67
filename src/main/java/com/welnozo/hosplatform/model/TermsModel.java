/*
 * Reply carrying the terms text and its version string, plus a code, a success flag and a message.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class TermsModel {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * term_version is a string, so comparing versions means string equality or parsing by the
     * caller.
     */
    @SerializedName("term_version")
    String termVersion;
    @SerializedName("term_condition")
    String termCondition;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTermVersion() {
        return termVersion;
    }

    public String getTermCondition() {
        return termCondition;
    }
}
