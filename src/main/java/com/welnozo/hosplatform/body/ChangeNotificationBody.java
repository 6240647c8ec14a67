/*
 * Sends one boolean under is_notification; the field is primitive, so false is written explicitly
 * and never left out.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class ChangeNotificationBody {
    @SerializedName("is_notification")
    boolean notification;

    public ChangeNotificationBody(boolean notification) {
        this.notification = notification;
    }


    public boolean isNotification() {
        return notification;
    }
}
