/*
 * One service delivery location, a code and name pair read from snake_case keys; both are strings,
 * so a code with leading zeros stays intact.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class ServiceDeliveryLocation {
    @SerializedName("service_delivery_location_code")
    String serviceDeliveryLocationCode;
    @SerializedName("service_delivery_location_name")
    String serviceDeliveryLocationName;

    public String getServiceDeliveryLocationCode() {
        return serviceDeliveryLocationCode;
    }

    public String getServiceDeliveryLocationName() {
        return serviceDeliveryLocationName;
    }
}
