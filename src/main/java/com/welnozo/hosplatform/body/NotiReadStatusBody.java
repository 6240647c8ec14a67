/*
 * Names one notification for one hospital number through hn_no and noti_id, both fixed by the
 * constructor and read through getters.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class NotiReadStatusBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("noti_id")
    String notiId;

    public NotiReadStatusBody(String hnNo, String notiId) {
        this.hnNo = hnNo;
        this.notiId = notiId;
    }


    public String getHnNo() {
        return hnNo;
    }

    public String getNotiId() {
        return notiId;
    }
}
