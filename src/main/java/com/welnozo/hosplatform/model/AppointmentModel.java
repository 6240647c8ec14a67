/*
 * Gson-mapped appointment entry with string id, title and location and a long timestamp. A missing
 * timestamp reads 0, while missing strings read null.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentModel {
    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("location")
    String location;
    @SerializedName("timestamp")
    long timestamp;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
