/*
 * Uses the same keys as AppointmentLoadFilesBody plus data_id_display, a list of DataIdDisplayBody
 * entries that Gson writes as a JSON array in list order.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.activity.appointment.reponse.DataIdDisplayBody;
import java.util.List;

public class AppointmentLoadViewFilesBody {
    @SerializedName("appointment_id")
    String appointmentId;
    @SerializedName("hn_no")
    String hn;
    @SerializedName("data_id_display")
    List<DataIdDisplayBody> dataIdDisplay;
    @SerializedName("login_name")
    String loginName;
    @SerializedName("hospital_code")
    String hospitalCode;

    public AppointmentLoadViewFilesBody(String appointmentId, String hn, List<DataIdDisplayBody> dataIdDisplay, String loginName, String hospitalCode) {
        this.appointmentId = appointmentId;
        this.hn = hn;
        // The list reference is stored as given, so changes to the caller's list before
        // serialization change what is sent. An empty list goes out as an empty array, and by
        // default Gson leaves out a null one.
        this.dataIdDisplay = dataIdDisplay;
        this.loginName = loginName;
        this.hospitalCode = hospitalCode;
    }


    public String getAppointmentId() {
        return appointmentId;
    }

    public String getHn() {
        return hn;
    }

    public List<DataIdDisplayBody> getDataIdDisplay() {
        return dataIdDisplay;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
