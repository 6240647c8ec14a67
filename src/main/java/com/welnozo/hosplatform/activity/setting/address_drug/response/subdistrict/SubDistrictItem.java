package com.welnozo.hosplatform.activity.setting.address_drug.response.subdistrict;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps one subdistrict entry from its JSON keys; id is an Integer, so it stays null rather
 * than 0 when the key is absent, and both strings also default to null.
 */
public class SubDistrictItem {
    @SerializedName("id")
    Integer id;
    @SerializedName("subdistrict_code")
    String subdistrictCode;
    @SerializedName("subdistrict_name_th")
    String subdistrictNameTH;

    public Integer getId() {
        return id;
    }

    public String getSubdistrictCode() {
        return subdistrictCode;
    }

    public String getSubdistrictNameTH() {
        return subdistrictNameTH;
    }
}
