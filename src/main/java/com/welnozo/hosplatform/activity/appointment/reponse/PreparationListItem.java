/*
 * Read-only Gson item with a sequence number, subject, display link, URL and description. seq is a
 * primitive int, so an absent key reads as 0, while absent text fields read as null.
 */
package com.welnozo.hosplatform.activity.appointment.reponse;

import com.google.gson.annotations.SerializedName;

public class PreparationListItem {
    @SerializedName("seq")
    int seq;
    @SerializedName("subject")
    String subject;
    @SerializedName("display_link")
    String displayLink;
    @SerializedName("url")
    String url;
    @SerializedName("description")
    String description;

    public int getSeq() {
        return seq;
    }

    public String getSubject() {
        return subject;
    }

    public String getDisplayLink() {
        return displayLink;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
