/*
 * Carries the old and new password as plain strings under old_password and new_password; the class
 * holds them as given and applies no rule to either.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordBody {
    @SerializedName("old_password")
    String oldPassword;
    @SerializedName("new_password")
    String newPassword;

    public ChangePasswordBody(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }


    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
