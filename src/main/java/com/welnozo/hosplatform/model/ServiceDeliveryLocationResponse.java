/*
 * Reply listing ServiceDeliveryLocation entries under service_delivery_location_list, plus a code,
 * a success flag and a message.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ServiceDeliveryLocationResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * The list is null when the key is missing and empty for an empty array, so callers have to
     * handle both cases.
     */
    @SerializedName("service_delivery_location_list")
    List<ServiceDeliveryLocation> serviceDeliveryLocationList;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ServiceDeliveryLocation> getServiceDeliveryLocationList() {
        return serviceDeliveryLocationList;
    }
}
