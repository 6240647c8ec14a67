/*
 * Carries one noti_id as an int; being primitive it is always written, as 0 if the caller passes
 * 0.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class CancelNotificationBody {
    @SerializedName("noti_id")
    int notiId;

    public CancelNotificationBody(int notiId) {
        this.notiId = notiId;
    }


    public int getNotiId() {
        return notiId;
    }
}
