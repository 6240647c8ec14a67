/*
 * Request body carrying a refill id, a receive channel, a status and a list of AddressListItem,
 * plus ems_delivery_address_id. Its JSON keys come from @SerializedName, so renaming a field does
 * not change the JSON.
 */
package com.welnozo.hosplatform.activity.drug_refill.body;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.activity.appointment.reponse.AddressListItem;
import java.util.List;

public class ConfirmAddressDrugRefillBody {
    @SerializedName("refill_id")
    String refillId;
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("receive_channel")
    String receiveChannel;
    /**
     * The element type, AddressListItem, comes from the appointment package, not from the
     * drug_refill response types.
     */
    @SerializedName("address_list")
    List<AddressListItem> addressList;
    /**
     * Because this is a primitive int, it is always set; a caller with no address id still sends a
     * number.
     */
    @SerializedName("ems_delivery_address_id")
    int emsDeliveryAddressId;
    @SerializedName("status")
    String status;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    /**
     * This takes eight arguments, and six of them are Strings, so swapping receiveChannel and
     * status, for example, still compiles.
     */
    public ConfirmAddressDrugRefillBody(String refillId, String hnNo, String receiveChannel, List<AddressListItem> addressList, int emsDeliveryAddressId, String status, String username, String hospitalCode) {
        this.refillId = refillId;
        this.hnNo = hnNo;
        this.receiveChannel = receiveChannel;
        this.addressList = addressList;
        this.emsDeliveryAddressId = emsDeliveryAddressId;
        this.status = status;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getRefillId() {
        return refillId;
    }

    public String getHnNo() {
        return hnNo;
    }

    public String getReceiveChannel() {
        return receiveChannel;
    }

    public List<AddressListItem> getAddressList() {
        return addressList;
    }

    public int getEmsDeliveryAddressId() {
        return emsDeliveryAddressId;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
