/*
 * Defines four compile-time string constants: radio, checkbox, textbox and dropdown.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

object CheckInQuestionConstant {
    const val radio = "radio"
    const val checkbox = "checkbox"
    const val textbox = "textbox"
    const val dropdown = "dropdown"
}
