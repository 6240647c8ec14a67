/*
 * Holds one hn_no value for a JSON body; with no constructor, callers fill it through setHnNo, and
 * by default Gson leaves it out while it is null.
 */
package com.welnozo.hosplatform.activity.setting.changepassword;

import com.google.gson.annotations.SerializedName;

public class BodyGetChangePasswordURL {
    @SerializedName("hn_no")
    String hnNo;

    public String getHnNo() {
        return hnNo;
    }

    public void setHnNo(String hnNo) {
        this.hnNo = hnNo;
    }
}
