/*
 * Reply read by Gson; the fields are primitives, so a key missing from the JSON leaves code at 0
 * and both flags false, which looks the same as an explicit false.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class NeedUpdateTermResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("is_need_update_term")
    boolean needUpdateTerm;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isNeedUpdateTerm() {
        return needUpdateTerm;
    }
}
