/*
 * Click handler whose only action is dismissing the dialog it was given.
 */
package com.welnozo.hosplatform.activity.appointment

import android.app.Dialog
import android.view.View

class AlertDialogNullListener(private val dialogNull: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialogNull.dismiss()
    }
}
