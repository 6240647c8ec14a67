package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

/**
 * Signs in with the code the authentication page returned, for this device.
 */
public class LoginBody {
    @SerializedName("code")
    String code;
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("device_token")
    String deviceToken;

    public LoginBody(String code, String deviceId, String deviceToken) {
        this.code = code;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
    }
}
