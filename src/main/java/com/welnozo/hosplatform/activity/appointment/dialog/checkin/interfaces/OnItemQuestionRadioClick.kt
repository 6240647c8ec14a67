/*
 * Index-keyed callbacks for text changes and check-state changes, the same shape as the checkbox
 * callbacks.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces

interface OnItemQuestionRadioClick {
    fun textWatcher(index: Int, string: String)
    fun onClick(index: Int, isChecked: Boolean)
}
