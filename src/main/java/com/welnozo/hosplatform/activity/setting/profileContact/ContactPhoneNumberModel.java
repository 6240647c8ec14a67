/*
 * Holds one phone entry, a type label and a number, filled by Gson from the shown JSON keys and
 * carried inside ContactInformationModel's phone list as a Parcelable.
 */
package com.welnozo.hosplatform.activity.setting.profileContact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactPhoneNumberModel  implements Parcelable {

    @SerializedName("phone_type")
    String phone_type;

    @SerializedName("phone_number")
    String phone_number;


    /**
     * Field order here mirrors writeToParcel, type first and then number; changing only one side
     * would put the number into the type field.
     */
    protected ContactPhoneNumberModel(Parcel in) {
        phone_type = in.readString();
        phone_number = in.readString();
    }

    public static final Creator<ContactPhoneNumberModel> CREATOR = new Creator<ContactPhoneNumberModel>() {
        @Override
        public ContactPhoneNumberModel createFromParcel(Parcel in) {
            return new ContactPhoneNumberModel(in);
        }

        @Override
        public ContactPhoneNumberModel[] newArray(int size) {
            return new ContactPhoneNumberModel[size];
        }
    };

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these two writes is the order the Parcel constructor reads them back.
        dest.writeString(phone_type);
        dest.writeString(phone_number);
    }
}
