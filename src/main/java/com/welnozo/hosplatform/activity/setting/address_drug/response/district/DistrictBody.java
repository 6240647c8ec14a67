/*
 * Request body holding one int province_id, set only by the constructor and read back by its
 * getter.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.district;

import com.google.gson.annotations.SerializedName;

public class DistrictBody {
    @SerializedName("province_id")
    int provinceId;

    public DistrictBody(int provinceId) {
        this.provinceId = provinceId;
    }


    public int getProvinceId() {
        return provinceId;
    }
}
