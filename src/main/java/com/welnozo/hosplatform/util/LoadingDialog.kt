/*
 * Keeps one process-wide spinner dialog tied to the context that showed it. A new show on another
 * context replaces the old dialog, and dismiss clears both the dialog and its owner.
 */
package com.welnozo.hosplatform.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/** The app-wide blocking spinner; one is shown at a time. */
class LoadingDialog private constructor() {
    private var dialog: Dialog? = null
    private var owner: Context? = null

    fun show(context: Context) {
        // Showing again on the same context is a no-op; any other context first dismisses the
        // current dialog.
        if (dialog?.isShowing == true && owner === context) return
        dismiss()
        // A finishing or destroyed activity gets no dialog and leaves the instance empty.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        owner = context
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        // Dismissal is guarded because the window may already be gone.
        dialog?.let { if (it.isShowing) runCatching { it.dismiss() } }
        dialog = null
        owner = null
    }

    companion object {
        /**
         * Created on first getInstance and never reset, so every caller shares it.
         */
        private var instance: LoadingDialog? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): LoadingDialog? {
            if (instance == null) instance = LoadingDialog()
            return instance
        }
    }
}
