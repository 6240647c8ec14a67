/*
 * Separates general surveys from appointment surveys, which Gson serialises as "General" and
 * "Appointment".
 */
package com.welnozo.hosplatform.enums;

import com.google.gson.annotations.SerializedName;

public enum SurveyType {
    @SerializedName("General")
    GENERAL("General"),
    @SerializedName("Appointment")
    APPOINTMENT("Appointment");

    private final String name;

    SurveyType(String name){
        this.name = name;
    }

    public String getName(){return name;}

    /**
     * Matching ignores case, so "appointment" returns APPOINTMENT; null and any other text return
     * GENERAL.
     */
    public static SurveyType fromString(String text) {
        if(text != null){
            for(SurveyType type : SurveyType.values()){
                if(type.getName().equalsIgnoreCase(text)){
                    return type;
                }
            }
        }
        return GENERAL;
    }
}
