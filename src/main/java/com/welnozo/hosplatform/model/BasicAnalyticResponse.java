/*
 * BasicResponse that also carries the id received under the "log_id" key.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class BasicAnalyticResponse extends BasicResponse {
    @SerializedName("log_id")
    String logId;

    public String getLogId() {
        return logId;
    }
}
