/*
 * Gson model for the latest appointment carried by HomeDataResponse: title, location, date, time
 * and appointment type. All five are kept as strings exactly as received, so the date and time are
 * not parsed into any time type here, and each reads null when its key is missing.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class LastAppointmentModel {
    @SerializedName("appointment_title")
    String appointmentTitle;
    @SerializedName("location")
    String location;
    @SerializedName("appointment_date")
    String appointmentDate;
    @SerializedName("time")
    String time;
    @SerializedName("type_of_appointment")
    String typeOfAppointment;

    public String getAppointmentTitle() {
        return appointmentTitle;
    }

    public String getLocation() {
        return location;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getTime() {
        return time;
    }

    public String getTypeOfAppointment() {
        return typeOfAppointment;
    }
}
