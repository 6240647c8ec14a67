/*
 * Wraps a single verify_code string as a JSON body; by default Gson drops a null code, leaving an
 * empty object.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class BodyVerifyCode {
    @SerializedName("verify_code")
    String verifyCode;

    public BodyVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }


    public String getVerifyCode() {
        return verifyCode;
    }
}
