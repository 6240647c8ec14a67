package com.welnozo.hosplatform.activity.appointment

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.body.BodySendPostpone
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.Utils
import com.welnozo.hosplatform.util.ViewUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.net.HttpURLConnection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Shows one appointment's detail and sends postpone, cancel and appointment-type change requests
 * for it.
 */
class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener {

    private var opdDetailModel: OpdDetailModel? = null

    private var storeData: StoreData? = null

    /**
     * Day offsets added to today or to the chosen start to set each picker's earliest date. 1 uses
     * the postpone pair, 2 the telemed pair, and any other value the hos pair.
     */
    private var change_hos_start_day = 0
    private var change_hos_end_day = 0
    private var change_telemed_start_day = 0
    private var change_telemed_end_day = 0
    private var postpone_start_day = 0
    private var postpone_end_day = 0



    private var checkClickedPostpone = false
    private var postponeFinish = false
    private var cancelPostponeFinish = false

    // Postpone / Change to Telemed
    private var startDate: String? = null
    private var endDate: String? = null
    private var from: Date? = null
    private var to: Date? = null
    /**
     * These start at the current time and keep the last picked date. They seed each picker's
     * initial day.
     */
    private var myCalendar_from = Calendar.getInstance()
    private var myCalendar_to = Calendar.getInstance()
    private var isChangeToTelemed = false
    private var isChangeToHos = false
    /**
     * Also set to 3 after a type change succeeds and to 0 after a postpone succeeds. updateLabel
     * treats 4 like 2.
     */
    private var click_from_btn = 0 // 1 = postpone, 2 = change to telemed

