/*
 * Decides whether to show the Alert onboarding view and records how the user closed it. init stops
 * if any close log exists for Alert; otherwise it loads the entry to show from OnboardDB. While
 * the view is up, the status bar takes the theme's primary color, and it turns white on close. A
 * positive close is logged to OnboardLogDB and any other close to OnboardCloseLogDB, and only the
 * close log makes later init calls stop early.
 */
package com.welnozo.hosplatform.util.onboard

import android.app.Activity
import android.graphics.Color
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.database.onboard.list.OnboardDB
import com.welnozo.hosplatform.database.onboard.list.OnboardEntity
import com.welnozo.hosplatform.database.onboard.log.OnboardLogDB
import com.welnozo.hosplatform.database.onboard.log_close.OnboardCloseLogDB
import com.welnozo.hosplatform.view.OnboardAlertView

class OnboardAlertManagement(val activity: Activity, val view: OnboardAlertView) {

    fun init() {
        val onboardCloseLogs = OnboardCloseLogDB(activity).getOnboardCloseLogs("Alert")
        if (onboardCloseLogs != null) {
            return
        }
        val data = OnboardDB(activity).getOnboardAlertForShows("Alert")
        if (data != null) {
            show(data)
        }
    }

    private fun show(data: OnboardEntity) {
        view.stateVisibility(true)
        view.setData(data.notificationTitle, data.shortNotificationDescription)
        view.setListener(object : OnboardAlertView.OnboardAlertCallback {
            override fun onClose(positive: Boolean) {
                activity.window.statusBarColor = Color.WHITE
                if (positive) {
                    OnboardLogDB(activity).addOnboardLog("Alert")
                } else {
                    OnboardCloseLogDB(activity).addOnboardCloseLog("Alert")
                }
            }
        })
        activity.window.statusBarColor = BaseTheme.getColorPrimary(activity)
    }

}
