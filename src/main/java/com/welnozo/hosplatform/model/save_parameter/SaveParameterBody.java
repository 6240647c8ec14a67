/*
 * Request body filled through its constructor and turned into JSON by Gson; it has no getters, and
 * its fields are package-private.
 */
package com.welnozo.hosplatform.model.save_parameter;

import com.google.gson.annotations.SerializedName;

public class SaveParameterBody {
    @SerializedName("menu_id")
    String menuId;
    @SerializedName("url")
    String url;
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("username")
    String username;
    /** JSON text of the parameters picked from the URL, e.g. {"mrn":"1"}. */
    @SerializedName("body_json")
    String bodyJson;

    /**
     * The constructor takes every field in declaration order, and under Gson's default settings a
     * null argument leaves that key out of the JSON.
     */
    public SaveParameterBody(String menuId, String url, String hnNo, String hospitalCode, String username, String bodyJson) {
        this.menuId = menuId;
        this.url = url;
        this.hnNo = hnNo;
        this.hospitalCode = hospitalCode;
        this.username = username;
        this.bodyJson = bodyJson;
    }
}
