/*
 * Holds the four identity fields of an OTP sign-up request and can copy them into a
 * RequestOtpSignUpAnalyticBody that also carries device details. Two package-private static
 * helpers gather the device's IPv4 address and the app's version name, and CheckOtpBody reuses
 * both. Each helper returns an empty string instead of throwing when its lookup fails.
 */
package com.welnozo.hosplatform.body;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.util.Utility;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class RequestOtpSignUpBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("citizen_id")
    String citizenId;
    @SerializedName("type_of_id")
    String typeOfId;
    @SerializedName("date_of_birth")
    String dateOfBirth;

    public RequestOtpSignUpBody(String hnNo, String citizenId, String typeOfId, String dateOfBirth) {
        this.hnNo = hnNo;
        this.citizenId = citizenId;
        this.typeOfId = typeOfId;
        this.dateOfBirth = dateOfBirth;
    }

    public String getHnNo() {
        return hnNo;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public String getTypeOfId() {
        return typeOfId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * The same request with this device's id, IP address, OS version and app version added.
     */
    public RequestOtpSignUpAnalyticBody asAnalytic(Context context) {
        // Build.VERSION.RELEASE is the Android release string, read at call time.
        return new RequestOtpSignUpAnalyticBody(hnNo, citizenId, typeOfId, dateOfBirth,
                Utility.getDeviceId(context), ipAddress(), Build.VERSION.RELEASE, appVersion(context));
    }

    /** First non-loopback IPv4 address of the device, or "" when there is none. */
    static String ipAddress() {
        try {
            // Interfaces and their addresses are walked in the order the system reports them, so
            // on a device with several links the first qualifying address wins, whichever
            // interface holds it.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Loopback addresses and IPv6 addresses are both passed over, so an interface
                    // holding only IPv6 addresses contributes nothing.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached both when no address qualifies and when enumeration throws, so callers cannot
        // tell these two cases apart.
        return "";
    }

    static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
