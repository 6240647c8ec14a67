/*
 * Gson reply with code, status flag and message, plus the entries parsed from
 * "general_information_list" into GeneralInformationModel objects. The list getter returns null
 * rather than an empty list when that key is absent, so check it before looping over entries.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GeneralInformationResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("general_information_list")
    List<GeneralInformationModel> generalInformationModelList;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GeneralInformationModel> getGeneralInformationModelList() {
        return generalInformationModelList;
    }
}
