/*
 * Single callback passing an item index together with its current text value.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces

interface OnItemQuestionInputClick {
    fun textWatcher(index: Int, value: String)
}
