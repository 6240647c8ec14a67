/*
 * One summary row of the appointment list, read by Gson and exposed through plain getters.
 */
package com.welnozo.hosplatform.activity.new_appointment.response;

import com.google.gson.annotations.SerializedName;

public class NewAppointmentModel {
    /**
     * This row shares the request_id key and int type with NewAppointmentDetailModel.
     */
    @SerializedName("request_id")
    int requestId;
    @SerializedName("create_date")
    String createDate;
    @SerializedName("medical_welfare")
    String medicalWelfare;
    @SerializedName("clinic_type")
    String clinicType;
    @SerializedName("appointment_type")
    String appointmentType;
    /**
     * Here status is the request's status text, a String, unlike the boolean status flag of the
     * response envelopes.
     */
    @SerializedName("status")
    String status;

    public int getRequestId() {
        return requestId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMedicalWelfare() {
        return medicalWelfare;
    }

    public String getClinicType() {
        return clinicType;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getStatus() {
        return status;
    }
}
