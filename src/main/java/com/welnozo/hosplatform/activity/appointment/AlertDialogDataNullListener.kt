/*
 * Click handler that dismisses its dialog, then has the appointment detail activity finish its
 * page.
 */
package com.welnozo.hosplatform.activity.appointment

import android.app.Dialog
import android.view.View

class AlertDialogDataNullListener(private val dialogNull: Dialog, private val activity: AppointmentDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        dialogNull.dismiss()
        activity.finishPage()
    }
}
