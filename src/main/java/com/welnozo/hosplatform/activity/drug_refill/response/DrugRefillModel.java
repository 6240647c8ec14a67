/*
 * Top-level reply parsed by Gson. Its two lists have the element types that
 * DrugRefillHeaderAdapter.updateData and DrugRefillNotReceiveHeaderAdapter.updateData take.
 */
package com.welnozo.hosplatform.activity.drug_refill.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DrugRefillModel {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * This list stays null if the key is absent, and those adapters cannot take null.
     */
    @SerializedName("drugRefill")
    List<DrugRefillItem> drugRefill;
    @SerializedName("drugCannotRefill")
    List<DrugCannotRefillItem> drugCannotRefill;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DrugRefillItem> getDrugRefill() {
        return drugRefill;
    }

    public List<DrugCannotRefillItem> getDrugCannotRefill() {
        return drugCannotRefill;
    }
}
