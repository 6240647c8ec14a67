/*
 * Two dialog callbacks: one receives an ArrayList of QuestionData, the other takes no arguments.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces

import com.welnozo.hosplatform.body.QuestionData
import java.util.ArrayList

interface CheckInListener {
    fun onDialogClick(data: ArrayList<QuestionData>)
    fun onDialogCancel()
}
