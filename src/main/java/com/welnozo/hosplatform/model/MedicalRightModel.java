/*
 * One entry of a medical-right list, read by Gson from snake_case keys into fields that keep the
 * raw string values; only is_cash becomes a boolean.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class MedicalRightModel {
    /**
     * This is a primitive boolean, so a missing is_cash key reads as false; the getter is named
     * isCash to match.
     */
    @SerializedName("is_cash")
    boolean cash;
    @SerializedName("medical_right")
    String medicalRight;
    @SerializedName("medical_right_process_info")
    String medicalRightProcessInfo;
    @SerializedName("full_name")
    String fullName;
    /**
     * Age and date_of_birth are kept as the server's strings, and nothing here parses or checks
     * them.
     */
    @SerializedName("age")
    String age;
    @SerializedName("id_card_no")
    String idCardNo;
    @SerializedName("patient_right_status")
    String patientRightStatus;
    @SerializedName("date_of_birth")
    String dateOfBirth;
    @SerializedName("sex")
    String sex;
    /**
     * The expiry and apply dates are also plain strings, so any comparison has to parse them
     * first.
     */
    @SerializedName("expiry_date")
    String expiryDate;
    @SerializedName("apply_date")
    String applyDate;
    @SerializedName("hospital_name")
    String hospitalName;

    public boolean isCash() {
        return cash;
    }

    public String getMedicalRight() {
        return medicalRight;
    }

    public String getMedicalRightProcessInfo() {
        return medicalRightProcessInfo;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAge() {
        return age;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getPatientRightStatus() {
        return patientRightStatus;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getSex() {
        return sex;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getHospitalName() {
        return hospitalName;
    }
}
