/*
 * Read-only Gson result: code and message describe the outcome, and data lists the items, each
 * pairing a base64 string with its type. There are no setters, and data is null when the JSON has
 * no data key.
 */
package com.welnozo.hosplatform.activity.appointment.reponse.view;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The full content of the requested attachments, base64 with its file type.
 */
public class AppointmentThumbnailFileViewModel {
    @SerializedName("code")
    int code;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<Item> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        @SerializedName("base64")
        String base64;
        @SerializedName("type")
        String type;

        public String getBase64() {
            return base64;
        }

        public String getType() {
            return type;
        }
    }
}
