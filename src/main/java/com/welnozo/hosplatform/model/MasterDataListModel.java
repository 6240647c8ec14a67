/*
 * Gson-parsed reply with a result code, a success flag, a message and a list of entries, each
 * pairing a data name with an update date.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class MasterDataListModel {
    @SerializedName("code")
    Integer code;
    @SerializedName("status")
    Boolean status;
    @SerializedName("message")
    String message;
    /**
     * This field stays null when the reply has no masterdata_list key, so check it before
     * iterating.
     */
    @SerializedName("masterdata_list")
    ArrayList<MasterdataListItem> masterdataList;

    public Integer getCode() {
        return code;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<MasterdataListItem> getMasterdataList() {
        return masterdataList;
    }
}
