/*
 * Request body carrying three selected ids, which Gson writes under the province_id, district_id
 * and subdistrict_id keys.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.postcode;

import com.google.gson.annotations.SerializedName;

public class PostCodeBody {
    @SerializedName("province_id")
    int provinceId;
    @SerializedName("district_id")
    int districtId;
    @SerializedName("subdistrict_id")
    int subdistrictId;

    /**
     * All three are primitive ints, so Gson always writes every key; a 0 passed in goes out as 0
     * and is never left out the way a null would be.
     */
    public PostCodeBody(int provinceId, int districtId, int subdistrictId) {
        this.provinceId = provinceId;
        this.districtId = districtId;
        this.subdistrictId = subdistrictId;
    }


    public int getProvinceId() {
        return provinceId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getSubdistrictId() {
        return subdistrictId;
    }
}
