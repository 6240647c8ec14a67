/*
 * Handles in-app back. finishPage reads a return intent from the current intent's extras,
 * preferring backToPage over backFromSwitchAccount. goBackTo then asks BackNavigationPolicy
 * whether to reuse a live target Activity or restart its task, and finishes the current Activity.
 */
package com.welnozo.hosplatform.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.welnozo.hosplatform.MyApplication
import com.welnozo.hosplatform.notification.ParcelableIntent

object BackToPage {
    private const val TAG = "on-click-back"

    @JvmStatic
    fun finishPage(context: Context, intent: Intent): Boolean {
        val fromGoToPage = intent.getParcelableExtra("backToPage") as ParcelableIntent?
        var to = fromGoToPage?.intent
        // Fall back to the switch-account return intent.
        if (to == null) {
            to = (intent.getParcelableExtra("backFromSwitchAccount") as ParcelableIntent?)
                ?.intent
        }

        val to2 = to
        if (to2 == null) {
            Log.d(TAG, "no back destination")
            // False tells the caller that nothing was started or finished here.
            return false
        }

        goBackTo(context, to2)
        return true
    }

    /**
     * Navigates back to [to] as the policy decides, then finishes the current screen.
     */
    private fun goBackTo(activity: Context, to: Intent) {
        val navigation = BackNavigationPolicy.decide(
            hasBackDestination = true,
            isDestinationAlive = isAlive(to.component),
        )
        Log.d(TAG, "back to ${to.component?.shortClassName} as $navigation")

        if (navigation.startsDestination) {
            // The flags are added to a copy, so the stored return intent is left unchanged.
            activity.startActivity(Intent(to).addFlags(navigation.intentFlags))
        }
        (activity as? Activity)?.finish()
    }

    private fun isAlive(component: ComponentName?): Boolean {
        // A target with no component, or no application instance, counts as not running, so back
        // restarts the task.
        val target = component?.className ?: return false
        return MyApplication.getInstance()?.runningActivities?.contains(target) == true
    }
}
