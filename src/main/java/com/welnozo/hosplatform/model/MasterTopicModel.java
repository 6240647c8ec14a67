/*
 * Gson-parsed reply with a code, a status and a message, plus the list read from the topics key.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class MasterTopicModel {
    @SerializedName("code")
    Integer code;
    @SerializedName("status")
    Boolean status;
    @SerializedName("message")
    String message;
    /**
     * This list is null, not empty, when the topics key is missing from the reply.
     */
    @SerializedName("topics")
    ArrayList<TopicModel> topics;

    public Integer getCode() {
        return code;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<TopicModel> getTopics() {
        return topics;
    }
}
