/*
 * Receives row taps and switch toggles from the settings list adapter.
 */
package com.welnozo.hosplatform.activity.setting

import com.welnozo.hosplatform.model.MenuListItem

interface SettingConfigListener{
    fun onClick(data : MenuListItem)
    fun onCheckedChange(isChecked : Boolean)
}
