/*
 * Holds process-wide flags as private statics behind static getters and setters: whether the user
 * is verified, and whether the queue, appointment and drug refill menus need login or
 * verification. Every flag starts false and lasts only as long as the process, so it must be set
 * again after a restart.
 */
package com.welnozo.hosplatform;

/**
 * In-memory KYC state of the signed-in user and the login/verify requirements of the menus that
 * the home screen read from the menu config.
 */
public final class KYC {
    /**
     * Stays false until a caller sets it, so an unset state reads as unverified.
     */
    private static boolean verify;
    /**
     * Each menu has a pair of flags, one for verification and one for login, each set on its own.
     */
    private static boolean queueRequireVerify;
    private static boolean queueRequireLogin;
    private static boolean appointmentRequireVerify;
    private static boolean appointmentRequireLogin;
    private static boolean drugRefillRequireVerify;
    private static boolean drugRefillRequireLogin;

    private KYC() {
    }

    public static boolean isVerify() { return verify; }

    public static void setVerify(boolean value) { verify = value; }

    public static boolean isQueueRequireVerify() { return queueRequireVerify; }

    public static void setQueueRequireVerify(boolean value) { queueRequireVerify = value; }

    public static boolean isQueueRequireLogin() { return queueRequireLogin; }

    public static void setQueueRequireLogin(boolean value) { queueRequireLogin = value; }

    public static boolean isAppointmentRequireVerify() { return appointmentRequireVerify; }

    public static void setAppointmentRequireVerify(boolean value) { appointmentRequireVerify = value; }

    public static boolean isAppointmentRequireLogin() { return appointmentRequireLogin; }

    public static void setAppointmentRequireLogin(boolean value) { appointmentRequireLogin = value; }

    public static void setDrugRefillRequireVerify(boolean value) { drugRefillRequireVerify = value; }

    public static void setDrugRefillRequireLogin(boolean value) { drugRefillRequireLogin = value; }
}
