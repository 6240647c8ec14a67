/*
 * Holds a profile image as a Base64 string plus its file name and type, with the hospital code and
 * username, all set through setters and null until set. The whole encoded image sits in memory in
 * imageBase64, about a third larger than the raw bytes.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class UserUploadProfileBody {
    @SerializedName("filename")
    String filename;
    @SerializedName("type")
    String type;
    @SerializedName("image_base64")
    String imageBase64;
    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("username")
    String username;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
