/*
 * Request body for adding a referral: patient identity, contact details, a referral source, a date
 * range and the hospital_code and username context. Gson sends each value as a string under its
 * snake_case key. The class only stores values and applies no validation or formatting. Dates such
 * as birth_date, from_date and to_date therefore go out exactly as the caller formats them.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class AddReferralBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("title_name")
    String titleName;
    @SerializedName("id_no")
    String idNo;
    @SerializedName("welfare")
    String welfare;
    @SerializedName("birth_date")
    String birthDate;
    @SerializedName("referral_from")
    String referralFrom;
    @SerializedName("email")
    String email;
    @SerializedName("mobile")
    String mobile;
    /**
     * A null here is left out of the JSON under Gson's default settings rather than sent as an
     * explicit null.
     */
    @SerializedName("other_detail")
    String otherDetail;
    @SerializedName("from_date")
    String fromDate;
    @SerializedName("to_date")
    String toDate;
    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("username")
    String username;

    /**
     * All fifteen parameters are Strings, so the compiler cannot catch two swapped arguments. Each
     * value lands in the field at the same position: the eleventh argument becomes other_detail
     * and the twelfth from_date.
     */
    public AddReferralBody(String hnNo, String firstName, String lastName, String titleName, String idNo, String welfare, String birthDate, String referralFrom, String email, String mobile, String otherDetail, String fromDate, String toDate, String hospitalCode, String username) {
        this.hnNo = hnNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.titleName = titleName;
        this.idNo = idNo;
        this.welfare = welfare;
        this.birthDate = birthDate;
        this.referralFrom = referralFrom;
        this.email = email;
        this.mobile = mobile;
        this.otherDetail = otherDetail;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.hospitalCode = hospitalCode;
        this.username = username;
    }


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

    public String getIdNo() {
        return idNo;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getReferralFrom() {
        return referralFrom;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtherDetail() {
        return otherDetail;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getUsername() {
        return username;
    }
}
