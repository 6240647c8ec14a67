/*
 * Click handler that dismisses the dialog it holds, whichever view is clicked.
 */
package com.welnozo.hosplatform.activity.appointment

import android.app.Dialog
import android.view.View

class ValidateDialogCloseListener (private val dialog: Dialog): View.OnClickListener{
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
