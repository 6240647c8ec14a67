/*
 * Callback for a tap on a home menu item, giving its view and MenuModel.
 */
package com.welnozo.hosplatform.listener;

import android.view.View;

import com.welnozo.hosplatform.model.MenuModel;

public interface OnHomeMenuItemClickListener {
    void onItemClick(View view, MenuModel menuModel);
}
