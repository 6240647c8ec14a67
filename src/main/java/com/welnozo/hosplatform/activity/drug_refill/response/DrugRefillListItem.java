/*
 * Holds one drug refill entry as Gson fills it from JSON, with each field bound to the key named
 * in its @SerializedName annotation. Being Serializable, a whole entry can be put into an Intent
 * or Bundle along with its nested address data. After parsing, the entry is read through getters,
 * and only the status text and its colour can be changed.
 */
package com.welnozo.hosplatform.activity.drug_refill.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DrugRefillListItem implements Serializable {

    @SerializedName("clinic")
    private String clinic;

    @SerializedName("sdloc")
    private String sdloc;

    @SerializedName("refillNo")
    private String refillNo;

    @SerializedName("drName")
    private String drName;

    @SerializedName("refillDate")
    private String refillDate;

    @SerializedName("rxPerformUnitDetail")
    private String rxPerformUnitDetail;

    @SerializedName("rxPerformUnit")
    private String rxPerformUnit;

    @SerializedName("rxStatus")
    private String rxStatus;

    @SerializedName("rxStatusDesc")
    private String rxStatusDesc;

    @SerializedName("rxStatusDescColorHex")
    private String rxStatusDescColorHex;

    /**
     * This is a primitive int, so when the JSON key is absent Gson leaves it at 0 rather than
     * null, and callers cannot tell a missing id from a zero one.
     */
    @SerializedName("dispID")
    private int dispID;

    @SerializedName("currentInsuranceName")
    private String currentInsuranceName;

    @SerializedName("cpoeInsuranceName")
    private String cpoeInsuranceName;

    /**
     * Like dispID, this reads 0 when the key is missing from the response.
     */
    @SerializedName("emsDeliveryAddressId")
    private int emsDeliveryAddressId;

    @SerializedName("address")
    private List<AddressItem> address;

    /**
     * The JSON key is medicalRecordAddress, not the field name, so renaming the field does not
     * affect parsing but changing the annotation string does.
     */
    @SerializedName("medicalRecordAddress")
    private MedicalAddressItem medicalAddressItem;

    public String getCpoeInsuranceName() {
        return cpoeInsuranceName;
    }

    public List<AddressItem> getAddress() {
        return address;
    }

    public String getDrName() {
        return drName;
    }

    public String getSdloc() {
        return sdloc;
    }

    public int getEmsDeliveryAddressId() {
        return emsDeliveryAddressId;
    }

    public String getCurrentInsuranceName() {
        return currentInsuranceName;
    }

    public String getRefillNo() {
        return refillNo;
    }


    public String getRxPerformUnit() {
        return rxPerformUnit;
    }

    public String getRxPerformUnitDetail() {
        return rxPerformUnitDetail;
    }

    public String getClinic() {
        return clinic;
    }

    public String getRefillDate() {
        return refillDate;
    }

    public String getRxStatus() {
        return rxStatus;
    }

    public int getDispID() {
        return dispID;
    }

    public String getRxStatusDesc() {
        return rxStatusDesc;
    }

    public String getRxStatusDescColorHex() {
        return rxStatusDescColorHex;
    }

    public MedicalAddressItem getMedicalAddressItem() {
        return medicalAddressItem;
    }

    /**
     * These two setters let callers replace the status text and its colour after parsing; every
     * other field keeps what the JSON gave.
     */
    public void setRxStatusDesc(String rxStatusDesc) {
        this.rxStatusDesc = rxStatusDesc;
    }

    public void setRxStatusDescColorHex(String rxStatusDescColorHex) {
        this.rxStatusDescColorHex = rxStatusDescColorHex;
    }

}
