/*
 * Gson reply for home data: the usual code, status and message, two counters, and the latest
 * appointment and queue entries as nested objects. The counters are ints that read 0 when absent.
 * Both nested models read null instead, so a missing last appointment or last queue shows up as
 * null rather than as an empty object, and each needs a check before use.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class HomeDataResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("count_queue")
    int countQueue;
    @SerializedName("count_badge")
    int countBadge;
    @SerializedName("last_appointment")
    LastAppointmentModel lastAppointmentModel;
    @SerializedName("last_queue")
    LastQueueModel lastQueueModel;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCountQueue() {
        return countQueue;
    }

    public int getCountBadge() {
        return countBadge;
    }

    public LastAppointmentModel getLastAppointmentModel() {
        return lastAppointmentModel;
    }

    public LastQueueModel getLastQueueModel() {
        return lastQueueModel;
    }
}
