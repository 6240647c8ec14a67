/*
 * Request body for one refill, identified by dis_id and refill_date, with two boolean flags. Its
 * JSON keys come from @SerializedName, so the Java names can change freely.
 */
package com.welnozo.hosplatform.activity.drug_refill.response.detail;

import com.google.gson.annotations.SerializedName;

public class DrugRefillDetailBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("dis_id")
    int disId;
    @SerializedName("refill_date")
    String refillDate;
    @SerializedName("receive_able")
    boolean receiveAble;
    /**
     * The getter shares the field's name, isServerCheckReceiveAble, and Java allows this.
     */
    @SerializedName("is_server_check_receive_able")
    boolean isServerCheckReceiveAble;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    /**
     * receiveAble and isServerCheckReceiveAble are adjacent booleans, so passing them in the wrong
     * order still compiles.
     */
    public DrugRefillDetailBody(String hnNo, int disId, String refillDate, boolean receiveAble, boolean isServerCheckReceiveAble, String username, String hospitalCode) {
        this.hnNo = hnNo;
        this.disId = disId;
        this.refillDate = refillDate;
        this.receiveAble = receiveAble;
        this.isServerCheckReceiveAble = isServerCheckReceiveAble;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getHnNo() {
        return hnNo;
    }

    public int getDisId() {
        return disId;
    }

    public String getRefillDate() {
        return refillDate;
    }

    public boolean isReceiveAble() {
        return receiveAble;
    }

    public boolean isServerCheckReceiveAble() {
        return isServerCheckReceiveAble;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
