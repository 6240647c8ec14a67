/*
 * Reply holding one ReferralDetail under referral_detail, plus a code, a success flag and a
 * message; the ReferralDetail type comes from the referrals dao package.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.activity.referrals.dao.ReferralDetail;

public class ReferralDetailResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * This field is null when the reply has no referral_detail key.
     */
    @SerializedName("referral_detail")
    ReferralDetail referralDetail;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ReferralDetail getReferralDetail() {
        return referralDetail;
    }
}
