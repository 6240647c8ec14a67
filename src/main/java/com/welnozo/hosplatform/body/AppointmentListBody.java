/*
 * Request body carrying the hn_no, username and hospital_code strings, which several other bodies
 * here also carry; by default Gson leaves out any of them that is null.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class AppointmentListBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    public AppointmentListBody(String hnNo, String username, String hospitalCode) {
        this.hnNo = hnNo;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getHnNo() {
        return hnNo;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
