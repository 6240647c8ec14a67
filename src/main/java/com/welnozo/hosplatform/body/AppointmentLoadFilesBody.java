/*
 * Request body naming one appointment plus hn_no, login_name and hospital_code. The field hn goes
 * out as hn_no and loginName as login_name, a different key from the username in
 * AppointmentListBody and AppointmentDetailBody.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class AppointmentLoadFilesBody {
    @SerializedName("appointment_id")
    String appointmentId;
    @SerializedName("hn_no")
    String hn;
    @SerializedName("login_name")
    String loginName;
    @SerializedName("hospital_code")
    String hospitalCode;

    public AppointmentLoadFilesBody(String appointmentId, String hn, String loginName, String hospitalCode) {
        this.appointmentId = appointmentId;
        this.hn = hn;
        this.loginName = loginName;
        this.hospitalCode = hospitalCode;
    }


    public String getAppointmentId() {
        return appointmentId;
    }

    public String getHn() {
        return hn;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
