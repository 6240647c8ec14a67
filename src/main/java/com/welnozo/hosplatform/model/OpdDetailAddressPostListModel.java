/*
 * One address record, read by Gson from camelCase keys that match the field names, holding an id,
 * the address parts, a zip code, a remark and a mobile number.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * It implements Serializable so instances can go through Java object serialization, and every
 * field is a String, so no field needs its own handling.
 */
public class OpdDetailAddressPostListModel implements Serializable {
    @SerializedName("addressId")
    String addressId;
    @SerializedName("addressDesc")
    String addressDesc;
    @SerializedName("roadName")
    String roadName;
    @SerializedName("subDistrictName")
    String subDistrictName;
    @SerializedName("districtName")
    String districtName;
    @SerializedName("provinceName")
    String provinceName;
    /**
     * The zip code and the mobile number stay strings, which keeps any leading zeros.
     */
    @SerializedName("zipCode")
    String zipCode;
    @SerializedName("remark")
    String remark;
    @SerializedName("mobile")
    String mobile;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getSubDistrictName() {
        return subDistrictName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getMobile() {
        return mobile;
    }
}
