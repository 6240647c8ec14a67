/*
 * Gson maps the province list reply: code, status and message sit beside a data array whose
 * entries become ProvinceItem objects.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.province;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ProvinceModel {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    ArrayList<ProvinceItem> data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ProvinceItem> getData() {
        return data;
    }
}
