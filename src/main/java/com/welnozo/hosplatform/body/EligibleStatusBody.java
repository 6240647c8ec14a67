/*
 * Five strings fixed by the constructor and read back through getters; there are no setters, so
 * changing a value means building a new instance.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class EligibleStatusBody {
    @SerializedName("appointment_id")
    String appointmentId;
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("status")
    String status;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    /**
     * Every parameter is a String, so swapping two arguments, say hnNo and username, still
     * compiles and sends each value under the other's key.
     */
    public EligibleStatusBody(String appointmentId, String hnNo, String status, String username, String hospitalCode) {
        this.appointmentId = appointmentId;
        this.hnNo = hnNo;
        this.status = status;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getAppointmentId() {
        return appointmentId;
    }

    public String getHnNo() {
        return hnNo;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
