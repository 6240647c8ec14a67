/*
 * Request body for checking an OTP, adding device id, IP address, OS version and app version to
 * the fields of CheckOtpBody. Gson writes these four values under the snake_case keys from
 * SerializedName, next to the parent's fields. They are set only through the constructor and read
 * back through getters.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class CheckOtpAnalyticBody extends CheckOtpBody {
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("ip_address")
    String ipAddress;
    @SerializedName("os_version")
    String osVersion;
    @SerializedName("app_version")
    String appVersion;

    public String getDeviceId() {
        return deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public CheckOtpAnalyticBody(String hnNo, String otpRefCode, String otpCode, String deviceId, String ipAddress, String osVersion, String appVersion) {
        // The hn number, OTP reference code and OTP code go to the parent constructor in that
        // order.
        super(hnNo, otpRefCode, otpCode);
        this.deviceId = deviceId;
        this.ipAddress = ipAddress;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }
}
