package com.welnozo.hosplatform.activity.appointment

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.CheckInVerifyRequest
import com.welnozo.hosplatform.dialog.AlertOneButtonTwoTextDialog
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.CheckinVerifyResponseModel
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.Locale

/**
 * This file shows one part of the appointment detail screen. It covers the check-in
 * flow, the countdown timers for postpone, cancel and change-to-telemed or hospital,
 * and the dialogs that the screen opens. The members below belong to other parts:
 *
 * val checkInLogBody: CheckInLogBody
 * private val binding: ActivityAppointmentDetailBinding
 * fun showHidePostpone(status: Boolean)
 * private fun initOnCreate()
 * private fun lossConnection()
 * private fun showAlertMessage(msg: String)
 * private fun showSurveyButton()
 * private fun showCheckInButton()
 * private fun hideCheckInButton()
 * private fun loadGetCheckInLog(checkInLogBody: CheckInLogBody)
 * private fun eligibleStatus(from: String, status: String)
 */
class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener {
    private var opdDetailModel: OpdDetailModel? = null
    private val handleCheckIn = Handler(Looper.getMainLooper())
    private var clickDisableOnResume = false
    private var isShowPostpone = false
    private var isShowCancel = false
    private var click_from_btn = 0
    /**
     * Both flags start false and are set only in timer onFinish. Together they decide when
     * check-in reappears.
     */
    private var postponeFinish = false
    private var cancelPostponeFinish = false

    /**
     * msg is expected as "title|body", for example "A|B" gives title A and body B. Trailing empty
     * parts are dropped by the split, so at least two non-empty parts are needed for ss[1].
     */
    private fun showCustomAlertDialog(msg: String?) {
        if (!"".matches(msg!!.toRegex())) {
            val ss =
                msg.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val alertDialog = AlertOneButtonTwoTextDialog(this, ss[0], ss[1], "ตกลง")
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    /**
     * type 0 is a notice: only the second button stays, and it reloads the screen. Any other type
     * asks for confirmation, and OK sends the cancel request.
     */
    private fun showDialogPostpone(type: Int, msg: String?) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_postpone)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById(R.id.btnOK) as Button
        val btnCancel = dialog.findViewById(R.id.btnCancel) as Button
        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)

