/*
 * Makes a touched view focusable, including in touch mode, and returns false so normal touch
 * handling continues.
 */
package com.welnozo.hosplatform.activity.appointment

import android.view.MotionEvent
import android.view.View

class FocusOnTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        v.isFocusable = true;
        v.isFocusableInTouchMode = true
        return false
    }
}
