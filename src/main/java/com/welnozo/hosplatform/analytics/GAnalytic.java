/*
 * Logs user actions to Firebase Analytics as one select_content event. Its content_type parameter
 * packs the event or action name and device context into a single delimited string. Each send
 * method builds that string, gets the FirebaseAnalytics instance for the stored context, and logs
 * it; the methods differ only in format. The first three use "key|value" pairs joined by commas
 * through getPrimaryParams and may add the stored user id and an hn number.
 * sendAnalyticCR2WithUserId uses "key:value" pairs joined by pipes through getPrimaryCR2Params.
 */
package com.welnozo.hosplatform.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;

public class GAnalytic {
    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;

    final String GA_CODE = "SRR_ANDROID";

    public GAnalytic(Context mContext) {
        this.mContext = mContext;
    }

    public void sendAnalytic(String viewName, String eventName) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", eventName + " " + getPrimaryParams());
        mFirebaseAnalytics.logEvent("select_content", bundle);
    }

    public void sendAnalyticNonUserId(String viewName, String eventName, String hnNo) {
        String gaCode = "";
        // hnNo must not be null, because equals is called on it; an empty string only drops the
        // trailing ",hnNo" part.
        if (!hnNo.equals("")) {
            gaCode = eventName + " " + getPrimaryParams() + "," + hnNo;
        } else {
            gaCode = eventName + " " + getPrimaryParams();
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", gaCode);
        mFirebaseAnalytics.logEvent("select_content", bundle);
    }

    public void sendAnalyticWithUserId(String viewName, String eventName, String hnNo) {
        String gaCode = "";
        if (!hnNo.equals("")) {
            gaCode = eventName + " " + getPrimaryParams() + ",UserID|" + new StoreData(mContext).getUserId() + "," + hnNo;
        } else {
            gaCode = eventName + " " + getPrimaryParams() + ",UserID|" + new StoreData(mContext).getUserId();
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", gaCode);
        mFirebaseAnalytics.logEvent("select_content", bundle);
    }

    public void sendAnalyticCR2WithUserId(String action, String viewName, String hnNo) {
        String gaCode = "";
        if (!hnNo.equals("")) {
            // The CR2 params begin and end with "|", so they sit between the user id and "vn:"
            // without extra separators. For example, action "tap", viewName "Home" and hnNo "H1"
            // give "act:tap|uid:U|av:V|ip:I|ov:O|vn:Home|H1".
            gaCode = "act:" + action + "|uid:" + new StoreData(mContext).getUserId() + getPrimaryCR2Params() + "vn:" + viewName + "|" + hnNo;
        } else {
            gaCode = "act:" + action + "|uid:" + new StoreData(mContext).getUserId() + getPrimaryCR2Params() + "vn:" + viewName;
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", gaCode);
        mFirebaseAnalytics.logEvent("select_content", bundle);
    }


    private String getPrimaryParams() {
        String date = Utility.getTimeStamp();
        String deviceId = Utility.getDeviceId(mContext);
        String ipAddres = Utility.getIPAddress(true);
        String osVersion = Utility.getOsVersion();
        // The returned string holds only the app version, IP address and OS version as av|, ip|
        // and ov| pairs. It has no trailing separator, so callers add the comma before any further
        // pair.
        return "av|" + Utility.getAppVersion() + "," + "ip|" + ipAddres + "," + "ov|" + osVersion;
    }

    private String getPrimaryCR2Params() {
        String date = Utility.getTimeStamp();
        String deviceId = Utility.getDeviceId(mContext);
        String ipAddres = Utility.getIPAddress(true);
        String osVersion = Utility.getOsVersion();
        // Holds the same three values as getPrimaryParams, but uses colon keys and has a pipe at
        // both ends.
        return "|av:" + Utility.getAppVersion() + "|ip:" + ipAddres + "|ov:" + osVersion + "|";
    }

}
