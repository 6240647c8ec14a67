/*
 * Holds the fields of a new-appointment request and lets Gson turn them into a JSON body. Each
 * JSON key comes from the field's @SerializedName, so the Java names can change without touching
 * the wire format. The single constructor fills every field at once; there are no setters, and the
 * getters only hand back what was stored. Every value, flags and dates included, is a String, so
 * the class does no parsing, range checks or date validation before the data is sent.
 */
package com.welnozo.hosplatform.activity.new_appointment.body;

import com.google.gson.annotations.SerializedName;

public class CreateNewAppointmentBody {
    /**
     * The patient's identity fields come first, then the contact person's, each under its own
     * snake_case key in one flat object.
     */
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("title_name")
    String titleName;
    @SerializedName("medical_welfare")
    String medicalWelfare;
    @SerializedName("right_desc_opt")
    String rightDescOpt;
    @SerializedName("contact_firstname")
    String contactFirstname;
    @SerializedName("contact_lastname")
    String contactLastname;
    @SerializedName("contact_mobile")
    String contactMobile;
    @SerializedName("contact_relate")
    String contactRelate;
    @SerializedName("relate_desc_opt")
    String relateDescOpt;
    @SerializedName("clinic_type")
    String clinicType;
    /**
     * The IPD flag is sent as a JSON string, not a boolean, so whatever text the caller passes
     * goes out unchanged.
     */
    @SerializedName("is_ipd")
    String isIpd;
    @SerializedName("email")
    String email;
    @SerializedName("mobile_no")
    String mobileNo;
    @SerializedName("more_info")
    String moreInfo;
    /**
     * The from and to dates are plain text here; nothing in this class checks their format or that
     * the first comes before the second.
     */
    @SerializedName("from_date")
    String fromDate;
    @SerializedName("to_date")
    String toDate;
    @SerializedName("appointment_type")
    String appointmentType;
    @SerializedName("service_delivery_location")
    String serviceDeliveryLocation;
    @SerializedName("clinic")
    String clinic;
    @SerializedName("symptom")
    String symptom;
    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("username")
    String username;

    /**
     * All 24 parameters are Strings taken by position, so swapping two arguments, for example
     * firstName and lastName, still compiles but sends the values under the wrong keys. A null
     * argument leaves that field null, and Gson's default settings leave a null field out of the
     * JSON rather than writing it as null.
     */
    public CreateNewAppointmentBody(String hnNo, String firstName, String lastName, String titleName, String medicalWelfare, String rightDescOpt, String contactFirstname, String contactLastname, String contactMobile, String contactRelate, String relateDescOpt, String clinicType, String isIpd, String email, String mobileNo, String moreInfo, String fromDate, String toDate, String appointmentType, String serviceDeliveryLocation, String clinic, String symptom, String hospitalCode, String username) {
        this.hnNo = hnNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.titleName = titleName;
        this.medicalWelfare = medicalWelfare;
        this.rightDescOpt = rightDescOpt;
        this.contactFirstname = contactFirstname;
        this.contactLastname = contactLastname;
        this.contactMobile = contactMobile;
        this.contactRelate = contactRelate;
        this.relateDescOpt = relateDescOpt;
        this.clinicType = clinicType;
        this.isIpd = isIpd;
        this.email = email;
        this.mobileNo = mobileNo;
        this.moreInfo = moreInfo;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.appointmentType = appointmentType;
        this.serviceDeliveryLocation = serviceDeliveryLocation;
        this.clinic = clinic;
        this.symptom = symptom;
        this.hospitalCode = hospitalCode;
        this.username = username;
    }


    /**
     * Each getter returns the stored reference as is; because the fields are package-private, only
     * the constructor and code in this package can change them.
     */
    public String getHnNo() {
        return hnNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getMedicalWelfare() {
        return medicalWelfare;
    }

    public String getRightDescOpt() {
        return rightDescOpt;
    }

    public String getContactFirstname() {
        return contactFirstname;
    }

    public String getContactLastname() {
        return contactLastname;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactRelate() {
        return contactRelate;
    }

    public String getRelateDescOpt() {
        return relateDescOpt;
    }

    public String getClinicType() {
        return clinicType;
    }

    public String getIsIpd() {
        return isIpd;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getServiceDeliveryLocation() {
        return serviceDeliveryLocation;
    }

    public String getClinic() {
        return clinic;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getUsername() {
        return username;
    }
}
