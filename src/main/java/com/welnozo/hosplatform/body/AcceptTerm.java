/*
 * Request body that ties a term version to a device id and a user id, written by Gson under
 * device_id, user_id and term_version; by default Gson omits any argument passed as null.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class AcceptTerm {
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("user_id")
    String userId;
    @SerializedName("term_version")
    String termVersion;

    public AcceptTerm(String deviceId, String userId, String termVersion) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.termVersion = termVersion;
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
}
