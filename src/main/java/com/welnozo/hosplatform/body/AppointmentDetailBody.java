/*
 * Request body that names one appointment by appointment_id and appointment_type_code, together
 * with a noti_id and the hn_no, username and hospital_code context. Gson writes each field under
 * the key in its annotation.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetailBody {
    @SerializedName("appointment_id")
    String appointmentId;
    /**
     * The field is named notificationId but goes out as noti_id; as an int it is always written,
     * so passing 0 sends 0 rather than leaving the key out.
     */
    @SerializedName("noti_id")
    int notificationId;
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("appointment_type_code")
    String appointmentTypeCode;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public AppointmentDetailBody(String appointmentId, int notificationId, String hnNo, String appointmentTypeCode, String username, String hospitalCode) {
        this.appointmentId = appointmentId;
        this.notificationId = notificationId;
        this.hnNo = hnNo;
        this.appointmentTypeCode = appointmentTypeCode;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getAppointmentId() {
        return appointmentId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getHnNo() {
        return hnNo;
    }

    public String getAppointmentTypeCode() {
        return appointmentTypeCode;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