        if (type == 0) {
            tvBody.text = msg
            btnOK.visibility = View.GONE
            btnCancel.text = "ตกลง"
        } else {
            tvBody.text = "คุณต้องการส่งคำร้องขอยกเลิกนัดใช่หรือไม่ ?"
        }
        btnOK.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                eligibleStatus("btnCancel", "cancel")
                dialog.dismiss()
            }
        })

        // In both modes this button reloads the screen data before closing the dialog.
        btnCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                initOnCreate()
                dialog.dismiss()

            }
        })

        dialog.show()
    }

    /**
     * When click_from_btn is 1, 2 or 4, this resume skips the reload and clears
     * clickDisableOnResume. click_from_btn is not changed here, so while it keeps one of those
     * values, every resume skips showHidePostpone and initOnCreate.
     */
    override fun onResume() {
        super.onResume()
        if (click_from_btn == 2 || click_from_btn == 4) {
            clickDisableOnResume = true
        } else if (click_from_btn == 1) {
            clickDisableOnResume = true
        }
        if (!clickDisableOnResume) {
            showHidePostpone(false)
            initOnCreate()
        } else {
            clickDisableOnResume = false
        }
    }

    /**
     * The check-in button comes back only after both the postpone and the cancel timers have run
     * out. Each onFinish sets its own flag and then checks the other one, so whichever timer ends
     * second shows the button. A value such as "5" gives 5 * 60 * 1000 = 300000 ms, ticking every
     * second. A non-numeric string makes toInt() throw NumberFormatException.
     */
    private fun postponeCountdown(coundownPostpone: String) {
        if (coundownPostpone.toInt() > 0) {
            val countdownTimerPostpone: CountDownTimer = object : CountDownTimer(
                coundownPostpone.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.btnPostpone.visibility = View.VISIBLE
                }

                override fun onFinish() {
                    postponeFinish = true
                    binding.btnPostpone.visibility = View.GONE
                    if (cancelPostponeFinish) showCheckInButton()
                }
            }
            countdownTimerPostpone.start()
        } else {
            // With zero or negative minutes no timer starts. The button is shown here only if an
            // earlier postpone timer on this screen already finished and the model still allows
            // check-in.
            if (postponeFinish) {
                if (opdDetailModel!!.isShowCheckin) showCheckInButton()
            }
        }
    }

    private fun postponeCancelCountdown(coundownCancelPostpone: String) {
        if (coundownCancelPostpone.toInt() > 0) {
            val countdownTimerCancel: CountDownTimer = object : CountDownTimer(
                coundownCancelPostpone.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.btnCancel.visibility = View.VISIBLE
                }

                override fun onFinish() {
                    cancelPostponeFinish = true
                    binding.btnCancel.visibility = View.GONE
                    if (postponeFinish) showCheckInButton()
                }
            }
            countdownTimerCancel.start()
        } else {
            // Mirror of the postpone branch. cancelPostponeFinish only becomes true in a finished
            // cancel timer, so a first call with zero minutes shows nothing.
            if (cancelPostponeFinish) {
                if (opdDetailModel!!.isShowCheckin) showCheckInButton()
            }
        }
    }

    /**
     * Zero or negative minutes mean the change-to-telemed window has already passed, so the button
     * is hidden and the warning shown at once. Otherwise the same happens when the timer ends.
     */
    private fun TimeoutChangeTelemedCountdown(coundownTimeoutChangeTelemed: String) {
        if (coundownTimeoutChangeTelemed.toInt() > 0) {
            val countdownTimerTimeout: CountDownTimer = object : CountDownTimer(
                coundownTimeoutChangeTelemed.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    binding.btnChangeToTelemed.visibility = View.GONE
                    showWarningTelemed()
                }
            }
            countdownTimerTimeout.start()
        } else {
            binding.btnChangeToTelemed.visibility = View.GONE
            showWarningTelemed()
        }
    }

    /**
     * Same rule as the telemed timeout, applied to the change-to-hospital button and warning.
     */
    private fun TimeoutChangeHosCountdown(coundownTimeoutChangeTelemed: String) {
        if (coundownTimeoutChangeTelemed.toInt() > 0) {
            val countdownTimerTimeout: CountDownTimer = object : CountDownTimer(
                coundownTimeoutChangeTelemed.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    binding.btnChangeToHos.visibility = View.GONE
                    showWarningHospital()
                }
            }
            countdownTimerTimeout.start()
        } else {
            binding.btnChangeToHos.visibility = View.GONE
            showWarningHospital()
        }
    }

    /**
     * The warning text takes the place of the separator line, so tvLine is hidden first.
     */
    private fun showWarningHospital() {
        binding.tvLine.visibility = View.GONE
        binding.tvWarningHos.visibility = View.VISIBLE
    }

    private fun showWarningTelemed() {
        binding.tvLine.visibility = View.GONE
        binding.tvWarningTelemed.visibility = View.VISIBLE
    }

    /**
     * Minutes left in the check-in window. When it ends, the check-in button is replaced by
     * postpone and cancel, or by the survey button when neither is allowed. Zero or negative
     * minutes start nothing, so the screen stays as it is.
     */
    private fun checkinCountdown(coundownCheckin: String) {
        if (coundownCheckin.toInt() > 0) {
            val countdownTimerCheckin: CountDownTimer = object : CountDownTimer(
                coundownCheckin.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    hideCheckInButton()
                    if (!opdDetailModel!!.isShowPostpone && !opdDetailModel!!.isShowCancel) {
                        binding.btnPostponeAndCancel.visibility = View.GONE
                        if (opdDetailModel!!.isShowSurveyOnline) showSurveyButton()
                    } else {
                        // The combined button stays hidden while the postpone panel is already
                        // open, so both are not shown at once.
                        if (binding.llPostpone.visibility != View.VISIBLE) {
                            binding.btnPostponeAndCancel.visibility = View.VISIBLE
                        }
                        if (opdDetailModel!!.isShowPostpone) {
                            binding.btnPostpone.visibility = View.VISIBLE
                            // Postpone and cancel get their own timers only after the check-in
                            // window has closed.
                            postponeCountdown(opdDetailModel!!.timeoutPostpone)
                        } else {
                            binding.btnPostpone.visibility = View.GONE
                        }
                        if (opdDetailModel!!.isShowCancel) {
                            binding.btnCancel.visibility = View.VISIBLE
                            postponeCancelCountdown(opdDetailModel!!.timeoutCancel)
                        } else {
                            binding.btnCancel.visibility = View.GONE
                        }
                    }
                }
            }
            countdownTimerCheckin.start()
        }
    }

    /**
     * The loading overlay is hidden first so it cannot sit above this dialog. Closing the dialog
     * leaves the screen through finishPage.
     */
    private fun alertDialogDataNull(msg: String?) {
        ViewUtils.showLoading(this, false)
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert_one_button)
        dialog.setCancelable(false)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = lp
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setDimAmount(0.5f)
        val btnOK = dialog.findViewById(R.id.btnCloseDialog) as Button
        val tvMassage = dialog.findViewById<TextView>(R.id.tvAlertMessage)
        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)


        tvMassage.text = msg
        btnOK.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dialog.dismiss()
                finishPage()
            }
        })

        dialog.show()
    }

    /**
     * finish() is the fallback used only when BackToPage.finishPage returns false.
     */
    fun finishPage() {
        if (!BackToPage.finishPage(this, intent)) {
            finish()
        }
    }


    private fun showDialogChangeToTelemed() {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_postpone)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById(R.id.btnOK) as Button
        val btnCancel = dialog.findViewById(R.id.btnCancel) as Button
        tvBody.text = "คุณต้องการเปลี่ยนเป็นตรวจทางไกลใช่หรือไม่"


        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)
        btnOK.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                eligibleStatus("btnChangeToTelemedConfirm", "chgtovstel")
                dialog.dismiss()
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    private fun showDialogChangeToHos() {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_postpone)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById(R.id.btnOK) as Button
        val btnCancel = dialog.findViewById(R.id.btnCancel) as Button
        tvBody.text = "คุณต้องการเปลี่ยนเป็นมาตรวจที่โรงพยาบาลใช่หรือไม่"


        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                eligibleStatus("btnChangeToHosConfirm", "ChgToVS")
                dialog.dismiss()
            }

        })

        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * Locale.ROOT keeps lowercasing independent of the device language. A null model or status
     * gives false.
     */
    private fun isCheckedOut(): Boolean {
        return opdDetailModel?.appointmentStatus?.lowercase(Locale.ROOT) == "checkout"
    }

    /**
     * The loading overlay is cleared here only when a response body arrives. The other callbacks
     * hand off to lossConnection, showAlertMessage or the duplicate-login dialog.
     */
    private fun doCheckIn(checkInVerifyRequest: CheckInVerifyRequest?) {
        ViewUtils.showLoading(this, true)
        AppointmentConnectionManager(this, true).callGetNewCheckinVerify(
            checkInVerifyRequest,
            object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>?, response: Any?) {
                    if (response != null) {
                        ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                        val checkinVerifyResponseModel = response as CheckinVerifyResponseModel?
                        val messageCode: Int = checkinVerifyResponseModel!!.messageCode
                        val description: String? =
                            checkinVerifyResponseModel.messageDescription
                        val messageStatus: Boolean? =
                            checkinVerifyResponseModel.isMessageStatus

                        // Success needs both code 200 and a true status flag. Anything else
                        // reloads the screen and shows the server description.
                        if (messageCode == 200 && messageStatus!!) {
                            if (description != null && description.isNotEmpty())
                                showAlertMessage(description)
                            // Drops every callback and message still queued on the main-thread
                            // handler, so nothing posted for check-in runs after a successful
                            // check-in.
                            handleCheckIn.removeCallbacksAndMessages(null)
                            hideCheckInButton()
                            // The check-in log and the screen data are reloaded so the new status
                            // replaces the old buttons.
                            loadGetCheckInLog(checkInLogBody)
                            initOnCreate()
                            GAnalytic(this@AppointmentDetailActivity).sendAnalyticCR2WithUserId("054", "AppointmentCheckIn", "status:success")
                        } else {
                            initOnCreate()
                            showAlertMessage(description)
                            GAnalytic(this@AppointmentDetailActivity).sendAnalyticCR2WithUserId("054", "AppointmentCheckIn", "status:fail")
                        }
                    } else {
                        lossConnection()
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody?) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String?) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable?) {
                    lossConnection()
                }

                // An expired token closes loading and opens the duplicate-login dialog instead of
                // the connection-loss path.
                override fun onTokenExpire(msg: String?) {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
                }
            }
        )

    }
}
