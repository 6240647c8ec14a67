/*
 * One drug line from the detail reply, filled by Gson. All ten fields are Strings, including the
 * quantities issQTY and ordQTY and the isSend value. Any numeric or yes/no use has to parse the
 * String and check it for null first.
 */
package com.welnozo.hosplatform.activity.drug_refill.response.detail;

import com.google.gson.annotations.SerializedName;

public class DrugDataItem {
    @SerializedName("drugCode")
    String drugCode;
    @SerializedName("name")
    String name;
    @SerializedName("st")
    String st;
    @SerializedName("issQTY")
    String issQTY;
    @SerializedName("ordQTY")
    String ordQTY;
    @SerializedName("ned")
    String ned;
    @SerializedName("ed")
    String ed;
    @SerializedName("moodcode")
    String moodcode;
    @SerializedName("coldStorage")
    String coldStorage;
    /**
     * A String, not a boolean, so compare its text rather than its truth value.
     */
    @SerializedName("isSend")
    String isSend;

    public String getDrugCode() {
        return drugCode;
    }

    public String getName() {
        return name;
    }

    public String getSt() {
        return st;
    }

    public String getIssQTY() {
        return issQTY;
    }

    public String getOrdQTY() {
        return ordQTY;
    }

    public String getNed() {
        return ned;
    }

    public String getEd() {
        return ed;
    }

    public String getMoodcode() {
        return moodcode;
    }

    public String getColdStorage() {
        return coldStorage;
    }

    public String getIsSend() {
        return isSend;
    }
}
