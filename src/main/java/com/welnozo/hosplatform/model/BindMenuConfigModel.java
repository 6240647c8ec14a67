/*
 * Gson wrapper for the "menu_config" array. The getter returns the parsed list itself, or null
 * when the key is absent.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class BindMenuConfigModel {
    @SerializedName("menu_config")
    ArrayList<MenuConfigModel> menuConfigModelList;

    public ArrayList<MenuConfigModel> getMenuConfigModelList() {
        return menuConfigModelList;
    }
}
