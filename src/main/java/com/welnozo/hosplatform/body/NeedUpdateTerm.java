/*
 * Pairs a user id and a device id under user_id and device_id, both strings fixed by the
 * constructor, with no setters.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class NeedUpdateTerm {
    @SerializedName("user_id")
    String userId;
    @SerializedName("device_id")
    String deviceId;

    public NeedUpdateTerm(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }


    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
