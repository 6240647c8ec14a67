/*
 * Reply carrying the mobile configuration as a list of key and value string pairs, plus a code, a
 * status and a message.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MobileConfigResponse {
    @SerializedName("code")
    Integer code;
    @SerializedName("status")
    Boolean status;
    @SerializedName("message")
    String message;
    /**
     * Entries keep the order they had in the reply, so finding a value by its key means scanning
     * the list.
     */
    @SerializedName("mobile_configs")
    List<MobileConfigsData> mobileConfigs;

    public Integer getCode() {
        return code;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MobileConfigsData> getMobileConfigs() {
        return mobileConfigs;
    }
}
