/*
 * Reply listing URL patterns, each with a key and a hospital code, plus a code, a success flag and
 * a message; Data is the nested type Gson builds for each entry.
 */
package com.welnozo.hosplatform.model.save_parameter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The URL patterns whose pages need saved parameters, with the key each one takes.
 */
public class SaveParameter {
    @SerializedName("code")
    int code;
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<Data> data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Data is a static nested class, so Gson can create entries without an outer SaveParameter
     * instance.
     */
    public static class Data {
        /**
         * The pattern is a plain string, and how a URL is matched against it is left to callers.
         */
        @SerializedName("url_pattern")
        String urlPattern;
        @SerializedName("key")
        String key;
        @SerializedName("hospital_code")
        String hospitalCode;

        public String getUrlPattern() {
            return urlPattern;
        }

        public String getKey() {
            return key;
        }

        public String getHospitalCode() {
            return hospitalCode;
        }
    }
}
