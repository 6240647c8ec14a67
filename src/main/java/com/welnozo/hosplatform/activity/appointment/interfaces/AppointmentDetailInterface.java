/*
 * Callback contract with a confirm action that passes a file list, and a cancel action.
 */
package com.welnozo.hosplatform.activity.appointment.interfaces;

import java.util.ArrayList;

public interface AppointmentDetailInterface {
    void onBtnConfirmClickNew(ArrayList<String> mLstFile);
    void onBtnCancelClick();
}
