/*
 * Gson maps the postcode reply; unlike the province, district and subdistrict replies here, data
 * holds a single PostCodeItem object rather than an array.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.postcode;

import com.google.gson.annotations.SerializedName;

public class PostCodeModel {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    PostCodeItem data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PostCodeItem getData() {
        return data;
    }
}
