/*
 * Wraps one drug code so a list of them serializes as objects keyed "drug_code". Being
 * Serializable lets it travel in a Bundle.
 */
package com.welnozo.hosplatform.activity.drug_refill.body;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DrugCodesItem implements Serializable {
    @SerializedName("drug_code")
    String drugCode;

    public DrugCodesItem(String drugCode) {
        this.drugCode = drugCode;
    }


    public String getDrugCode() {
        return drugCode;
    }
}
