/*
 * Gson model for one clinic entry: its code and name, both read as strings.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class Clinic {
    @SerializedName("clinic_code")
    String clinicCode;
    @SerializedName("clinic_name")
    String clinicName;

    public String getClinicCode() {
        return clinicCode;
    }

    public String getClinicName() {
        return clinicName;
    }
}
