/*
 * Describes one notification entry as Gson reads it. It holds the id, read flag, type, group,
 * categories, action and theme text. It also holds separate nested description objects for
 * appointment, payment, queue, conference, missed call, appointment update request, drug refill
 * and general notifications. Each nested object sits under its own key and stays null when that
 * key is absent, so callers must null-check a nested object before reading it.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationDescModel {

    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("notify_desc_appointment")
    NotifyDescAppointmentModel notifyDescAppointment;
    @SerializedName("notify_desc_payment")
    NotifyDescPaymentModel notifyDescPayment;
    @SerializedName("notify_desc_queue")
    NotifyDescQueueModel notifyDescQueue;
    /**
     * The notify_desc_conference key fills this NotificationDescTelemed field, so conference data
     * is read through getNotificationDescTelemed.
     */
    @SerializedName("notify_desc_conference")
    NotificationDescTelemed notificationDescTelemed;

    @SerializedName("notify_desc_miss_call")
    NotifyDescMissCallModel notifyDescMissCallModel;

    @SerializedName("notify_desc_appointment_req_update")
    NotifyDescAppointmentReqUpdateModel notifyDescAppointmentReqUpdate;

    @SerializedName("notify_desc_drug_refill")
    NotifyDescDrugRefill notifyDescDrugRefill;

    @SerializedName("notify_desc_general")
    NotifyDescGeneral notifyDescGeneral;

    @SerializedName("notify_action")
    String notifyAction;

    /**
     * Boolean wrappers, so an absent is_required_login or is_required_kyc stays null, which is
     * distinct from false; unboxing one in a boolean test then throws NullPointerException.
     */
    @SerializedName("is_required_login")
    Boolean isRequiredLogin;

    @SerializedName("is_required_kyc")
    Boolean isRequiredKyc;

    @SerializedName("notify_group")
    String notifyGroup;

    /**
     * Gson fills this with an ArrayList of strings; the getter hands back that same list, so a
     * caller's changes alter this object.
     */
    @SerializedName("notify_category")
    ArrayList<String> notifyCategory;

    @SerializedName("theme_config")
    String themeConfig;

    /**
     * notiId holds the JSON id and is 0 when the key is missing; isRead is false in the same case.
     */
    @SerializedName("id")
    int notiId;
    @SerializedName("is_read")
    boolean isRead;
    @SerializedName("notify_type")
    String notifyType;

    /**
     * Returns notifyDescGeneral, which is read from notify_desc_general; this field has no setter.
     */
    public NotifyDescGeneral getNotifyDescGeneralPersonal() {
        return notifyDescGeneral;
    }


    public ArrayList<String> getNotifyCategory() {
        return notifyCategory;
    }

    public String getThemeConfig() {
        return themeConfig;
    }

    public String getNotifyAction() {
        return notifyAction;
    }

    public Boolean getIsRequiredLogin() {
        return isRequiredLogin;
    }

    public Boolean getIsRequiredKyc() {
        return isRequiredKyc;
    }

    public String getNotifyGroup() {
        return notifyGroup;
    }

    /**
     * createDate is declared among the methods, but Gson matches it by its annotation like the
     * other fields; the date stays as raw text.
     */
    @SerializedName("create_date")
    String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getHnNo() {
        return hnNo;
    }

    public void setHnNo(String hnNo) {
        this.hnNo = hnNo;
    }

    public int getNotiId() {
        return notiId;
    }

    public void setNotiId(int notiId) {
        this.notiId = notiId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public NotifyDescAppointmentModel getNotifyDescAppointment() {
        return notifyDescAppointment;
    }

    public void setNotifyDescAppointment(NotifyDescAppointmentModel notifyDescAppointment) {
        this.notifyDescAppointment = notifyDescAppointment;
    }

    public NotifyDescPaymentModel getNotifyDescPayment() {
        return notifyDescPayment;
    }

    public void setNotifyDescPayment(NotifyDescPaymentModel notifyDescPayment) {
        this.notifyDescPayment = notifyDescPayment;
    }

    public NotifyDescQueueModel getNotifyDescQueue() {
        return notifyDescQueue;
    }

    public void setNotifyDescQueue(NotifyDescQueueModel notifyDescQueue) {
        this.notifyDescQueue = notifyDescQueue;
    }

    public NotificationDescTelemed getNotificationDescTelemed() {
        return notificationDescTelemed;
    }

    public void setNotificationDescTelemed(NotificationDescTelemed notificationDescTelemed) {
        this.notificationDescTelemed = notificationDescTelemed;
    }

    public NotifyDescMissCallModel getNotifyDescMissCallModel() {
        return notifyDescMissCallModel;
    }

    public void setNotifyDescMissCallModel(NotifyDescMissCallModel notifyDescMissCallModel) {
        this.notifyDescMissCallModel = notifyDescMissCallModel;
    }

    public NotifyDescAppointmentReqUpdateModel getNotifyDescAppointmentReqUpdate() {
        return notifyDescAppointmentReqUpdate;
    }

    public void setNotifyDescAppointmentReqUpdate(NotifyDescAppointmentReqUpdateModel notifyDescAppointmentReqUpdate) {
        this.notifyDescAppointmentReqUpdate = notifyDescAppointmentReqUpdate;
    }

    /**
     * Like notifyDescGeneral, the drug refill description has only a getter, so it is set only by
     * Gson or by code in this package that writes the field directly.
     */
    public NotifyDescDrugRefill getNotifyDescDrugRefill() {
        return notifyDescDrugRefill;
    }
}
