/*
 * Request body that sets a refill's status. The constructor takes five Strings in the order hnNo,
 * refillId, status, username, hospitalCode. Because they share a type, passing them in the wrong
 * order still compiles.
 */
package com.welnozo.hosplatform.activity.drug_refill.response.detail;

import com.google.gson.annotations.SerializedName;

public class DrugRefillUpdateStatusBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("refill_id")
    String refillId;
    @SerializedName("status")
    String status;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public DrugRefillUpdateStatusBody(String hnNo, String refillId, String status, String username, String hospitalCode) {
        this.hnNo = hnNo;
        this.refillId = refillId;
        this.status = status;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getHnNo() {
        return hnNo;
    }

    public String getRefillId() {
        return refillId;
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
