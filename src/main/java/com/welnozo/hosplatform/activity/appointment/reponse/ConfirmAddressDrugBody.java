/*
 * Request body that has getters but no setters, so it is set once through its constructor. Gson
 * writes each field under its JSON key. Several of the eight constructor parameters share the
 * String type, so callers that get their order wrong swap values without a compile error.
 */
package com.welnozo.hosplatform.activity.appointment.reponse;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ConfirmAddressDrugBody {
    @SerializedName("appointment_id")
    String appointmentId;
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("receive_channel")
    String receiveChannel;
    @SerializedName("address_list")
    List<AddressListItem> addressList;
    /**
     * A primitive int, so Gson always writes it, as 0 when the caller passes 0.
     */
    @SerializedName("ems_delivery_address_id")
    int emsDeliveryAddressId;
    @SerializedName("status")
    String status;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public ConfirmAddressDrugBody(String appointmentId, String hnNo, String receiveChannel, List<AddressListItem> addressList, int emsDeliveryAddressId, String status, String username, String hospitalCode) {
        this.appointmentId = appointmentId;
        this.hnNo = hnNo;
        this.receiveChannel = receiveChannel;
        // Stores the caller's list reference, so items added to that list before serialization
        // appear in the JSON.
        this.addressList = addressList;
        this.emsDeliveryAddressId = emsDeliveryAddressId;
        this.status = status;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getAppointmentId() {
        return appointmentId;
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
