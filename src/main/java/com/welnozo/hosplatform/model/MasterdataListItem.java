/*
 * One entry of the masterdata_list array, pairing a data name with its update date; both stay as
 * the raw strings.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class MasterdataListItem {
    @SerializedName("data_name")
    String dataName;
    @SerializedName("update_date")
    String updateDate;

    public String getDataName() {
        return dataName;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
