/*
 * Same shape and JSON keys as MedicalRightNewAppointmentModel, but a separate type. Gson fills it,
 * and the setters let callers change it afterwards.
 */
package com.welnozo.hosplatform.activity.new_appointment;

import com.google.gson.annotations.SerializedName;

public class RelateNewAppointmentModel {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    /**
     * An int, not a boolean, stored exactly as it is read.
     */
    @SerializedName("is_show_opt")
    int isShowOpt;
    @SerializedName("order")
    int order;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsShowOpt() {
        return isShowOpt;
    }

    public void setIsShowOpt(int isShowOpt) {
        this.isShowOpt = isShowOpt;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
