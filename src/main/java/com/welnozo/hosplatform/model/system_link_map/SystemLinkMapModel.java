/*
 * Link and title string pair read by Gson; either one stays null when its key is missing.
 */
package com.welnozo.hosplatform.model.system_link_map;

import com.google.gson.annotations.SerializedName;

public class SystemLinkMapModel {
    @SerializedName("link")
    String link;
    @SerializedName("title")
    String title;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
