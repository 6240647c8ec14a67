/*
 * Holds one contact person as parsed from JSON, with a name, a relation and a list of phone
 * numbers, and carries it between Android components as a Parcelable. Gson fills the fields by the
 * serialized keys. The Parcel constructor and writeToParcel must keep the same field order, so any
 * added field needs a matching read and write at the same position.
 */
package com.welnozo.hosplatform.activity.setting.profileContact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactInformationModel implements Parcelable {

    @SerializedName("contact_person_name")
    String person_name;

    @SerializedName("contact_person_relation")
    String person_relation;


    @SerializedName("contact_phone_number_list")
    List<ContactPhoneNumberModel> contactphonenumberModel;


    /**
     * Reads in the order writeToParcel writes: name, relation, then the phone list, whose elements
     * are rebuilt through the ContactPhoneNumberModel class loader.
     */
    protected ContactInformationModel(Parcel in) {
        person_name = in.readString();
        person_relation = in.readString();
        contactphonenumberModel = in.readArrayList(ContactPhoneNumberModel.class.getClassLoader());
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPerson_relation() {
        return person_relation;
    }

    public void setPerson_relation(String person_relation) {
        this.person_relation = person_relation;
    }

    public List<ContactPhoneNumberModel> getContactphonenumberModel() {
        return contactphonenumberModel;
    }

    public void setContactphonenumberModel(List<ContactPhoneNumberModel> contactphonenumberModel) {
        this.contactphonenumberModel = contactphonenumberModel;
    }

    /**
     * Static accessor for the same CREATOR that Android uses to rebuild this model from a Parcel.
     */
    public static Creator<ContactInformationModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<ContactInformationModel> CREATOR = new Creator<ContactInformationModel>() {
        @Override
        public ContactInformationModel createFromParcel(Parcel in) {
            return new ContactInformationModel(in);
        }

        @Override
        public ContactInformationModel[] newArray(int size) {
            return new ContactInformationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(person_name);
        dest.writeString(person_relation);
        // The list is written with type information for each element, which is why the reader
        // needs a class loader; a null list comes back as null.
        dest.writeList(contactphonenumberModel);
    }


}
