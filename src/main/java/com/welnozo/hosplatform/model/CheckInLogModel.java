/*
 * Gson model for a check-in log reply, with a nested CheckinStatus object under "checkin_status"
 * holding the status text and its description. getCheckinStatus returns null when that key is
 * missing, so check it before reading the nested fields.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class CheckInLogModel {
    @SerializedName("checkin_status")
    CheckinStatus checkinStatus;

    public CheckinStatus getCheckinStatus() {
        return checkinStatus;
    }

    /** messageStatus is "Pending", "Fail", ... as text. */
    public static class CheckinStatus {
        @SerializedName("message_status")
        String messageStatus;
        @SerializedName("message_description")
        String messageDescription;

        public String getMessageStatus() {
            return messageStatus;
        }

        public String getMessageDescription() {
            return messageDescription;
        }
    }
}
