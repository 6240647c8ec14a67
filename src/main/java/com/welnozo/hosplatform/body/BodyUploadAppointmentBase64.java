/*
 * Request body for one attachment upload. The file and its thumbnail each travel as a base64
 * string paired with a type string, alongside file_name, file_path, group, an active flag and the
 * appointment, hn_no, username and hospital_code context.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class BodyUploadAppointmentBase64 {
    @SerializedName("id")
    int id;
    @SerializedName("appointment_id")
    String appointmentId;
    /**
     * Base64 turns every 3 bytes into 4 characters, so a 3 MB file becomes a string of about 4
     * million characters, held in memory and sent whole.
     */
    @SerializedName("file_base64")
    String fileBase64;
    @SerializedName("file_type")
    String fileType;
    @SerializedName("thumbnail_base64")
    String thumbnailBase64;
    @SerializedName("thumbnail_type")
    String thumbnailType;
    @SerializedName("hn_no")
    String hn;
    /**
     * active is an int, not a boolean, so whatever number the caller passes is sent; like id it is
     * primitive and always written.
     */
    @SerializedName("active")
    int active;
    @SerializedName("file_name")
    String fileName;
    @SerializedName("file_path")
    String filePath;
    @SerializedName("group")
    String group;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    /**
     * Thirteen parameters in field order, eleven of them Strings, so swapping two such as fileType
     * and thumbnailBase64 still compiles.
     */
    public BodyUploadAppointmentBase64(int id, String appointmentId, String fileBase64, String fileType, String thumbnailBase64, String thumbnailType, String hn, int active, String fileName, String filePath, String group, String username, String hospitalCode) {
        this.id = id;
        this.appointmentId = appointmentId;
        this.fileBase64 = fileBase64;
        this.fileType = fileType;
        this.thumbnailBase64 = thumbnailBase64;
        this.thumbnailType = thumbnailType;
        this.hn = hn;
        this.active = active;
        this.fileName = fileName;
        this.filePath = filePath;
        this.group = group;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public int getId() {
        return id;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public String getFileType() {
        return fileType;
    }

    public String getThumbnailBase64() {
        return thumbnailBase64;
    }

    public String getThumbnailType() {
        return thumbnailType;
    }

    public String getHn() {
        return hn;
    }

    public int getActive() {
        return active;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getGroup() {
        return group;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
