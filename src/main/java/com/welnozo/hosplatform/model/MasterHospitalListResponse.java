/*
 * Gson-parsed reply that pairs the common code, status and message fields with a list of hospital
 * entries.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MasterHospitalListResponse {
    /**
     * These are wrapper types, so an absent code or status reads as null rather than 0 or false.
     */
    @SerializedName("code")
    Integer code;
    @SerializedName("status")
    Boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("hospital_list")
    List<HospitalListItem> hospitalList;

    public Integer getCode() {
        return code;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HospitalListItem> getHospitalList() {
        return hospitalList;
    }
}
