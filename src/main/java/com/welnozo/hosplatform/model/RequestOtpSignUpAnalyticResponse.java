/*
 * Adds the log_id string to the OTP sign-up reply and inherits its code, status, message and
 * user_temp fields.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class RequestOtpSignUpAnalyticResponse extends RequestOtpSignUpResponse {
    @SerializedName("log_id")
    String logId;

    public String getLogId() {
        return logId;
    }
}
