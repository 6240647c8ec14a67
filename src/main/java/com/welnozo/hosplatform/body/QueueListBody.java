/*
 * Holds a hospital number, a hospital code and a username, all fixed by the constructor.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class QueueListBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("username")
    String username;

    /**
     * The three String parameters are positional, so passing hospitalCode and username in swapped
     * order compiles but sends each under the other's key.
     */
    public QueueListBody(String hnNo, String hospitalCode, String username) {
        this.hnNo = hnNo;
        this.hospitalCode = hospitalCode;
        this.username = username;
    }


    public String getHnNo() {
        return hnNo;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getUsername() {
        return username;
    }
}
