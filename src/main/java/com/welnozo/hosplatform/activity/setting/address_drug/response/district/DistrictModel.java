/*
 * Gson maps the district list reply: code, status and message sit beside a data array whose
 * entries become DistrictItem objects.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.district;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DistrictModel {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    ArrayList<DistrictItem> data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DistrictItem> getData() {
        return data;
    }
}