    companion object {
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view = activity.currentFocus
            // With nothing focused, a new View gives hideSoftInputFromWindow a target.
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0);
        }
    }

    private fun initOnCreate() {
        postponeFinish = false
        cancelPostponeFinish = false
        hideCheckInButton()
        hideSurveyButton()
        updateRemindingTime()
        initialEvent()
        loadOpdDetail()
    }

    /**
     * Any value other than 0 opens the end-date picker.
     */
    private fun dateSelect(dateSelected: Int) { // 0=start , 1=end
        val date = Calendar.getInstance().time
        val date_now = Calendar.getInstance()
        val date_min_to = Calendar.getInstance()
        if (dateSelected == 0) {
            val diffDay: Int = when (click_from_btn) {
                1 -> {
                    postpone_start_day
                }
                2 -> {
                    change_telemed_start_day
                }
                else -> {
                    change_hos_start_day
                }
            }
            // The earliest start is today plus the start offset for the active form. If
            // postpone_start_day is 3, nothing before today + 3 can be picked.
            date_min_to.add(Calendar.DAY_OF_YEAR, diffDay)
            val dpd = DatePickerDialog.newInstance(
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        myCalendar_from.set(Calendar.YEAR, year)
                        myCalendar_from.set(Calendar.MONTH, monthOfYear)
                        myCalendar_from.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        updateLabel(dateSelected, myCalendar_from)
                    }
                }, myCalendar_from.get(Calendar.YEAR), myCalendar_from.get(Calendar.MONTH), myCalendar_from.get(Calendar.DAY_OF_MONTH)
            )
            dpd.minDate = date_min_to
            dpd.setAccentColor(BaseTheme.getColorPrimary(this@AppointmentDetailActivity))
            dpd.show(supportFragmentManager, "DatePicker")
        } else {
            if (this.from != null) {
                val today = Utils.getDateNow()
                val start_date = Utils.dateToString(this.from)
                // The end picker's earliest day is the gap from today to the chosen start, from
                // Utils.diffDay, plus the end offset for the active form. If the start is 5 days
                // away and postpone_end_day is 2, the earliest end is today + 7.
                val diff = Utils.diffDay(today, start_date)
                var diffDay = 0
                when (click_from_btn) {
                    1 -> {
                        diffDay = diff + postpone_end_day
                    }
                    2 -> {
                        diffDay = diff + change_telemed_end_day
                    }
                    else -> {
                        diffDay = diff + change_hos_end_day
                    }
                }
                date_min_to.add(Calendar.DAY_OF_YEAR, diffDay)
                val dpd = DatePickerDialog.newInstance(
                    object : DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                            myCalendar_to.set(Calendar.YEAR, year)
                            myCalendar_to.set(Calendar.MONTH, monthOfYear)
                            myCalendar_to.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            updateLabel(dateSelected, myCalendar_to)
                        }
                    }, myCalendar_to.get(Calendar.YEAR), myCalendar_to.get(Calendar.MONTH), myCalendar_to.get(Calendar.DAY_OF_MONTH)
                )
                dpd.minDate = date_min_to
                dpd.setAccentColor(BaseTheme.getColorPrimary(this@AppointmentDetailActivity))
                dpd.show(supportFragmentManager, "DatePicker")
            } else {
                val dpd = DatePickerDialog.newInstance(
                    object : DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                            myCalendar_to.set(Calendar.YEAR, year)
                            myCalendar_to.set(Calendar.MONTH, monthOfYear)
                            myCalendar_to.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            updateLabel(dateSelected, myCalendar_to)
                        }
                    }, myCalendar_to.get(Calendar.YEAR), myCalendar_to.get(Calendar.MONTH), myCalendar_to.get(Calendar.DAY_OF_MONTH)
                )
                // With no start picked, the end picker's floor is myCalendar_from. That is the
                // moment the activity was created unless a start was picked earlier.
                dpd.minDate = myCalendar_from
                dpd.setAccentColor(BaseTheme.getColorPrimary(this@AppointmentDetailActivity))
                dpd.show(supportFragmentManager, "DatePicker")
            }
        }
    }

    private fun updateLabel(dateSelected: Int, myCalendar_value: Calendar) {
        // Locale.US keeps the digits and calendar of the stored date string independent of the
        // device locale. Only the on-screen text goes through the Thai display conversion.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        if (dateSelected == 0) {
            this.from = myCalendar_value.time
            startDate = sdf.format(myCalendar_value.time)
            // Every new start discards the previous end string, so an end date has to be picked
            // again before sending. this.to keeps its value for the gap check below.
            endDate = null
            if (this.to != null) {
                val diff: Int = when (click_from_btn) {
                    1 -> {
                        postpone_start_day
                    }
                    2 -> {
                        change_telemed_start_day
                    }
                    else -> {
                        change_hos_start_day
                    }
                }
                // Both end fields are cleared, whichever form is showing, when the picked end is
                // now closer to the new start than the start offset.
                if (Utils.dateDiff(this.to, this.from) < diff) {
                    binding.edtDateTo.setText("")
                    binding.edtChangeToTelemedTo.setText("")
                }
            }
            // Values 2 and 4 write to the change-to-telemed fields. Any other value writes to the
            // postpone fields.
            if (click_from_btn == 2 || click_from_btn == 4) {
                val t = Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar_value.time))
                binding.edtChangeToTelemedFrom.setText(t)
            } else {
                val t = Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar_value.time))
                binding.edtDateFrom.setText(t)
            }
        } else {
            this.to = myCalendar_value.time
            endDate = sdf.format(myCalendar_value.time)
            if (click_from_btn == 2 || click_from_btn == 4) {
                val t = Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar_value.time))
                binding.edtChangeToTelemedTo.setText(t)
            } else {
                val t = Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar_value.time))
                binding.edtDateTo.setText(t)
            }
        }
    }

    fun sendPostpone(status: String) {
        // Throws if the OPD detail has not been loaded yet.
        val appointmentDateTH = opdDetailModel!!.admissionDate
        var date = Date()
        // The pattern-less SimpleDateFormat uses the default locale's short pattern. If parsing
        // fails, date stays at the current time, so outputText becomes today.
        val sdf = SimpleDateFormat()
        try {
            date = sdf.parse(appointmentDateTH)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Format Date
        val outputFormat = SimpleDateFormat("dd/MM/yyyy")
        val outputText = outputFormat.format(date)
        Log.d("TimeTemp", outputText)
        var data = BodySendPostpone()
        // Throws if storeData has not been set.
        data.hnNo = storeData!!.hnNo
        data.appointmentId = opdDetailModel!!.appointmentId
        // A "cancel" with no dates picked falls back to the appointment date for both ends. The
        // fields themselves are set here, so the fallback stays if the request fails; only a
        // success resets them to null.
        if (startDate == null && status.matches("cancel".toRegex())) {
            startDate = outputText
        }
        data.startDate = startDate
        if (endDate == null && status.matches("cancel".toRegex())) {
            endDate = outputText
        }
        data.endDate = endDate
        data.appointmentStatus = status
        data.hospitalCode = storeData!!.selectedHospitalCode
        data.username = storeData!!.username

        // Only these two status values read the change-to-telemed form. Every other status reads
        // the postpone form.
        if (status == "chgtovstel" || status == "ChgToVS") {
            data.email = binding.edtChangeToTelemedEmail.text.toString()
            data.telephoneNumber = binding.edtChangeToTelemedTel.text.toString()
            // Zero-width spaces (U+200B) are stripped from the description before sending.
            data.moreDetail = binding.edtChangeToTelemedDescription.text.toString().replace("\u200B", "")
        } else {
            data.email = binding.edtEmail.text.toString()
            data.telephoneNumber = binding.edtTel.text.toString()
            data.moreDetail = binding.edtDescription.text.toString().replace("\u200B", "")
        }
        ViewUtils.showLoading(this, true)
        AppointmentConnectionManager(this, true).sendPostpone(data, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                if (response != null) {
                    // Any non-null response is assumed to be a DAOSendPostpone. Another type
                    // throws ClassCastException.
                    val daoSendPostpone = response as DAOSendPostpone
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    // Success needs both HTTP 200 in the body's code and a true status flag.
                    // Otherwise the server message is shown and the form keeps its input.
                    if (daoSendPostpone.code == HttpURLConnection.HTTP_OK && daoSendPostpone.status) {
                        binding.llPostpone.visibility = View.GONE
                        binding.edtDateFrom.setText("")
                        binding.edtDateTo.setText("")
                        binding.edtDescription.setText("")
                        binding.edtEmail.setText("")
                        binding.edtTel.setText("")
                        binding.llChangeToTelemed.visibility = View.GONE
                        binding.edtChangeToTelemedFrom.setText("")
                        binding.edtChangeToTelemedTo.setText("")
                        binding.edtChangeToTelemedDescription.setText("")
                        binding.edtChangeToTelemedEmail.setText("")
                        binding.edtChangeToTelemedTel.setText("")
                        startDate = null
                        endDate = null
                        this@AppointmentDetailActivity.isChangeToTelemed = false
                        this@AppointmentDetailActivity.isChangeToHos = false
                        checkClickedPostpone = false
                        binding.btnChangeToTelemed.text = getString(R.string.change_to_telemed)
                        hideKeyboard(this@AppointmentDetailActivity)
                        if (status == "chgtovstel") {
                            binding.tvResponse.text = getString(R.string.msg_send_to_telemed_appointment_type_complete_th)
                            binding.scroll.visibility = View.GONE
                            binding.buttons.visibility = View.GONE
                            binding.imgQR.visibility = View.GONE
                            binding.relResponse.visibility = View.VISIBLE
                            // After a type change the detail view is replaced by the response
                            // panel and click_from_btn moves to 3, a value neither form branch
                            // checks for.
                            click_from_btn = 3
                        } else if (status == "ChgToVS") {
                            binding.tvResponse.text = getString(R.string.msg_send_to_hos_appointment_type_complete_th)
                            binding.scroll.visibility = View.GONE
                            binding.buttons.visibility = View.GONE
                            binding.imgQR.visibility = View.GONE
                            binding.relResponse.visibility = View.VISIBLE
                            click_from_btn = 3
                        } else {
                            // A plain postpone returns click_from_btn to 0 and stays on the detail
                            // view with a dialog.
                            click_from_btn = 0
                            showDialogPostpone(0, "ส่งคำร้องขอเสร็จสิ้น\nกรุณาตรวจสอบสถานะคำร้องขอในภายหลัง")
                        }
                    } else {
                        showAlertMessage(daoSendPostpone.message)
                    }
                } else {
                    lossConnection()
                }
            }

            override fun onFailure(throwable: Throwable) {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onTokenExpire(msgError: String?) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msgError)
            }
        })
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)
        binding.rlReminder.setOnClickListener(this)
        binding.btnOnlineSurvey.setOnClickListener(this)
        binding.imgQR.setOnClickListener(this)
        binding.btnAddressPost.setOnClickListener(this)
        binding.btnResponseOk.setOnClickListener(this)
        binding.btnTreatment.setOnClickListener(this)
        binding.btnDocument.setOnClickListener(this)
        binding.btnLab.setOnClickListener(this)
        binding.btnXray.setOnClickListener(this)
        // Give the four buttons the same width.
        val ll = binding.btnTreatment
        // One-shot layout pass: the listener removes itself first, so the width changes below do
        // not trigger it again.
        ll.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Widths are in pixels. A treatment button laid out at 200 px makes all four 210
                // px wide.
                var width = ll.width + 10
                ll.width = width
                binding.btnXray.width = width
                binding.btnLab.width = width
                binding.btnDocument.width = width
            }
        })
    }
}
