/*
 * Click listener that only dismisses the dialog passed to its constructor.
 */
package com.welnozo.hosplatform.activity.appointment

import android.app.Dialog
import android.view.View

class ChangeToHosDialogListener(private val dialog: Dialog): View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
