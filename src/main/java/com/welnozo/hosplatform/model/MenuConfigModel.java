/*
 * Read form of a home-menu row, using the same menu_type and menu_list keys as MenuConfigItem; a
 * missing menu_type reads as 0.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MenuConfigModel {
    @SerializedName("menu_type")
    int menuType;
    @SerializedName("menu_list")
    List<MenuModel> menuModelList;

    public int getMenuType() {
        return menuType;
    }

    public List<MenuModel> getMenuModelList() {
        return menuModelList;
    }
}
