/*
 * Title and message pair read from the conference_title and conference_message keys; both stay
 * null when absent.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class NotifyDescMissCallModel {
    @SerializedName("conference_title")
    String conferenceTitle;
    @SerializedName("conference_message")
    String conferenceMessage;

    public String getConferenceTitle() {
        return conferenceTitle;
    }

    public String getConferenceMessage() {
        return conferenceMessage;
    }
}
