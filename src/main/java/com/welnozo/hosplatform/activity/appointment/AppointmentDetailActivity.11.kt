package com.welnozo.hosplatform.activity.appointment

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.Utils
import java.util.Calendar

class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener {
    // ── Config ────────────────────────────────────────────────────────────────
    companion object {

        /** Hides the soft keyboard. */
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a new View stands in so there is always a view to read a
            // window token from.
            val view = activity.currentFocus ?: View(activity)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    enum class State(val stateCode: Int) {
        REQ_DO_CHECK_IN(300),
        REQ_REMINDER_SETTING_CODE(9),
        REQ_SURVEY_CODE(11),
        REQ_CONFIRM_ADDRESS(999)
    }

    // ── UI State ──────────────────────────────────────────────────────────────
    private var checkClickedPostpone = false
    /**
     * Mode code set by postExecute: 0 means no mode, 1 postpone, 2 change to telemed, 4 change to
     * hospital. customOnBackPressed also handles 3 by resetting and reloading.
     */
    private var click_from_btn = 0
    private var isChangeToHos = false
    private var isChangeToTelemed = false

    // ── Data ──────────────────────────────────────────────────────────────────
    private var opdDetailModel: OpdDetailModel? = null

    // ── Calendar ──────────────────────────────────────────────────────────────
    private var myCalendar_from: Calendar = Calendar.getInstance()
    private var myCalendar_to: Calendar = Calendar.getInstance()

    // ─────────────────────────────────────────────────────────────────────────
    // POST-EXECUTE (POSTPONE FLOWS)
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Runs the action for the button named by [from].
     */
    private fun postExecute(from: String) {
        // Dispatches on the button name. A name not listed here does nothing.
        when (from) {
            "btnPostpone" -> {
                binding.tvTitleChange.text = getString(R.string.postponeDate)
                click_from_btn = 1
                checkClickedPostpone = true
                hideCheckInButton()
                hideSurveyButton()
                binding.llPostpone.visibility = View.VISIBLE
                binding.llPostpone.animate().alpha(1f).duration = 300L
                binding.btnChangeToTelemed.visibility = View.GONE
                binding.btnChangeToHos.visibility = View.GONE
                binding.btnPostponeAndCancel.visibility = View.GONE
                // Posted so the scroll runs after layout has measured the section that was just
                // made visible.
                binding.scroll.post { binding.scroll.fullScroll(View.FOCUS_DOWN) }
            }

            "btnChangeToTelemed" -> {
                binding.tvHeader.text = getString(R.string.request_appointment)
                click_from_btn = 2
                isChangeToTelemed = true
                hideCheckInButton()
                hideSurveyButton()
                binding.llChangeToTelemed.visibility = View.VISIBLE
                binding.llChangeToTelemed.animate().alpha(1f).duration = 300L
                binding.btnChangeToTelemed.text = getString(R.string.confirm_change_to_telemed)
                binding.btnPostponeAndCancel.visibility = View.GONE
                // Posted for the same reason, so llChangeToTelemed already has its layout position
                // when it is read.
                binding.scroll.post {
                    binding.scroll.smoothScrollTo(
                        binding.llChangeToTelemed.right,
                        binding.llChangeToTelemed.top / 2
                    )
                }

                // Pre-fill date from admission date
                if (opdDetailModel!!.admissionDate != "") {
                    // If parsing fails, both calendars and their labels keep their earlier values.
                    try {
                        myCalendar_from = Utils.stringDateToCalendar(opdDetailModel!!.admissionDate)
                        // Both fields now refer to the same Calendar instance, so a change made
                        // through either one shows in both until one of them is reassigned.
                        myCalendar_to = myCalendar_from
                        updateLabel(0, myCalendar_from)
                        updateLabel(1, myCalendar_to)
                    } catch (e: Exception) {
                        // Dates stay empty when the admission date can't be parsed
                    }
                }
            }

            "btnChangeToHos" ->
            {
                binding.tvHeader.text = getString(R.string.request_appointment)
                click_from_btn = 4
                isChangeToHos = true
                hideCheckInButton()
                hideSurveyButton()
                // The hospital flow reuses the telemed form section; only the hospital button's
                // text differs from the telemed flow.
                binding.llChangeToTelemed.visibility = View.VISIBLE
                binding.llChangeToTelemed.animate().alpha(1f).duration = 300L
                binding.btnChangeToHos.text = getString(R.string.confirm_change_to_hospital_date)
                binding.btnPostponeAndCancel.visibility = View.GONE
                binding.scroll.post {
                    binding.scroll.smoothScrollTo(
                        binding.llChangeToTelemed.right,
                        binding.llChangeToTelemed.top / 2
                    )
                }

                // Pre-fill date from admission date
                if (opdDetailModel!!.admissionDate != "") {
                    try {
                        myCalendar_from = Utils.stringDateToCalendar(opdDetailModel!!.admissionDate)
                        myCalendar_to = myCalendar_from
                        updateLabel(0, myCalendar_from)
                        updateLabel(1, myCalendar_to)
                    } catch (e: Exception) {
                        // Dates stay empty when the admission date can't be parsed
                    }
                }
            }

            "btnChangeToHosConfirm" ->
            {
                // Confirm change to hospital
                sendPostpone("ChgToVS")
            }


            "btnCancel" -> sendPostpone("cancel")

            "btnConfirmPostpone" -> sendPostpone("update")

            "btnChangeToTelemedConfirm" -> sendPostpone("chgtovstel")

            "btnCheckin" -> loadQuestionAnswer()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // ALERT HELPERS
    // ─────────────────────────────────────────────────────────────────────────

    private fun showAlertRefresh(message: String) {
        val alert = ScbAlert(this)
        alert.alertOKDialog(message, "ตกลง")
        alert.setOnOkClickListener(object : ScbAlert.OnOkClickListener {
            override fun onOkClick(view: View) {
                // Pressing OK re-runs the initial setup so the screen reloads.
                initOnCreate()
            }
        })
    }

    // ─────────────────────────────────────────────────────────────────────────
    // BACK PRESS
    // ─────────────────────────────────────────────────────────────────────────

    private fun customOnBackPressed(): Boolean {
        // Each nonzero mode is undone in one step and the page stays open (false). Only in mode 0
        // does a back press leave the page (true).
        return when (click_from_btn) {
            1 -> {
                // Exit postpone mode
                binding.llPostpone.visibility = View.GONE
                binding.relAttach.visibility = View.VISIBLE
                checkClickedPostpone = false
                setCondition(false)
                click_from_btn = 0
                binding.edtDateFrom.setText("")
                binding.edtDateTo.setText("")
                binding.edtDescription.setText("")
                binding.edtTel.setText("")
                binding.edtEmail.setText("")
                // clear() resets the existing Calendar objects in place rather than replacing
                // them, so anything holding the same instance is cleared too.
                myCalendar_from.clear()
                myCalendar_to.clear()
                false
            }

            // Modes 2 and 4 share one form section, so one reset undoes both.
            2, 4 -> {
                // Exit change-to-telemed or change-to-hospital mode
                clearChangeToTelemed()
                false
            }

            3 -> {
                // Reset and reload
                reloadForChangeToTelemed()
                false
            }

            else -> {
                // Default: call finishPage; falls back to finish()
                if (!BackToPage.finishPage(this, intent)) finish()
                true
            }
        }
    }

    /**
     * Hard-resets the change-to-telemed UI and re-initializes the activity.
     */
    private fun reloadForChangeToTelemed() {
        clearChangeToTelemed()
        binding.llChangeToTelemed.visibility = View.GONE
        binding.relResponse.visibility = View.GONE
        binding.scroll.visibility = View.VISIBLE
        binding.imgQR.visibility = View.VISIBLE
        binding.buttons.visibility = View.VISIBLE
        // Runs only after the form has been cleared and the main views shown again, so the reload
        // starts from the default layout.
        initOnCreate()
    }

    private fun clearChangeToTelemed() {
        isChangeToTelemed = false
        isChangeToHos = false
        binding.llChangeToTelemed.visibility = View.GONE
        binding.relAttach.visibility = View.VISIBLE
        binding.btnChangeToTelemed.text = getString(R.string.change_to_telemed)
        binding.btnChangeToHos.text = getString(R.string.change_to_hospital)
        binding.tvHeader.text = getString(R.string.title_appointment_th)
        setCondition(false)
        // Back to mode 0, so the next back press leaves the page.
        click_from_btn = 0
        binding.edtChangeToTelemedFrom.setText("")
        binding.edtChangeToTelemedTo.setText("")
        binding.edtChangeToTelemedDescription.setText("")
        binding.edtChangeToTelemedTel.setText("")
        binding.edtChangeToTelemedEmail.setText("")
        myCalendar_from.clear()
        myCalendar_to.clear()
        // Posted so the scroll to the top happens after the form section is hidden.
        binding.scroll.post { binding.scroll.fullScroll(View.FOCUS_UP) }
    }
}
