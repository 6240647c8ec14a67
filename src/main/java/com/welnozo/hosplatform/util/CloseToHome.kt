/*
 * Returns the user to the home screen: if the home activity is listed among the app's running
 * activities, the caller just finishes; otherwise home is started with clear-top and single-top
 * flags, then the caller finishes.
 */
package com.welnozo.hosplatform.util

import android.app.Activity
import android.content.Intent
import com.welnozo.hosplatform.MyApplication
import com.welnozo.hosplatform.activity.HomeActivity

object CloseToHome {

    @JvmStatic
    fun isHomeInTask(): Boolean {
        // A null instance or activity list makes the chain null, which is not equal to true, so
        // the result is false.
        return MyApplication.getInstance()
            ?.runningActivities
            ?.contains(HomeActivity::class.java.name) == true
    }

    @JvmStatic
    fun from(activity: Activity) {
        if (isHomeInTask()) {
            activity.finish()
            return
        }

        val intent = Intent(activity, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
