/*
 * Carries one attachment thumbnail: its id, uri, base64 content and type, extension, group and two
 * status flags. It can travel between Android components as a Parcelable, but only uri, extension
 * and group are written to the Parcel and read back. An instance rebuilt from a Parcel therefore
 * has id 0, null base64 fields and both flags false.
 */
package com.welnozo.hosplatform.activity.appointment.reponse;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentThumbnailFilesModel implements Parcelable {

    int id;
    String uri;
    String base64;
    String base64_type;
    String extension;
    String group;
    boolean isUploaded;
    boolean isNewAppointment;

    /**
     * The parameter order puts isUploaded before group, which differs from the field order, so
     * positional arguments must follow this signature.
     */
    public AppointmentThumbnailFilesModel(int id, String uri, String base64, String base64_type
            , String extension, boolean isUploaded, String group, boolean isNewAppointment) {
        this.id = id;
        this.uri = uri;
        this.base64 = base64;
        this.base64_type = base64_type;
        this.extension = extension;
        this.isUploaded = isUploaded;
        this.group = group;
        this.isNewAppointment = isNewAppointment;
    }

    /**
     * Reads uri, extension, group in exactly the order writeToParcel writes them; the other fields
     * keep Java defaults.
     */
    public AppointmentThumbnailFilesModel(Parcel in) {
        uri = in.readString();
        extension = in.readString();
        group = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<AppointmentThumbnailFilesModel> CREATOR = new Creator<AppointmentThumbnailFilesModel>() {
        @Override
        public AppointmentThumbnailFilesModel createFromParcel(Parcel in) {
            return new AppointmentThumbnailFilesModel(in);
        }

        @Override
        public AppointmentThumbnailFilesModel[] newArray(int size) {
            return new AppointmentThumbnailFilesModel[size];
        }
    };

    public String getGroup() {
        return group;
    }

    public int getId() {
        return id;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    /**
     * The only mutator; every other field is fixed at construction.
     */
    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public String getBase64() {
        return base64;
    }

    public String getUri() {
        return uri;
    }

    public String getBase64_type() {
        return base64_type;
    }

    public String getExtension() {
        return extension;
    }

    public boolean isNewAppointment() {
        return isNewAppointment;
    }

    /**
     * The write order must stay in step with the Parcel constructor, so a new field has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
        parcel.writeString(this.extension);
        parcel.writeString(this.group);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
