/*
 * Reply listing queue entries as QueueModel items, with the same code, status, message and
 * countdown_time fields as the queue-detail reply.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class QueueListResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * This list is null when queue_list is missing, so check it before reading its size.
     */
    @SerializedName("queue_list")
    List<QueueModel> queueModelList;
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

    public List<QueueModel> getQueueModelList() {
        return queueModelList;
    }

    public String getCountdownTime() {
        return countdownTime;
    }
}
