/*
 * Parsed shipment entry. All three fields are Strings, so sendDateTime is raw text, and any field
 * missing from the JSON is null.
 */
package com.welnozo.hosplatform.activity.drug_refill.response.detail;

import com.google.gson.annotations.SerializedName;

public class Consignment {
    @SerializedName("statusCode")
    String statusCode;
    @SerializedName("trackNo")
    String trackNo;
    @SerializedName("sendDateTime")
    String sendDateTime;

    public String getStatusCode() {
        return statusCode;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public String getSendDateTime() {
        return sendDateTime;
    }
}
