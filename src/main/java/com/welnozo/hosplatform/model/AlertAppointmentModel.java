/*
 * Holds one appointment alert entry read by Gson from the keys id, order, name, is_check and
 * time_second. MasterDataResponse carries a list of these under appointment_alert, and the
 * accessors only copy the values in and out.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class AlertAppointmentModel {
    //คำสั่ง มาจาก Master Data
    @SerializedName("id")
    int alertId;
    @SerializedName("order")
    int alertOrder;
    @SerializedName("name")
    String alertName;
    /**
     * The false default stays when is_check is absent, because Gson builds the object through its
     * implicit no-argument constructor; setCheck writes this same field.
     */
    @SerializedName("is_check")
    boolean isCheck = false;
    @SerializedName("time_second")
    int timeSecond;


    public int getAlertId() {
        return alertId;
    }

    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }

    public int getAlertOrder() {
        return alertOrder;
    }

    public void setAlertOrder(int alertOrder) {
        this.alertOrder = alertOrder;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(int timeSecond) {
        this.timeSecond = timeSecond;
    }
}
