/*
 * Gson body carrying a single int id, fixed by the constructor with no setter.
 */
package com.welnozo.hosplatform.activity.appointment.reponse;

import com.google.gson.annotations.SerializedName;

public class DataIdDisplayBody {
    @SerializedName("id")
    int id;

    public DataIdDisplayBody(int id) {
        this.id = id;
    }


    public int getId() {
        return id;
    }
}
