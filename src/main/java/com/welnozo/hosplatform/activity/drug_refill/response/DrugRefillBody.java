/*
 * Request body that serializes to hn_no, username and hospital_code. The constructor takes three
 * Strings, so their order matters.
 */
package com.welnozo.hosplatform.activity.drug_refill.response;

import com.google.gson.annotations.SerializedName;

public class DrugRefillBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public DrugRefillBody(String hnNo, String username, String hospitalCode) {
        this.hnNo = hnNo;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getHnNo() {
        return hnNo;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
