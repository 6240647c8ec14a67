/*
 * Gson target holding one string read from the home_background_image key, null if the key is
 * absent.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class MasterThemeBackground {
    @SerializedName("home_background_image")
    String homeBackgroundImage;

    public String getHomeBackgroundImage() {
        return homeBackgroundImage;
    }
}
