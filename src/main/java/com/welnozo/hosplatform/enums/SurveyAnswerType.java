/*
 * Names the three answer kinds of a survey; Gson reads and writes them by the lowercase strings in
 * @SerializedName, and fromString matches those same strings ignoring case.
 */
package com.welnozo.hosplatform.enums;

import com.google.gson.annotations.SerializedName;

public enum SurveyAnswerType {

    @SerializedName("text")
    TEXT("text"),
    @SerializedName("textmedia")
    TEXT_MEDIA("textmedia"),
    @SerializedName("media")
    MEDIA("media");

    private final String name;

    SurveyAnswerType(String name){
        this.name = name;
    }

    public String getName(){return name;}

    /**
     * Null or an unknown string such as "video" falls back to TEXT, while "TextMedia" matches
     * TEXT_MEDIA.
     */
    public static SurveyAnswerType fromString(String text) {
        if(text != null){
            for(SurveyAnswerType type : SurveyAnswerType.values()){
                if(type.getName().equalsIgnoreCase(text)){
                    return type;
                }
            }
        }
        return TEXT;
    }
}
