/*
 * Address read from JSON by Gson through its camelCase keys. A field missing from the JSON stays
 * null. Every field is a String, including addressId and zipCode. Being Serializable lets a whole
 * address be put in a Bundle.
 */
package com.welnozo.hosplatform.activity.drug_refill.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AddressItem implements Serializable {
    /**
     * Held as a String, while the request bodies take ems_delivery_address_id as an int, so a
     * caller must parse it before passing it on.
     */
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
    @SerializedName("zipCode")
    String zipCode;
    @SerializedName("other")
    String other;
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

    public String getOther() {
        return other;
    }

    public String getMobile() {
        return mobile;
    }
}
