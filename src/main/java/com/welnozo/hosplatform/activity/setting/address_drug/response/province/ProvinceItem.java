/*
 * Gson maps one province entry from its JSON keys; id is an Integer, so it stays null, not 0, when
 * the key is absent.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.province;

import com.google.gson.annotations.SerializedName;

public class ProvinceItem {
    @SerializedName("id")
    Integer id;
    @SerializedName("province_code")
    String provinceCode;
    @SerializedName("province_name_th")
    String provinceNameTH;

    public Integer getId() {
        return id;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceNameTH() {
        return provinceNameTH;
    }
}
