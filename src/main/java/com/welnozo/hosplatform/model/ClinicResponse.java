/*
 * Gson reply with code, status flag and message, plus the clinics parsed from "clinic_list".
 * getClinicList returns null, not an empty list, when that key is missing.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ClinicResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("clinic_list")
    List<Clinic> clinicList;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Clinic> getClinicList() {
        return clinicList;
    }
}
