/*
 * Holds one address record that Gson parses from the medicalRecordAddress object of a refill
 * entry, and exposes it read-only through getters with no setters. Road, district, sub-district
 * and province each come as an id and name pair, alongside a free-text description, an extra text
 * field, a zip code and a mobile number.
 */
package com.welnozo.hosplatform.activity.drug_refill.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicalAddressItem implements Serializable {


    @SerializedName("addressId")
    private String addressId;

    @SerializedName("addressDesc")
    private String addressDesc;

    @SerializedName("roadId")
    private String roadId;

    @SerializedName("roadName")
    private String roadName;

    @SerializedName("districtId")
    private String districtId;

    @SerializedName("districtName")
    private String districtName;

    @SerializedName("other")
    private String other;

    /**
     * The zip code and every id are kept as strings, so leading zeros in a string value survive
     * parsing, and any key absent from the JSON leaves its field null.
     */
    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("provinceId")
    private String provinceId;

    @SerializedName("provinceName")
    private String provinceName;

    @SerializedName("subDistrictId")
    private String subDistrictId;

    @SerializedName("subDistrictName")
    private String subDistrictName;

    public String getMobile() {
        return mobile;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getOther() {
        return other;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public String getSubDistrictName() {
        return subDistrictName;
    }

    public String getRoadId() {
        return roadId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSubDistrictId() {
        return subDistrictId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getAddressId() {
        return addressId;
    }
}
