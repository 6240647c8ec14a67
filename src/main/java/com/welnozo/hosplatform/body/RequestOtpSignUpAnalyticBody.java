/*
 * OTP sign-up request body that extends RequestOtpSignUpBody with device id, IP address, OS
 * version and app version. Gson writes these under snake_case keys next to the parent's fields.
 * All values are set once through the constructor, and there are no setters.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class RequestOtpSignUpAnalyticBody extends RequestOtpSignUpBody {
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

    public RequestOtpSignUpAnalyticBody(String hnNo, String citizenId, String typeOfId, String dateOfBirth, String deviceId, String ipAddress, String osVersion, String appVersion) {
        // The first four arguments go to the parent in the order hn number, citizen id, id type,
        // date of birth. Swapping them would send values under the wrong fields.
        super(hnNo, citizenId, typeOfId, dateOfBirth);
        this.deviceId = deviceId;
        this.ipAddress = ipAddress;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }
}
