/*
 * Reply to a queue-detail request, with a code, a status, a message, one QueueDetailModel and a
 * countdown time.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class QueueDetailResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("queue_detail")
    QueueDetailModel queueDetailModel;
    /**
     * countdown_time arrives as a string, and turning it into a duration is left to the caller.
     */
    @SerializedName("countdown_time")
    String countdownTime;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QueueDetailModel getQueueDetailModel() {
        return queueDetailModel;
    }

    public String getCountdownTime() {
        return countdownTime;
    }
}
