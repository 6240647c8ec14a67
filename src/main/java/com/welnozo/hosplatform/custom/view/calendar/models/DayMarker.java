package com.welnozo.hosplatform.custom.view.calendar.models;

/** A mark on one calendar day, e.g. an appointment on that day. */
public class DayMarker {

    private final String id;
    private final long timestamp;

    public DayMarker(String id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
