/*
 * Holds one hospital number under the key hn_no, set by the constructor and read-only afterwards.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class MedicalRightBody {
    @SerializedName("hn_no")
    String hnNo;

    public MedicalRightBody(String hnNo) {
        this.hnNo = hnNo;
    }


    public String getHnNo() {
        return hnNo;
    }
}
