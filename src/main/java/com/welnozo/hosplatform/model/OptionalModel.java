/*
 * Gson target holding one string from the place_holder key, null if the key is absent.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class OptionalModel {
    @SerializedName("place_holder")
    String placeHolder;

    public String getPlaceHolder() {
        return placeHolder;
    }
}
