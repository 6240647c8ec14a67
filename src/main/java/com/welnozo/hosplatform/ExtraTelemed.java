package com.welnozo.hosplatform;

/**
 * Process-wide state of the telemed call in progress. Kotlin callers use the fields as
 * properties, Java and Kotlin callers alike may use the static getters and setters.
 */
public final class ExtraTelemed {
    public static volatile String lastDoctorName = "";
    public static volatile String lastVerifyCode = "";
    public static volatile String lastStatus = "";
    public static volatile boolean isInCallScreen = false;
    public static volatile boolean isInTelemed = false;
    /** Seconds before the first and the next "alone in the room" check. */
    public static volatile int firstCheckOnlyOne = 300;
    public static volatile int nextCheckOnlyOne = 60;

    private ExtraTelemed() {
    }

    public static String getLastDoctorName() { return lastDoctorName; }

    public static void setLastDoctorName(String value) { lastDoctorName = value; }

    public static String getLastVerifyCode() { return lastVerifyCode; }

    public static void setLastVerifyCode(String value) { lastVerifyCode = value; }

    public static String getLastStatus() { return lastStatus; }

    public static void setLastStatus(String value) { lastStatus = value; }

    public static boolean isInCallScreen() { return isInCallScreen; }

    public static void setInCallScreen(boolean value) { isInCallScreen = value; }

    public static boolean isInTelemed() { return isInTelemed; }

    public static void setInTelemed(boolean value) { isInTelemed = value; }

    public static void setFirstCheckOnlyOne(int seconds) { firstCheckOnlyOne = seconds; }

    public static void setNextCheckOnlyOne(int seconds) { nextCheckOnlyOne = seconds; }
}
