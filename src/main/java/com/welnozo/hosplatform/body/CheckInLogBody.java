/*
 * Holds one appointment id, named appointment_id for Gson, set only by the constructor and never
 * changed afterwards.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class CheckInLogBody {
    @SerializedName("appointment_id")
    String appointmentId;

    public CheckInLogBody(String appointmentId) {
        this.appointmentId = appointmentId;
    }
}
