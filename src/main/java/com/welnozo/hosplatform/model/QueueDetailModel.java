/*
 * Holds one queue entry as Gson maps it from JSON, with a getter and setter for every field and no
 * logic of its own. Counts and numbers such as current_queue, queue_no and
 * amount_queue_for_waiting stay as strings, so any arithmetic or ordering needs the caller to
 * parse them first. Dates and times are strings too. Missing keys leave string fields null, id at
 * 0 and both flags false.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;

public class QueueDetailModel {
	@SerializedName(value = "amount_queue_for_waiting")
	String amountQueueForWaiting;

	@SerializedName(value = "create_date")
	String createDate;

	@SerializedName(value = "current_queue")
	String currentQueue;

	/**
	 * doctorName is the only camelCase key in this class; the JSON must use exactly that spelling,
	 * or the value stays null.
	 */
	@SerializedName(value = "doctorName")
	String doctorName;

	@SerializedName(value = "hn_no")
	String hnNo;

	/**
	 * An int, so it reads 0 both when the key is missing and when 0 is sent.
	 */
	@SerializedName(value = "id")
	int id;

	/**
	 * Primitive flags: a missing key or an explicit JSON null leaves them false, because Gson
	 * skips null for primitives.
	 */
	@SerializedName(value = "is_urgent")
	boolean isUrgent;

	@SerializedName(value = "is_warning")
	boolean isWarning;

	@SerializedName(value = "location")
	String location;

	/**
	 * more_info and more_information are separate keys with separate fields; filling one does not
	 * fill the other.
	 */
	@SerializedName(value = "more_info")
	String moreInfo;

	@SerializedName(value = "notification_type")
	String notificationType;

	@SerializedName(value = "queue_no")
	String queueNo;

	@SerializedName(value = "queue_system")
	String queueSystem;

	@SerializedName(value = "remark")
	String remark;

	@SerializedName(value = "update_date")
	String updateDate;

	@SerializedName(value = "queue_detail")
	String queueDetail;
	@SerializedName(value = "more_information")
	String moreInformation;

	@SerializedName(value = "poi_id")
	String poiId;

	/**
	 * The accessors sit above the queue_status_message field they use; member order does not
	 * matter to Java or Gson.
	 */
	public String getQueueStatusMessage() {
		return queueStatusMessage;
	}

	public void setQueueStatusMessage(String queueStatusMessage) {
		this.queueStatusMessage = queueStatusMessage;
	}

	@SerializedName(value = "queue_status_message")
	String queueStatusMessage;

	@SerializedName(value = "queue_date")
	String queueDate;
	@SerializedName(value = "queue_time")
	String queueTime;
	/**
	 * reference_id, queue_date and queue_time are plain strings with no format checks here.
	 */
	@SerializedName(value = "reference_id")
	String referenceId;

	@SerializedName(value = "queue_status")
	String queueStatus;

	public String getQueueDate() {
		return queueDate;
	}

	public void setQueueDate(String queueDate) {
		this.queueDate = queueDate;
	}

	public String getQueueTime() {
		return queueTime;
	}

	public void setQueueTime(String queueTime) {
		this.queueTime = queueTime;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getQueueStatus() {
		return queueStatus;
	}

	public void setQueueStatus(String queueStatus) {
		this.queueStatus = queueStatus;
	}

	public String getMoreInformation() {
		return moreInformation;
	}

	public void setMoreInformation(String moreInformation) {
		this.moreInformation = moreInformation;
	}
	@SerializedName(value = "service_delivery_location_name")
	String serviceDeliveryLocationName;

	public String getServiceDeliveryLocationName() {
		return serviceDeliveryLocationName;
	}

	public void setServiceDeliveryLocationName(String serviceDeliveryLocationName) {
		this.serviceDeliveryLocationName = serviceDeliveryLocationName;
	}

	public String getPoiId() {
		return poiId;
	}

	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}

	public boolean isWarning() {
		return isWarning;
	}

	/**
	 * The setter names drop the is prefix (setWarning, setUrgent) while the getters keep it
	 * (isWarning, isUrgent).
	 */
	public void setWarning(boolean warning) {
		isWarning = warning;
	}

	public boolean isUrgent() {
		return isUrgent;
	}

	public void setUrgent(boolean urgent) {
		isUrgent = urgent;
	}

	@SerializedName(value = "queue_name")
	String queueName;

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getQueueDetail() {
		return queueDetail;
	}

	public void setQueueDetail(String queueDetail) {
		this.queueDetail = queueDetail;
	}

	/**
	 * Returns the count as received, for example "3", not a number, so the caller must parse it.
	 */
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

	public String getHnNo() {
		return hnNo;
	}

	public void setHnNo(String hnNo) {
		this.hnNo = hnNo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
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

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * Reads the value mapped from the camelCase doctorName key noted above.
	 */
	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}


}
