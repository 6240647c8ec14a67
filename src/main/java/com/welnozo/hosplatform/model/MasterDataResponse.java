/*
 * Holds the master-data response as Gson reads it: response code, status and message; reference
 * lists such as medical right types, system messages, appointment alerts, title names, queue
 * journeys, feature configs and link maps; and numeric limits and switches for referrals and new
 * appointments. Fields are package-private and have getters only, so code outside this package can
 * read them but not change them once parsed.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.activity.new_appointment.MedicalRightNewAppointmentModel;
import com.welnozo.hosplatform.activity.new_appointment.RelateNewAppointmentModel;
import com.welnozo.hosplatform.model.system_link_map.SystemLinkMapModel;

import java.util.List;

public class MasterDataResponse {

    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * current_date is held as a float, which holds integers exactly only up to 16777216; a larger
     * number comes back rounded, and near 1,700,000,000 adjacent floats are 128 apart.
     */
    @SerializedName("current_date")
    float currentDateMasterData;
    @SerializedName("medical_right_type")
    List<MedicalRightTypeModel> medicalRightTypeModelList;
    @SerializedName("parameter_version")
    int parameterVersion;
    @SerializedName("system_message")
    List<SystemMessageModel> systemMessageModelList;
    /**
     * The AlertAppointmentModel entries arrive in this list; any list field here stays null when
     * its key is missing, so callers must check before iterating.
     */
    @SerializedName("appointment_alert")
    List<AlertAppointmentModel> alertAppointmentModelList;
    @SerializedName("title_name")
    List<TitleNameModel> titleNameModelList;
    @SerializedName("pay_by_scb_link")
    String payByScbLink;

    /**
     * The int limits and sizes read 0 when their keys are absent; nothing here checks them, so a 0
     * or negative value reaches callers unchanged.
     */
    @SerializedName("drug_address_limit")
    int drugAddressLimit;
    @SerializedName("referrals_information")
    String referralsInformation;
    @SerializedName("register_new_patient_url")
    String registerNewPatientUrl;
    @SerializedName("referral_attach_image_limit")
    int referralAttachImageLimit;
    @SerializedName("referral_attach_image_size")
    int referralAttachImageSize;
    @SerializedName("edit_patient_url")
    String editPatientURL;
    @SerializedName("medical_right_new_appointment")
    List<MedicalRightNewAppointmentModel> medicalRightNewAppointmentModelList;
    @SerializedName("related_type")
    List<RelateNewAppointmentModel> relatedTypeList;
    @SerializedName("appointment_detail_limit")
    int appointmentDetailLimit;
    @SerializedName("appointment_detail_size")
    int appointmentDetailSize;
    @SerializedName("new_appointment_attach_image_limit")
    int newAppointmentAttachImageLimit;
    @SerializedName("new_appointment_attach_image_size")
    int newAppointmentAttachImageSize;
    /**
     * These flags default to true, and the defaults hold when the keys are absent because Gson
     * builds the object through the implicit no-argument constructor, which runs the initializers.
     */
    @SerializedName("new_appointment_enable_to_visit")
    boolean newAppointmentEnableToVisit = true;

    @SerializedName("new_appointment_enable_to_telemed")
    boolean newAppointmentEnableToTelemed = true;

    @SerializedName("queue_journey_list")
    List<QueueJourneyListModel> queueJourneyListModelList;

    @SerializedName("is_show_payment_button_at_queue_detail")
    boolean isShowPaymentButtonAtQueueDetail = true;


    @SerializedName("hospital_feature_config")
    List<HospitalFeatureConfigSet> hospitalFeatureConfig;

    @SerializedName("system_link_map")
    List<SystemLinkMapModel> SystemLinkMapModelList;

    /**
     * Integer wrapper that stays 0 when count_web_timeout is missing; getTimer unboxes it, so an
     * explicit JSON null stored here would make that call throw NullPointerException.
     */
    @SerializedName("count_web_timeout")
    Integer Timer = 0;

    public boolean isShowPaymentButtonAtQueueDetail() {
        return isShowPaymentButtonAtQueueDetail;
    }

    public boolean isNewAppointmentEnableToTelemed() {
        return newAppointmentEnableToTelemed;
    }

    public boolean isNewAppointmentEnableToVisit() {
        return newAppointmentEnableToVisit;
    }

    public List<QueueJourneyListModel> getQueueJourneyListModelList() {
        return queueJourneyListModelList;
    }

    public int getParameterVersion() {
        return parameterVersion;
    }

    public int getTimer() {
        return Timer;
    }

    public List<HospitalFeatureConfigSet> getHospitalFeatureConfig() {
        return hospitalFeatureConfig;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this response; the other list
     * getters behave the same way.
     */
    public List<SystemLinkMapModel> getSystemLinkMapModelList() {
        return SystemLinkMapModelList;
    }

    public float getCurrentDateMasterData() {
        return currentDateMasterData;
    }

    public String getReferralsInformation() {
        return referralsInformation;
    }

    public List<MedicalRightTypeModel> getMedicalRightTypeModelList() {
        return medicalRightTypeModelList;
    }

    /**
     * code, status and message come from the top-level keys of the same names; status is false
     * when that key is absent.
     */
    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SystemMessageModel> getSystemMessageModelList() {
        return systemMessageModelList;
    }

    public List<AlertAppointmentModel> getAlertAppointmentModelList() {
        return alertAppointmentModelList;
    }

    public List<TitleNameModel> getTitleNameModelList() {
        return titleNameModelList;
    }

    public String getRegisterNewPatientUrl() {
        return registerNewPatientUrl;
    }

    public String getPayByScbLink() {
        return payByScbLink;
    }

    public int getDrugAddressLimit() {
        return drugAddressLimit;
    }

    public int getReferralAttachImageLimit() {
        return referralAttachImageLimit;
    }

    public int getReferralAttachImageSize() {
        return referralAttachImageSize;
    }

    public String getEditPatientURL() {
        return editPatientURL;
    }

    public List<MedicalRightNewAppointmentModel> getMedicalRightNewAppointmentModelList() {
        return medicalRightNewAppointmentModelList;
    }

    /**
     * Returns relatedTypeList, which is read from the related_type key.
     */
    public List<RelateNewAppointmentModel> getRelateNewAppointmentModelList() {
        return relatedTypeList;
    }

    public int getAppointmentDetailLimit() {
        return appointmentDetailLimit;
    }

    public int getAppointmentDetailSize() {
        return appointmentDetailSize;
    }

    public int getNewAppointmentAttachImageLimit() {
        return newAppointmentAttachImageLimit;
    }

    public int getNewAppointmentAttachImageSize() {
        return newAppointmentAttachImageSize;
    }
}
