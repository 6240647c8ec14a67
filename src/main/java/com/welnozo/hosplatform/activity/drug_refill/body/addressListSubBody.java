/*
 * One element of the cancel body's address_list, serialized as {"mobile": ...}.
 */
package com.welnozo.hosplatform.activity.drug_refill.body;

import com.google.gson.annotations.SerializedName;

public class addressListSubBody {
    @SerializedName("mobile")
    String mobile;

    public addressListSubBody(String mobile) {
        this.mobile = mobile;
    }


    public String getMobile() {
        return mobile;
    }
}
