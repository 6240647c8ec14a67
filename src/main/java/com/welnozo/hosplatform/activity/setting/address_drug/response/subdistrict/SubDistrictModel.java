/*
 * Gson maps the subdistrict list reply: code, status and message sit beside a data array whose
 * entries become SubDistrictItem objects.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.subdistrict;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class SubDistrictModel {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    ArrayList<SubDistrictItem> data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<SubDistrictItem> getData() {
        return data;
    }
}
