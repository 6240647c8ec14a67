/*
 * Two lists of integers read from the delete and read keys; either list is null when its key is
 * missing.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class NotificationBroadcastStatusModel {
    @SerializedName("delete")
    ArrayList<Integer> delete;
    @SerializedName("read")
    ArrayList<Integer> read;

    public ArrayList<Integer> getDelete() {
        return delete;
    }

    public ArrayList<Integer> getRead() {
        return read;
    }
}
