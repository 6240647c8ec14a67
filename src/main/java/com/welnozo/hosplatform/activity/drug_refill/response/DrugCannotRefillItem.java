/*
 * One group from the "drugCannotRefill" array. It has the same shape as DrugRefillItem, but is a
 * separate type.
 */
package com.welnozo.hosplatform.activity.drug_refill.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DrugCannotRefillItem {
    @SerializedName("drugRefillList")
    List<DrugRefillListItem> drugRefillList;

    public List<DrugRefillListItem> getDrugRefillList() {
        return drugRefillList;
    }
}
