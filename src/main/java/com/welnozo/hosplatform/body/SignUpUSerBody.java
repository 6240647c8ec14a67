/*
 * Carries the sign-up profile as eleven strings, every one set by the single constructor and read
 * back through getters, with no setters. Even flags and versions are strings: isNotification holds
 * whatever text the caller passes rather than a boolean.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class SignUpUSerBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("username")
    String username;
    @SerializedName("password")
    String password;
    @SerializedName("full_name")
    String fullName;
    @SerializedName("email")
    String email;
    @SerializedName("device_type")
    String deviceType;
    /**
     * appVersion and osVersion are stored as given; nothing here reads them from the device,
     * unlike the asAnalytic helpers in RequestOtpSignUpBody.
     */
    @SerializedName("app_version")
    String appVersion;
    @SerializedName("os_version")
    String osVersion;
    @SerializedName("is_notification")
    String isNotification;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("citizen_id")
    String citizenId;

    /**
     * Parameters are positional and all String, so a swap such as email with fullName, or
     * appVersion with osVersion, compiles silently and sends values under the wrong keys; keep
     * call sites in this order.
     */
    public SignUpUSerBody(String hnNo, String username, String password, String fullName, String email, String deviceType, String appVersion, String osVersion, String isNotification, String avatar, String citizenId) {
        this.hnNo = hnNo;
        this.username = username;
        this.password = password;
        this.fullName = fullName;
        this.email = email;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.isNotification = isNotification;
        this.avatar = avatar;
        this.citizenId = citizenId;
    }


    public String getHnNo() {
        return hnNo;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getIsNotification() {
        return isNotification;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCitizenId() {
        return citizenId;
    }
}
