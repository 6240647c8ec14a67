/*
 * Holds a response of a numeric code, a status flag, a message, a numeric current_date and a list
 * of MenuConfigModel, and turns JSON text into one Temp or a list of them with Gson. Each parse
 * helper has two forms. One parses the whole text. The other first opens the text as an org.json
 * object, reads the value under the given key as a string and parses that string instead. The
 * keyed forms catch JSON errors, print the stack trace and return null for a single object or an
 * empty list for an array.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Temp {

    /**
     * No field carries a serialized-name annotation, so Gson matches these field names to the JSON
     * keys as written, and renaming a field changes which key is read.
     */
    private int code;
    private boolean status;
    private String message;
    private double current_date;
    private List<MenuConfigModel> menu_config;

    public static Temp objectFromData(String str) {

        return new Gson().fromJson(str, Temp.class);
    }

    public static Temp objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), Temp.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<Temp> arrayTempFromData(String str) {

        Type listType = new TypeToken<ArrayList<Temp>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<Temp> arrayTempFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<Temp>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(double current_date) {
        this.current_date = current_date;
    }

    public List<MenuConfigModel> getMenu_config() {
        return menu_config;
    }

    public void setMenu_config(List<MenuConfigModel> menu_config) {
        this.menu_config = menu_config;
    }


}
