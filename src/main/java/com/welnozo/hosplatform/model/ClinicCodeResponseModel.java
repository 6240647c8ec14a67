/*
 * Carries a clinic-code lookup result: the code, status and message, plus flags and status strings
 * that Gson reads from camelCase keys.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClinicCodeResponseModel {

    @Expose
    @SerializedName("allowSetReceiveDrugChannel")
    private Boolean allowSetReceiveDrugChannel;


    @Expose
    @SerializedName("isRequiredAcceptTerm")
    private Boolean isRequireAcceptTermTelemed;


    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;

    @Expose
    @SerializedName("allowCheckin")
    private String allowCheckin;

    @Expose
    @SerializedName("postponeStatus")
    private String postponeStatus;

    @Expose
    @SerializedName("postponeCancelStatus")
    private String postponeCancelStatus;

    /**
     * Unboxes the Boolean to boolean, so it throws NullPointerException when
     * allowSetReceiveDrugChannel was absent from the JSON; getIsRequireAcceptTermTelemed does the
     * same with its field.
     */
    public boolean getAllowSetReceiveDrugChannel() {
        return allowSetReceiveDrugChannel;
    }

    public boolean getIsRequireAcceptTermTelemed() {
        return isRequireAcceptTermTelemed;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the allowCheckin text as received, so callers compare its value as a string rather
     * than test a boolean.
     */
    public String isAllowCheckin() {
        return allowCheckin;
    }

    public void setAllowCheckin(String allowCheckin) {
        this.allowCheckin = allowCheckin;
    }

    public String getPostponeStatus() {
        return postponeStatus;
    }

    public void setPostponeStatus(String postponeStatus) {
        this.postponeStatus = postponeStatus;
    }

    public String getPostponeCancelStatus() {
        return postponeCancelStatus;
    }

    public void setPostponeCancelStatus(String postponeCancelStatus) {
        this.postponeCancelStatus = postponeCancelStatus;
    }
}
