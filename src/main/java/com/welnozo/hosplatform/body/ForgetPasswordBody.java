/*
 * Holds a hospital number, an ID number and a birth date as plain strings, set once by the
 * constructor; the birth date goes out in whatever format the caller passed.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("id_no")
    String idNo;
    @SerializedName("birth_date")
    String birthDate;

    public ForgetPasswordBody(String hnNo, String idNo, String birthDate) {
        this.hnNo = hnNo;
        this.idNo = idNo;
        this.birthDate = birthDate;
    }


    public String getHnNo() {
        return hnNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getBirthDate() {
        return birthDate;
    }
}
