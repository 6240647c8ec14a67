/*
 * Gathers five configuration key names as string constants that any class can read through the
 * interface name.
 */
package com.welnozo.hosplatform.constant;

public interface  MobileConfigConstant {
    String IS_IN_APP_REVIEW="is_in_app_review";
    String ANDROID_APP_REVIEW_VERSION="android_app_review_version";
    String TELEMED_INCOMING_CALL_PRESENTATION="telemed_incoming_call_presentation";
    String ANDROID_APP_VERSION="android_app_version";
    String WEB_VIEW_ERROR_CODE="webview_error_code";

}
