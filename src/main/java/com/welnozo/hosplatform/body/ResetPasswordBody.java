/*
 * Pairs a hospital number with a password string, both fixed by the constructor; the password is
 * held and returned exactly as given.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("password")
    String password;

    public ResetPasswordBody(String hnNo, String password) {
        this.hnNo = hnNo;
        this.password = password;
    }


    public String getHnNo() {
        return hnNo;
    }

    public String getPassword() {
        return password;
    }
}
