/*
 * Reply to a medical-right lookup, with a result code, a success flag, a message and the list of
 * MedicalRightModel entries.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MedicalRightResponse {
    /**
     * Code and status are primitives, so they default to 0 and false when absent, unlike the
     * wrapper types in some other replies.
     */
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("medical_right_list")
    List<MedicalRightModel> medicalRightModelList;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MedicalRightModel> getMedicalRightModelList() {
        return medicalRightModelList;
    }
}
