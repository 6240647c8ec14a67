/*
 * Plain holder of a link and its title that Gson maps to and from JSON under the keys link and
 * title.
 */
package com.welnozo.hosplatform.database.system_link_map;

import com.google.gson.annotations.SerializedName;

public class DBSystemLinkMapModel {
    @SerializedName("link")
    String link;
    @SerializedName("title")
    String title;

    /**
     * Leaves both fields null.
     */
    public DBSystemLinkMapModel() {
    }

    public DBSystemLinkMapModel(String link, String title) {
        this.link = link;
        this.title = title;
    }


    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
