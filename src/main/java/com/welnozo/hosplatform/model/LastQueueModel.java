/*
 * Describes the latest queue entry as Gson reads it from snake_case JSON: the queue's identity and
 * position, where to go, and check-in and queue status texts. Getters and setters copy fields in
 * and out with no checks or conversion. The fields are package-private, so classes in this package
 * can also set them directly.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class LastQueueModel {
    /**
     * An absent menu_type, queue_id or count_queue leaves 0, and an absent is_urgent or is_warning
     * leaves false, because Gson keeps the Java defaults for missing keys.
     */
    @SerializedName("menu_type")
    int menuType;
    @SerializedName("is_urgent")
    boolean isUrgent;
    @SerializedName("is_warning")
    boolean isWarning;
    @SerializedName("queue_id")
    int queueId;
    /**
     * countQueue is numeric, while amountQueueForWaiting and currentQueue arrive as strings, so
     * arithmetic on those two needs parsing first; their text is kept unchanged.
     */
    @SerializedName("count_queue")
    int countQueue;
    @SerializedName("amount_queue_for_waiting")
    String amountQueueForWaiting;
    @SerializedName("current_queue")
    String currentQueue;
    @SerializedName("location")
    String location;
    /**
     * admissionDate is kept as the raw string; no date parsing or format check happens here.
     */
    @SerializedName("admission_date")
    String admissionDate;
    @SerializedName("more_info")
    String moreInfo;
    @SerializedName("notification_type")
    String notificationType;
    /**
     * queueNo is a string, so a queue number such as 007 keeps its leading zeros, which an int
     * would drop; compare it as text.
     */
    @SerializedName("queue_no")
    String queueNo;
    @SerializedName("queue_system")
    String queueSystem;
    @SerializedName("remark")
    String remark;

    @SerializedName("queue_name")
    String queueName;

    /**
     * These status fields are free text rather than enums, so code that decides on them compares
     * strings and must match the server's exact values, case included.
     */
    @SerializedName("queue_status")
    String queueStatus;

    @SerializedName("checkin_status")
    String checkinStatus;

    @SerializedName("checkin_desc")
    String checkinDesc;

    /**
     * queueStatusMessage is separate from queueStatus; nothing here derives one from the other, so
     * each must be set on its own.
     */
    @SerializedName("queue_status_message")
    String queueStatusMessage;

    @SerializedName("service_delivery_location_name")
    String serviceDeliveryLocationName;



    public String getQueueStatusMessage() {
        return queueStatusMessage;
    }

    public void setQueueStatusMessage(String queueStatusMessage) {
        this.queueStatusMessage = queueStatusMessage;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getServiceDeliveryLocationName() {
        return serviceDeliveryLocationName;
    }

    public void setServiceDeliveryLocationName(String serviceDeliveryLocationName) {
        this.serviceDeliveryLocationName = serviceDeliveryLocationName;
    }


    public String getQueueStatus() {
        return queueStatus;
    }

    public void setQueueStatus(String queueStatus) {
        this.queueStatus = queueStatus;
    }

    public String getCheckinStatus() {
        return checkinStatus;
    }

    public void setCheckinStatus(String checkinStatus) {
        this.checkinStatus = checkinStatus;
    }

    public String getCheckinDesc() {
        return checkinDesc;
    }

    public void setCheckinDesc(String checkinDesc) {
        this.checkinDesc = checkinDesc;
    }

    /**
     * isUrgent and setUrgent use the isUrgent field behind the is_urgent key; isWarning and
     * setWarning follow the same pattern.
     */
    public boolean isUrgent() {
        return isUrgent;
    }

    public void setUrgent(boolean urgent) {
        isUrgent = urgent;
    }

    public boolean isWarning() {
        return isWarning;
    }

    public void setWarning(boolean warning) {
        isWarning = warning;
    }

    public int getQueueId() {
        return queueId;
    }

    public void setQueueId(int queueId) {
        this.queueId = queueId;
    }

    public int getCountQueue() {
        return countQueue;
    }

    public void setCountQueue(int countQueue) {
        this.countQueue = countQueue;
    }

    public String getAmountQueueForWaiting() {
        return amountQueueForWaiting;
    }

    public void setAmountQueueForWaiting(String amountQueueForWaiting) {
        this.amountQueueForWaiting = amountQueueForWaiting;
    }

    public String getCurrentQueue() {
        return currentQueue;
    }

    public void setCurrentQueue(String currentQueue) {
        this.currentQueue = currentQueue;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(String queueNo) {
        this.queueNo = queueNo;
    }

    public String getQueueSystem() {
        return queueSystem;
    }

    public void setQueueSystem(String queueSystem) {
        this.queueSystem = queueSystem;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Like the other accessors, this does no range check, so any int the server sends passes
     * through.
     */
    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
}
