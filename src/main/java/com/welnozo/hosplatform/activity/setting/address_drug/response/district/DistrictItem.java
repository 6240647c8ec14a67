/*
 * Gson maps one district entry from its JSON keys to these fields; id is an Integer, so it stays
 * null, not 0, when the key is absent.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.district;

import com.google.gson.annotations.SerializedName;

public class DistrictItem {
    @SerializedName("id")
    Integer id;
    @SerializedName("district_code")
    String districtCode;
    @SerializedName("district_name_th")
    String districtNameTH;

    public Integer getId() {
        return id;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictNameTH() {
        return districtNameTH;
    }
}
