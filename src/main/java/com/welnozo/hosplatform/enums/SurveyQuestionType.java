/*
 * Names the seven survey question kinds by wire strings that serve both Gson, through
 * @SerializedName, and the case-insensitive lookup in fromString.
 */
package com.welnozo.hosplatform.enums;

import com.google.gson.annotations.SerializedName;

public enum SurveyQuestionType {

    @SerializedName("none")NONE("none"),
    @SerializedName("radiobox")RADIO_BOX("radiobox"),
    @SerializedName("checkbox")CHECKBOX("checkbox"),
    @SerializedName("dropdownlist")DROP_DOWN_LIST("dropdownlist"),
    @SerializedName("text")TEXT("text"),
    @SerializedName("imagecheckbox")IMAGE_CHECKBOX("imagecheckbox"),
    @SerializedName("imageradiobox")IMAGE_RADIO_BOX("imageradiobox");

    private final String name;

    SurveyQuestionType(String name){
        this.name = name;
    }

    public String getName(){return name;}

    /**
     * Unmatched or null input returns NONE rather than throwing, so callers get a usable constant
     * for any string; "ImageRadioBox" resolves to IMAGE_RADIO_BOX.
     */
    public static SurveyQuestionType fromString(String text) {
        if(text != null){
            for(SurveyQuestionType type : SurveyQuestionType.values()){
                if(type.getName().equalsIgnoreCase(text)){
                    return type;
                }
            }
        }
        return NONE;
    }
}
