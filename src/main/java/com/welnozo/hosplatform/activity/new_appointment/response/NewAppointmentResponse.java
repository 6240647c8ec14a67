/*
 * Gson target for the appointment list: the usual code, status and message, plus
 * new_appointment_list read into NewAppointmentModel rows. If that key is absent, the list getter
 * returns null, not an empty list.
 */
package com.welnozo.hosplatform.activity.new_appointment.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewAppointmentResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("new_appointment_list")
    List<NewAppointmentModel> newAppointmentModelList;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewAppointmentModel> getNewAppointmentModelList() {
        return newAppointmentModelList;
    }
}
