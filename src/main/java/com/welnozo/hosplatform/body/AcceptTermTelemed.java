/*
 * Carries the same three keys as AcceptTerm plus appointment_id, tying the accepted term version
 * to one appointment. All four values are strings, and by default Gson drops any passed as null
 * from the JSON.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class AcceptTermTelemed {
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("user_id")
    String userId;
    @SerializedName("term_version")
    String termVersion;
    @SerializedName("appointment_id")
    String appointmentId;

    public AcceptTermTelemed(String deviceId, String userId, String termVersion, String appointmentId) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.termVersion = termVersion;
        this.appointmentId = appointmentId;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTermVersion() {
        return termVersion;
    }

    public String getAppointmentId() {
        return appointmentId;
    }
}
