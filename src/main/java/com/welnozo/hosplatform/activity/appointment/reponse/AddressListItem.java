/*
 * Gson-mapped model of one address record. Each field is bound to the JSON key named in its
 * annotation, and the class offers plain accessors with no validation or derived values, so
 * whatever the response or a caller supplies is returned unchanged.
 */
package com.welnozo.hosplatform.activity.appointment.reponse;

import com.google.gson.annotations.SerializedName;

public class AddressListItem {


    /**
     * The annotation values fix the JSON key names, so renaming a Java field leaves parsing
     * intact, while editing an annotation value changes which key is read.
     */
    @SerializedName("addressType")
    private String addressType;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("other")
    private String other;

    @SerializedName("districtName")
    private String districtName;

    @SerializedName("addressDesc")
    private String addressDesc;

    @SerializedName("subDistrictName")
    private String subDistrictName;

    @SerializedName("provinceName")
    private String provinceName;

    @SerializedName("roadName")
    private String roadName;

    /**
     * Held as a primitive int, so a response without this key leaves it at 0 rather than null, and
     * a non-numeric value makes Gson parsing throw.
     */
    @SerializedName("addressId")
    private int addressId;

    /**
     * addressType can be set here or by Gson, but this class has no getter for it.
     */
    public void setAddressType(String addressType){
        this.addressType = addressType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setZipCode(String zipCode){
        this.zipCode = zipCode;
    }

    public String getZipCode(){
        return zipCode;
    }

    public void setOther(String other){
        this.other = other;
    }

    public String getOther(){
        return other;
    }

    public void setDistrictName(String districtName){
        this.districtName = districtName;
    }

    public String getDistrictName(){
        return districtName;
    }

    public void setAddressDesc(String addressDesc){
        this.addressDesc = addressDesc;
    }

    public String getAddressDesc(){
        return addressDesc;
    }

    public void setSubDistrictName(String subDistrictName){
        this.subDistrictName = subDistrictName;
    }

    public String getSubDistrictName(){
        return subDistrictName;
    }

    public void setProvinceName(String provinceName){
        this.provinceName = provinceName;
    }

    public String getProvinceName(){
        return provinceName;
    }

    public void setRoadName(String roadName){
        this.roadName = roadName;
    }

    public String getRoadName(){
        return roadName;
    }

    public void setAddressId(int addressId){
        this.addressId = addressId;
    }

    public int getAddressId(){
        return addressId;
    }


}
