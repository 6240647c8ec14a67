/*
 * Index-keyed callbacks reporting a text change or a check-state change for one item.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces

interface OnItemQuestionCheckboxClick {
    fun textWatcher(index: Int, string: String)
    fun onClick(index: Int, isChecked: Boolean)
}
