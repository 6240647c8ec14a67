/*
 * Request body naming the refill by dis_id and the delivery address by ems_delivery_address_id,
 * with a list of mobile entries. Its JSON keys are fixed by @SerializedName.
 */
package com.welnozo.hosplatform.activity.drug_refill.body;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DrugRefillCancelBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("ems_delivery_address_id")
    int emsDeliveryAddressId;
    @SerializedName("dis_id")
    int disId;
    /**
     * Declared as an ArrayList, not a List, so callers must pass that concrete type.
     */
    @SerializedName("address_list")
    ArrayList<addressListSubBody> addressList;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    /**
     * The two int parameters sit next to each other, so passing them in the wrong order still
     * compiles.
     */
    public DrugRefillCancelBody(String hnNo, int emsDeliveryAddressId, int disId, ArrayList<addressListSubBody> addressList, String username, String hospitalCode) {
        this.hnNo = hnNo;
        this.emsDeliveryAddressId = emsDeliveryAddressId;
        this.disId = disId;
        this.addressList = addressList;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getHnNo() {
        return hnNo;
    }

    public int getEmsDeliveryAddressId() {
        return emsDeliveryAddressId;
    }

    public int getDisId() {
        return disId;
    }

    public ArrayList<addressListSubBody> getAddressList() {
        return addressList;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
