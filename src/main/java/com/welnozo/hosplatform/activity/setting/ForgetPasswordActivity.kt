/*
 * Runs a password reset as four panels in one screen: identify the patient, enter a one-time code,
 * choose a new password, then a completion panel. The flags isPassStep1, isPassStep2 and
 * isPassStep3 record progress. initialForgetPasswordStep reads them to pick the visible panel,
 * network callbacks set them on success, and checkBackStep clears them to step back. Each panel's
 * button validates its fields locally, then sends a request body through SystemConnectionManager.
 * The reply comes back on an OnCallbackListener, where code 200 advances and anything else shows
 * an alert or a network error dialog. A five-minute MyCount countdown starts after each successful
 * code request and is stopped on verification, resend, return to the first panel or destroy.
 */
package com.welnozo.hosplatform.activity.setting

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.activity.OnBackPressedCallback

import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.body.CheckOtpBody
import com.welnozo.hosplatform.body.ForgetPasswordBody
import com.welnozo.hosplatform.body.ResetPasswordBody
import com.welnozo.hosplatform.databinding.ActivityForgetPasswordBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.ForgetPasswordResponse
import com.welnozo.hosplatform.model.VerifyOtpForgetPasswordResponse
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.ConvertDateManager
import com.welnozo.hosplatform.util.InputValidate
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Acts as the click listener for every button and radio icon, so all user actions arrive through
 * onClick.
 */
class ForgetPasswordActivity : BaseActivity(),View.OnClickListener {

    /**
     * Progress flags, checked in order: step 1 done means a code was sent, step 2 done means the
     * code was verified, step 3 done means the password was reset.
     */
    private var isPassStep1 = false
    private var isPassStep2 = false
    private var isPassStep3 = false
    /**
     * True while a resend is in flight, so a successful code request refreshes the timer without
     * re-rendering panels; forgetPassword sets it back to false.
     */
    private var isResend = false
    private var storeData: StoreData?= null
    private var mobile: String?= null
    private var credentialId: String?= null
    private var fullName: String?= null
    /**
     * Null whenever no countdown is running; clearTimer, setTimerExpired and onDestroy cancel it
     * and null it.
     */
    var counter: MyCount? = null
    /**
     * Scratch values that formatTime overwrites on every tick and the timer helpers reset to zero.
     */
    var seconds: Long = 0
    var minutes: Long = 0
    var output: String? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityForgetPasswordBinding by lazy {
        ActivityForgetPasswordBinding.inflate(
            layoutInflater
        )
    }

