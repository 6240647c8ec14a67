/*
 * Holds one file entry for a new appointment: a url, a uri, an extension, a group name and an
 * upload flag. All five are set in the constructor, and only the upload flag can change afterward,
 * through setUpload.
 */
package com.welnozo.hosplatform.activity.new_appointment.response;

import java.io.Serializable;

public class NewAppointmentFilesModel implements Serializable {

    String uri;
    String url;
    String group;
    String extension;
    boolean isUpload;

    /**
     * Parameter order is url, uri, extension, group, which differs from the field order, so
     * callers passing positional strings must follow this order.
     */
    public NewAppointmentFilesModel(String url, String uri, String extension, String group, boolean isUpload) {
        this.url = url;
        this.uri = uri;
        this.extension = extension;
        this.group = group;
        this.isUpload = isUpload;
    }

    public String getUrl(){
        return url;
    }

    public String getExtension(){
        return extension;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public boolean isUpload(){
        return isUpload;
    }

    public String getUri() { return uri; }

    public String getGroup() {
        return group;
    }
}
