/*
 * Detail reply filled by Gson. drugRefillData and drugData stay null when their keys are absent,
 * code stays 0 and status stays false.
 */
package com.welnozo.hosplatform.activity.drug_refill.response.detail;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DrugRefillDetailModel {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("drugRefillData")
    DrugRefillData drugRefillData;
    @SerializedName("drugData")
    List<DrugDataItem> drugData;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DrugRefillData getDrugRefillData() {
        return drugRefillData;
    }

    public List<DrugDataItem> getDrugData() {
        return drugData;
    }
}
