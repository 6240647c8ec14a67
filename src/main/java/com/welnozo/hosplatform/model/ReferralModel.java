/*
 * One referral request row with a numeric request id, a creation date, the medical welfare text, a
 * from date, a to date and a status; every field except the id is kept as a string.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class ReferralModel {
    @SerializedName("request_id")
    int requestId;
    @SerializedName("create_date")
    String createDate;
    @SerializedName("medical_welfare")
    String medicalWelfare;
    @SerializedName("from_date")
    String fromDate;
    @SerializedName("to_date")
    String toDate;
    /**
     * Unlike in the response classes, status here is a string value rather than a success flag.
     */
    @SerializedName("status")
    String status;

    public int getRequestId() {
        return requestId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMedicalWelfare() {
        return medicalWelfare;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getStatus() {
        return status;
    }
}
