/*
 * Carries a hospital number, an OTP reference code and the OTP code, all fixed at construction and
 * read through getters. asAnalytic copies them into a CheckOtpAnalyticBody together with device
 * details, borrowing the IP and app-version helpers from RequestOtpSignUpBody.
 */
package com.welnozo.hosplatform.body;

import android.content.Context;
import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.util.Utility;

public class CheckOtpBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("otp_ref_code")
    String otpRefCode;
    @SerializedName("otp_code")
    String otpCode;

    public CheckOtpBody(String hnNo, String otpRefCode, String otpCode) {
        this.hnNo = hnNo;
        this.otpRefCode = otpRefCode;
        this.otpCode = otpCode;
    }

    public String getHnNo() {
        return hnNo;
    }

    public String getOtpRefCode() {
        return otpRefCode;
    }

    public String getOtpCode() {
        return otpCode;
    }

    /**
     * The same check with this device's id, IP address, OS version and app version added.
     */
    public CheckOtpAnalyticBody asAnalytic(Context context) {
        // The IP argument is empty when no non-loopback IPv4 address is found, and the version is
        // empty when the package lookup fails, so a device without either still yields a body.
        return new CheckOtpAnalyticBody(hnNo, otpRefCode, otpCode, Utility.getDeviceId(context),
                RequestOtpSignUpBody.ipAddress(), Build.VERSION.RELEASE, RequestOtpSignUpBody.appVersion(context));
    }
}
