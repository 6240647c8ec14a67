/*
 * Built field by field through setters, with only the default constructor. userId is an int and
 * reads 0 until set, while subscribeStatus is a boxed Boolean and stays null until set, so an
 * unset status differs from false. The three strings also start null.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class SaveSubscribeRequest {
    @SerializedName("user_id")
    int userId;
    @SerializedName("topic")
    String topic;
    @SerializedName("subscribe_status")
    Boolean subscribeStatus;
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("device_token")
    String deviceToken;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public Boolean getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(Boolean subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
