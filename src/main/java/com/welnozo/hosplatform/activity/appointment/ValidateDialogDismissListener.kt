/*
 * Click handler that dismisses its stored dialog, regardless of the clicked view.
 */
package com.welnozo.hosplatform.activity.appointment

import android.app.Dialog
import android.view.View

class ValidateDialogDismissListener(private val dialog: Dialog): View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
