/*
 * Reply to a news request, with a code, a success flag, a message and the list of NewsModel
 * entries under news_list.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewsResponse {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * This list is null when news_list is absent, and an empty JSON array gives an empty list.
     */
    @SerializedName("news_list")
    List<NewsModel> newsModelList;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewsModel> getNewsModelList() {
        return newsModelList;
    }
}
