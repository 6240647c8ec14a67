/*
 * One key and value pair from mobile_configs; the value is held as a String, whatever it encodes.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class MobileConfigsData {
    @SerializedName("key")
    String key;
    @SerializedName("value")
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
