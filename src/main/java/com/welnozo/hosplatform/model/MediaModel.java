/*
 * Gson target holding a single url string from the reply.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class MediaModel {
    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }
}
