/*
 * Single callback reporting which item index was clicked, with no other data.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces

interface OnItemQuestionDropdownClick {
    fun onClick(index: Int)
}
