/*
 * Request body carrying the chosen province and district ids under province_id and district_id;
 * both are ints, so Gson always writes them, as 0 when 0 is passed.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.subdistrict;

import com.google.gson.annotations.SerializedName;

public class SubDistrictBody {
    @SerializedName("province_id")
    int provinceId;
    @SerializedName("district_id")
    int districtId;

    public SubDistrictBody(int provinceId, int districtId) {
        this.provinceId = provinceId;
        this.districtId = districtId;
    }


    public int getProvinceId() {
        return provinceId;
    }

    public int getDistrictId() {
        return districtId;
    }
}
