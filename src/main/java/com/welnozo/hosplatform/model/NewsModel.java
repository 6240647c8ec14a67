/*
 * One news entry with a display name, a link and an image URL, all kept as the strings from the
 * reply.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class NewsModel {
    @SerializedName("name")
    String name;
    @SerializedName("link")
    String link;
    @SerializedName("image_url")
    String imageUrl;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
