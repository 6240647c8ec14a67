/*
 * Reply listing ReferralModel rows from referral_list, with a code, a success flag and a message;
 * a missing code reads as 0 and a missing status as false.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ReferralsResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("referral_list")
    List<ReferralModel> referralModelList;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ReferralModel> getReferralModelList() {
        return referralModelList;
    }
}
