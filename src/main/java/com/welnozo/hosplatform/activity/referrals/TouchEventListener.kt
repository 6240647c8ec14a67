/*
 * Touch listener that returns false, leaving every touch to the view's own handling.
 */
package com.welnozo.hosplatform.activity.referrals

import android.view.MotionEvent
import android.view.View

class TouchEventListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
}