    private var hnNo: String? = null
    private var citizenId: String? = null
    private var passportId: String? = null
    /**
     * Picked birth date as "dd/MM/yyyy" in the US locale; it stays empty until a date is chosen,
     * which validateStep1 checks.
     */
    private var birthVal = ""
    /**
     * 1 means the citizen ID field is active; any other value (onClick passes 2) means the
     * passport field.
     */
    private var fieldStateSelect = 0
    private var refNo: String? = null
    private var username: String? = null
    private var calendar: Calendar? = null
    /**
     * 1000 * 60 is 60000 ms, times 5 gives 300000 ms, which is five minutes.
     */
    private val COUNTDOWN_TIME = 1000 * 60 * 5.toLong()
    /**
     * Ticks every 100 ms, so the seconds shown change about every tenth tick.
     */
    private val COUNTDOWN_INTERVAL_TIME: Long = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        // Sends the system back action to checkBackStep, so back steps through the panels before
        // it leaves the screen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkBackStep()
                }
            })
        storeData = StoreData(this)
        // Formatting today and parsing it back leaves the formatter's own Calendar on today's
        // date; that object is kept and reused as the birth-date calendar.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        try {
            sdf.parse(sdf.format(Date()))
            calendar = sdf.calendar
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // initialEvent reads calendar, so it must run after the block above; then citizen ID is
        // preselected, and with all flags false the first panel is shown.
        initialEvent()
        setStateSelected(1)
        setTextUi()
        initialForgetPasswordStep()

    }

    /**
     * Wires the buttons to onClick, makes the text fields focusable again on touch, and builds the
     * birth-date picker.
     */
    private fun initialEvent() {
        binding.run {
            imgBack.setOnClickListener(this@ForgetPasswordActivity)
            btnNext.setOnClickListener(this@ForgetPasswordActivity)
            btnConfirm.setOnClickListener(this@ForgetPasswordActivity)
            btnOk.setOnClickListener(this@ForgetPasswordActivity)
            btnSubmit.setOnClickListener(this@ForgetPasswordActivity)
            btnResend.setOnClickListener(this@ForgetPasswordActivity)
            imgCheckCitizenId.setOnClickListener(this@ForgetPasswordActivity)
            imgCheckPassportId.setOnClickListener(this@ForgetPasswordActivity)
        }

        setTouchEvent(binding.edtHnNo)

        setTouchEvent(binding.edtPassportId)
        setTouchEvent(binding.edtCitizenId)

        setTouchEvent(binding.edtOtp)
        setTouchEvent(binding.edtPassword)
        setTouchEvent(binding.edtConfirmPassword)

        // Writes the picked date into the shared calendar and formats it. For example, 5 March
        // 1990 comes in as monthOfYear 2, because months count from zero, and becomes
        // "05/03/1990". The field shows ConvertDateManager's display form, not birthVal itself.
        val datePickerDialog = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendar!!.set(Calendar.YEAR, year)
            calendar!!.set(Calendar.MONTH, monthOfYear)
            calendar!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            birthVal = sdf.format(calendar!!.time)
            binding.edtBirthDay.setText(
                ConvertDateManager.with(this@ForgetPasswordActivity).convertBirthdayOutPut(birthVal)
            )
        }
        // Read once here, so the picker opens on today's date.
        val yearNow = calendar!![Calendar.YEAR]
        val monthNow = calendar!![Calendar.MONTH]
        val dayNow = calendar!![Calendar.DAY_OF_MONTH]
        val datePickerDialog2 = DatePickerDialog.newInstance(
            datePickerDialog, yearNow, monthNow, dayNow
        )
        // Days after today cannot be picked.
        datePickerDialog2.maxDate = Calendar.getInstance()
        datePickerDialog2.accentColor = resources.getColor(R.color.colorPrimary)
        datePickerDialog2.setLocale(Locale("th", "TH"))
        binding.edtBirthDay.setOnClickListener {
            datePickerDialog2.show(
                supportFragmentManager,
                TAG_DATE_PICKER
            )
        }
    }

    /**
     * Returning false lets the touch go on to normal handling; the listener only re-enables focus,
     * which setStateSelected may have cleared.
     */
    private fun setTouchEvent(edt: EditText) {
        edt.setOnTouchListener { v, _ ->
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            false
        }
    }

    // step can back no: 1,2
    private fun initialForgetPasswordStep() {
        // Hides the first three panels, then shows the first panel whose flag is false. With step
        // 1 done and step 2 not done, the code-entry panel is shown. When all three are done, the
        // completion panel is shown.
        binding.run {
            rlStep1.visibility = View.GONE
            rlStep2.visibility = View.GONE
            rlStep3.visibility = View.GONE
            // Going back to the first panel also empties the code field and stops any countdown.
            if (!isPassStep1) {
                rlStep1.visibility = View.VISIBLE
                edtOtp.setText("")
                clearTimer()
            } else if (!isPassStep2) {
                // Mobile number and reference come from the last successful forgetPassword reply.
                tvMobileNo.text = Utility(this@ForgetPasswordActivity).setMobileMasking(mobile)
                tvReference.text = refNo
                rlStep2.visibility = View.VISIBLE
            }
            else if (!isPassStep3) {
                // hnNo comes from the server's reply, and username from checkOtp.
                tvHnNo.text = hnNo
                tvName.text = username
                rlStep3.visibility = View.VISIBLE
            }else {
                rlStep4.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Resets both radio icons to the outline, then marks the chosen one. The citizen field is
     * hidden as INVISIBLE and keeps its space, while the passport field is hidden as GONE.
     */
    private fun setStateSelected(state: Int) {
        binding.imgCheckCitizenId.setImageDrawable(
            resources.getDrawable(R.drawable.circle_outline)
        )
        binding.imgCheckPassportId.setImageDrawable(
            resources.getDrawable(R.drawable.circle_outline)
        )
        fieldStateSelect = state
        if (state == 1) {
            binding.textInputLayoutCitizen.visibility = View.VISIBLE
            binding.imgCheckCitizenId.setImageDrawable(
                resources.getDrawable(R.drawable.circle_dot)
            )
            binding.textInputLayoutPassport.visibility = View.GONE
            binding.edtPassportId.run {
                isFocusable = true
                isFocusableInTouchMode = true
                clearFocus()
            }
        } else {
            binding.textInputLayoutPassport.visibility = View.VISIBLE
            binding.imgCheckPassportId.setImageDrawable(
                resources.getDrawable(R.drawable.circle_dot)
            )
            binding.textInputLayoutCitizen.visibility = View.INVISIBLE
            binding.edtCitizenId.run {
                isFocusable = true
                isFocusableInTouchMode = true
                clearFocus()
            }

        }
    }

    /**
     * Checks run in order, and the first failure shows its message and stops. The HN number has
     * its spaces stripped and must be non-empty, at least 8 characters and digits only. For
     * example, "1234 567" becomes "1234567", which has 7 characters and fails with 302011. A
     * citizen ID needs at least 13 characters; a passport only needs to be non-empty. A birth date
     * is required for both.
     */
    private fun validateStep1() {
        hnNo = binding.edtHnNo.text.toString().replace(" ", "")
        citizenId = binding.edtCitizenId.text.toString()
        passportId = binding.edtPassportId.text.toString()
        if (hnNo!!.isEmpty()) {
            showAlertMessage(getTextDb(302012))
        } else if (hnNo!!.length < 8) {
            showAlertMessage(getTextDb(302011))
        } else if (!InputValidate().isNumberOnly(hnNo)) {
            showAlertMessage(getTextDb(302011))
        } else {
            if (fieldStateSelect == 1) {
                if (citizenId!!.isEmpty()) {
                    showAlertMessage(getTextDb(302013))
                } else if (citizenId!!.length < 13) {
                    showAlertMessage(getTextDb(302014))
                } else if (birthVal.isEmpty()) {
                    showAlertMessage(getTextDb(302017))
                } else {
                    forgetPassword(ForgetPasswordBody(hnNo, citizenId, birthVal))
                }
            } else {
                if (passportId!!.isEmpty()) {
                    showAlertMessage(getTextDb(302016))
                } else if (birthVal.isEmpty()) {
                    showAlertMessage(getTextDb(302017))
                } else {
                    forgetPassword(ForgetPasswordBody(hnNo, passportId, birthVal))
                }
            }
        }
    }

    /**
     * Sends the code together with hnNo and refNo, both stored from the code request reply.
     */
    private fun validateStep2() {
        val otp = binding.edtOtp.text.toString().replace(" ", "")
        if (otp.isEmpty()) {
            showAlertMessage(getTextDb(303011))
        } else {
            checkOtp(CheckOtpBody(hnNo, refNo, otp))
        }
    }

    /**
     * Spaces are stripped from both entries before they are compared, so "pass word" and
     * "password" match. Only a password that passes the pattern check is hashed with encryptSha256
     * and sent.
     */
    private fun validateStep3() {
        val password = binding.edtPassword.text.toString().replace(" ", "")
        val confirmPassword = binding.edtConfirmPassword.text.toString().replace(" ", "")
        val inputValidate = InputValidate()
        if (password.isEmpty()) {
            showAlertMessage(getTextDb(304009))
        } else if (confirmPassword.isEmpty()) {
            showAlertMessage(getTextDb(304011))
        } else if (confirmPassword != password) {
            showAlertMessage(getTextDb(304010))
        } else {
            val util = Utility()
            if (inputValidate.isPasswordPatternValid(password)) {
                val passwordEncrypt = util.encryptSha256(password)
                resetPassword(ResetPasswordBody(hnNo, passwordEncrypt))
            } else {
                showAlertMessage(getTextDb(308014))
            }
        }
    }

    /**
     * On code 200, marks step 3 done, sets the first-login flag in StoreData and shows the
     * completion panel; other codes show the server's message.
     */
    private fun resetPassword(resetPasswordBody: ResetPasswordBody) {
        ViewUtils.showLoading(this, true)

        SystemConnectionManager(this, true).callResetPassword(resetPasswordBody, object :
            OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>, response: Any?) {
                ViewUtils.showLoading(this@ForgetPasswordActivity, false)
                if (response != null) {
                    val model = response as BasicResponse
                    if (model.getCode() == 200) {
                        isPassStep3 = true
                        storeData!!.setFirstLogin(true)
                        initialForgetPasswordStep()
                    } else {
                        showAlertMessage(model.getMessage())
                    }
                } else {
                    lossConnection()
                }

            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onBodyError(responseBodyError: ResponseBody?) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onFailure(t: Throwable?) {
                lossConnection()
            }

            // Hides the loading view and hands the message to the duplicate-login dialog.
            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@ForgetPasswordActivity, false)
                Utility(this@ForgetPasswordActivity).showDuplicateLoginDialog(msg)
            }

        })
    }
    /**
     * Rebuilds the first request from the stored hnNo and birthVal and from the ID read by the
     * last validateStep1. hnNo may by now hold the server's value.
     */
    private fun resendOtp() {
        // Resend with the ID type that was selected in step 1
        val idNo = if (fieldStateSelect == 1) citizenId else passportId
        forgetPassword(ForgetPasswordBody(hnNo, idNo, birthVal))
    }

    /**
     * On code 200 with a user record, stores the server's hnNo, reference, name, mobile number and
     * credential ID, both in fields and in StoreData. It then starts a fresh countdown and marks
     * step 1 done. A missing record or another code shows the message; a null reply shows the
     * network dialog.
     */
    private fun forgetPassword(forgetPasswordBody: ForgetPasswordBody) {
        ViewUtils.showLoading(this@ForgetPasswordActivity, true)
        SystemConnectionManager(this@ForgetPasswordActivity, false).callRequestVerifyForgetPassword(
            forgetPasswordBody,
            object :
                OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    ViewUtils.showLoading(
                        this@ForgetPasswordActivity, false
                    )
                    if (response != null) {
                        val model = response as ForgetPasswordResponse
                        if (model.code == 200) {
                            val userTempModel = model.userTempModel
                            if (userTempModel != null) {
                                this@ForgetPasswordActivity.hnNo = userTempModel?.hnNo
                                refNo = userTempModel.referCode
                                fullName =
                                    userTempModel?.firstName + " " + userTempModel?.lastName
                                // Set here directly, so a resend, which skips re-rendering, still
                                // shows the new reference.
                                binding.tvReference.text = refNo
                                mobile = userTempModel?.mobile_no
                                credentialId = userTempModel?.credentialId
                                storeData!!.setFullName(fullName!!)
                                storeData!!.mobile = mobile!!
                                storeData!!.credentialId = credentialId!!
                                // Each success starts a new five-minute countdown; on resend,
                                // onClick has already cancelled the old one.
                                counter = MyCount(COUNTDOWN_TIME, COUNTDOWN_INTERVAL_TIME)
                                counter!!.start()
                                isPassStep1 = true
                                // On a resend the code panel is already showing, so only the flag
                                // is reset.
                                if (!isResend) initialForgetPasswordStep() else isResend = false
                            } else {
                                showAlertMessage(model.getMessage())
                            }
                        } else {
                            showAlertMessage(model.getMessage())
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

                override fun onFailure(t: Throwable?) {
                    lossConnection()
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@ForgetPasswordActivity, false)
                    Utility(this@ForgetPasswordActivity).showDuplicateLoginDialog(msg)
                }

            }
        )
    }

    /**
     * On code 200, keeps the returned username, stops the countdown, marks step 2 done and shows
     * the password panel.
     */
    private fun checkOtp(checkOtpBody: CheckOtpBody) {
        ViewUtils.showLoading(this, true)

        SystemConnectionManager(this, false).callVerifyOTPForgot(checkOtpBody, object :
            OnCallbackListener<Any,Any>{
            override fun onResponse(call: Call<Any>, response: Any?) {
                ViewUtils.showLoading(this@ForgetPasswordActivity, false)
                if (response != null) {
                    val model = response as VerifyOtpForgetPasswordResponse
                    if (model.code == 200) {
                        username = model.getUsername()
                        clearTimer()
                        isPassStep2 = true
                        initialForgetPasswordStep()
                    } else {
                        showAlertMessage(model.message)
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

            override fun onFailure(t: Throwable?) {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@ForgetPasswordActivity, false)
                Utility(this@ForgetPasswordActivity).showDuplicateLoginDialog(msg)            }

        })
    }

    /**
     * Hides the loading view first, so every error path that ends here also stops the spinner.
     */
    private fun showAlertMessage(msg: String?) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * Shared by null replies, body errors and transport failures.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    /**
     * After the reset succeeds, back closes the screen. Otherwise it clears the latest flag that
     * is set and re-renders, moving one panel back. With none set, it closes.
     */
    private fun checkBackStep() {
        if (isPassStep3) {
            finish()
        } else {
            if (isPassStep2) {
                isPassStep2 = false
                initialForgetPasswordStep()
            } else {
                if (isPassStep1) {
                    isPassStep1 = false
                    initialForgetPasswordStep()
                } else {
                    finish()
                }
            }
        }
    }


    /**
     * Consumes the back key and steps back only on ACTION_DOWN, so one press moves one panel.
     * Other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                checkBackStep()
            }
            return true
        }
        return false
    }

    /**
     * btnNext clears isResend so a fresh request moves to the next panel. btnResend stops the
     * countdown before sending again. btnOk on the completion panel finishes, because step 3 is
     * then done.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> checkBackStep()
            R.id.btnNext -> {
                isResend = false
                validateStep1()
            }
            R.id.btnConfirm -> validateStep2()
            R.id.btnResend -> {
                clearTimer()
                isResend = true
                resendOtp()
            }
            R.id.btnSubmit -> validateStep3()
            R.id.btnOk -> checkBackStep()
            R.id.imgCheckCitizenId -> setStateSelected(1)
            R.id.imgCheckPassportId -> setStateSelected(2)
        }
    }

    /**
     * Splits milliseconds into zero-padded minutes and seconds with their unit words. For example,
     * 254300 ms gives 254 s, which is 4 min 14 s and shows as "04" and "14". Hours are computed
     * and padded but do not appear in the output.
     */
    fun formatTime(millis: Long): String {
        output = ""
        // Convert total duration into time
        seconds = millis / 1000
        minutes = seconds / 60
        val hours = minutes / 60
        seconds = seconds % 60
        minutes = minutes % 60
        var strSec = seconds.toString()
        var strMin = minutes.toString()
        var strHour = hours.toString()
        if (seconds < 10) strSec = "0$seconds"
        if (minutes < 10) strMin = "0$minutes"
        if (hours < 10) strHour = "0$hours"
        output = "$strMin นาที $strSec วินาที"
        return output as String
    }

    /**
     * Does nothing when no countdown exists; otherwise cancels it and resets the label to a zero
     * time.
     */
    private fun clearTimer() {
        if (counter != null) {
            counter!!.cancel()
            counter = null
            binding.tvTimer.text = "0 นาที 0 วินาที"
            seconds = 0
            minutes = 0
        }
    }

    /**
     * Sets the expired label even when no countdown exists.
     */
    private fun setTimerExpired() {
        if (counter != null) {
            counter!!.cancel()
            counter = null
            seconds = 0
            minutes = 0
        }
        binding.tvTimer.text =
            resources.getString(R.string.countdown_timer_expired)
    }

    /**
     * An inner class, so its callbacks can write to the activity's binding.
     */
    inner class MyCount(
        millisInFuture: Long,
        countDownInterval: Long,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Updates the label each tick. When under one second is left, integer division gives 0
         * (850 / 1000 = 0), so expiry is shown on that tick and the timer is cancelled.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.tvTimer.text = "" + formatTime(millisUntilFinished)
            if (millisUntilFinished / 1000 <= 0) {
                setTimerExpired()
            }
        }

        /**
         * Left empty because expiry is handled inside onTick.
         */
        override fun onFinish() {}
    }

    /**
     * Looks up display text by numeric message code; every label and alert in this screen goes
     * through here.
     */
    private fun getTextDb(msgCode: Int): String{
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    /**
     * Cancels the countdown so no further ticks write to the views of a destroyed screen.
     */
    override fun onDestroy() {
        counter?.cancel()
        counter = null
        super.onDestroy()
    }

    /**
     * Masks both password fields, sets their typeface to the default, and fills labels and buttons
     * for all four panels from message codes.
     */
    private fun setTextUi() {
        binding.edtPassword.transformationMethod = PasswordTransformationMethod()
        binding.edtPassword.setTypeface(Typeface.DEFAULT)
        binding.edtConfirmPassword.transformationMethod = PasswordTransformationMethod()
        binding.edtConfirmPassword.setTypeface(Typeface.DEFAULT)
        binding.run {
            tvHeader.text = getTextDb(702001)
            lblCitizenId.text = getTextDb(702003)
            lblPassportId.text = getTextDb(702004)
            btnNext.text = getTextDb(702007)

            lblOtpWillSend.text = getTextDb(703002)
            lblMobileNo.text = getTextDb(703003)
            lblReference.text = getTextDb(703004)
            lblOtp.text = getTextDb(703006)
            lblGotCode.text = getTextDb(703007)
            btnResend.text = getTextDb(703008)
            lblHowToNotMobileNo.text = getTextDb(703009)
            btnConfirm.text = getTextDb(703010)

            lblHnNo.text = getTextDb(704002)
            lblName.text = getTextDb(704003)
            lblHowToPassword.text = getTextDb(708008)
            btnSubmit.text = getTextDb(704007)

            lblComplete.text = getTextDb(741002)
            btnOk.text = getTextDb(705003)

        }
    }

    companion object {
        /**
         * Fragment tag used when showing the birth-date picker.
         */
        private const val TAG_DATE_PICKER = "DatePicker"
    }
}
