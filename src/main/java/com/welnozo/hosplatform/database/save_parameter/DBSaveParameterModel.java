/*
 * Plain holder of a URL pattern, key pattern and hospital code that Gson maps to and from JSON.
 */
package com.welnozo.hosplatform.database.save_parameter;

import com.google.gson.annotations.SerializedName;

public class DBSaveParameterModel {
    /**
     * Gson uses the snake_case names in the annotations, not the field names.
     */
    @SerializedName("url_pattern")
    String urlPattern;
    @SerializedName("key_pattern")
    String keyPattern;
    @SerializedName("hospital_code")
    String hospitalCode;

    /**
     * Leaves every field null.
     */
    public DBSaveParameterModel() {
    }

    public DBSaveParameterModel(String urlPattern, String keyPattern, String hospitalCode) {
        this.urlPattern = urlPattern;
        this.keyPattern = keyPattern;
        this.hospitalCode = hospitalCode;
    }


    public String getUrlPattern() {
        return urlPattern;
    }

    public String getKeyPattern() {
        return keyPattern;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
