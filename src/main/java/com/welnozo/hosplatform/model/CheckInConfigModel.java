package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Check-in conditions in a fixed order: the start time first, then the minutes before the
 * appointment.
 */
public class CheckInConfigModel {
    @SerializedName("checkin_condition")
    List<Condition> checkinCondition;

    public List<Condition> getCheckinCondition() {
        return checkinCondition;
    }

    public static class Condition {
        @SerializedName("value")
        String value;

        public String getValue() {
            return value;
        }
    }
}
