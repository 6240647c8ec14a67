/*
 * Gson maps one postcode entry and reads both id and post_code as strings, each null when its key
 * is absent.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response.postcode;

import com.google.gson.annotations.SerializedName;

public class PostCodeItem {
    @SerializedName("id")
    String id;
    @SerializedName("post_code")
    String postCode;

    public String getId() {
        return id;
    }

    public String getPostCode() {
        return postCode;
    }
}
