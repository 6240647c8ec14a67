/*
 * Lets a signed-in user change their password. The three fields are checked locally, then the old
 * and new values are hashed with Utility.encryptSha256 and sent through
 * SystemConnectionManager.callChangePassword. A 200 code from that call starts a logout request. A
 * 200 from logout clears session values in StoreData, removes calendar events and reminder data,
 * and replaces the form with a completion panel whose OK button leads to login. Each outcome of a
 * request hides the loading overlay again, through lossConnection, showAlertMessage, the
 * token-expiry handler or openComplete.
 */
package com.welnozo.hosplatform.activity.setting

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.body.ChangePasswordBody
import com.welnozo.hosplatform.cached.ReminderDataManager
import com.welnozo.hosplatform.databinding.ActivityChangePasswordBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.pages.PageNavigation
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.CalendarEventUtils
import com.welnozo.hosplatform.util.InputValidate
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils

import okhttp3.ResponseBody

import retrofit2.Call

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays null until onCreate assigns it through DataBindingUtil. Later code unwraps it with !!,
     * so nothing may use it before setContentView has run.
     */
    private var binding: ActivityChangePasswordBinding? = null
    private lateinit var storeData: StoreData
    /**
     * Never changed in this class, so the OK button always passes false to
     * PageNavigation.startLoginFinish.
     */
    private var PicStatus : Boolean = false

    /** Android lifecycle **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        storeData = StoreData(this)
        setViewValue()
        initialEvent()
        setTextUi()
    }

    private fun setViewValue() {
    }

    private fun initialEvent() {
        binding!!.imgBack.setOnClickListener(this)
        binding!!.btnSave.setOnClickListener(this)
        binding!!.btnOk.setOnClickListener(this)

        // Makes the field focusable on touch and returns false, so the touch is not consumed and
        // the usual cursor and keyboard handling still runs.
        binding!!.edtOldPassword.setOnTouchListener { view: View, _: MotionEvent? ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            false
        }
        binding!!.edtNewPassword.setOnTouchListener { view: View, _: MotionEvent? ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            false
        }
        binding!!.edtConfirmPassword.setOnTouchListener { view: View, _: MotionEvent? ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            false
        }
    }

    private fun validateData() {
        // Spaces are removed from all three inputs before any check. This makes "ab c" and "abc"
        // the same password, and an input of only spaces counts as empty.
        val oldPassword = binding!!.edtOldPassword.getText().toString().replace(" ", "")
        val newPassword = binding!!.edtNewPassword.getText().toString().replace(" ", "")
        val confirmPassword = binding!!.edtConfirmPassword.getText().toString().replace(" ", "")

        // Checks run in a fixed order and stop at the first failure, each showing one message
        // looked up by code. The order is missing old, missing new, missing confirm, new equal to
        // old, new failing the pattern, then mismatch. Example: old "abc", new "abc", confirm ""
        // reports the missing confirmation, not the reuse.
        if (oldPassword.isEmpty()){
            showAlertMessage(getTextDb(320007))
            return
        }
        if (newPassword.isEmpty()){
            showAlertMessage(getTextDb(320008))
            return
        }

        if (confirmPassword.isEmpty()){
            showAlertMessage(getTextDb(320011))
            return
        }
        if (oldPassword == newPassword){
            showAlertMessage(getTextDb(320012))
            return
        }
        if (!InputValidate().isPasswordPatternValid(newPassword)){
            showAlertMessage(getTextDb(308014))
            return
        }
        if (newPassword != confirmPassword){
            showAlertMessage(getTextDb(320010))
            return
        }

        changePassword(oldPassword, newPassword)
    }


    private fun changePassword(oldPwd: String, newPwd: String) {
        ViewUtils.showLoading(this, true)

        val utility = Utility()

        // Only the hashed strings go into ChangePasswordBody. The plain values live only in these
        // parameters.
        val encryptOldPassword = utility.encryptSha256(oldPwd)
        val encryptNewPassword = utility.encryptSha256(newPwd)

        val body = ChangePasswordBody(encryptOldPassword, encryptNewPassword)

        SystemConnectionManager(this, true).callChangePassword(body, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>, response: Any?) {
                // A null response is handled the same way as a network failure.
                if (response != null){
                    ViewUtils.showLoading(this@ChangePasswordActivity, false)
                    // The cast assumes the manager delivers a BasicResponse; any other type would
                    // throw ClassCastException here.
                    val responseBody = response as BasicResponse
                    if (responseBody.code == 200){
                        // A successful change goes straight into logout, which shows the loader
                        // again, instead of showing the completion panel itself.
                        logout()
                    }else{
                        showAlertMessage(responseBody.message)
                    }
                }else{
                    lossConnection()
                }
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            // On token expiry the loader is hidden and control passes to the duplicate-login
            // dialog instead of the generic alert.
            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@ChangePasswordActivity, false)
                Utility(this@ChangePasswordActivity).showDuplicateLoginDialog(msg)
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }
        })
    }

    private fun logout() {
        ViewUtils.showLoading(this, true)
        SystemConnectionManager(this, true).callLogout(object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>, response: Any?) {
                if (response != null) {
                    val responseBody = response as BasicResponse
                    if (responseBody.code == 200){
                        // The PIN is cleared only if one was set, and only in that case is
                        // firstLogin reset to true.
                        if (storeData.pinCode != ""){
                            storeData.pinCode = ""
                            storeData.firstLogin = true
                        }
                        // The HN number is copied to tempHnNo before it is blanked, so it is kept
                        // after logout. The token is then cleared and the language reset to "th".
                        storeData.tempHnNo = storeData.hnNo
                        storeData.hnNo = ""
                        storeData.apiToken = ""
                        storeData.userLang = "th"
                        removeAllCalendarEvents()
                        clearReminderData()
                        openComplete()
                    }else{
                        showAlertMessage(responseBody.message)
                    }
                } else {
                    lossConnection()
                }
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@ChangePasswordActivity, false)
                Utility(this@ChangePasswordActivity).showDuplicateLoginDialog(msg)
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }
        })
    }

    private fun removeAllCalendarEvents() {
        // Either calendar permission is enough to attempt deleting all events. With neither one
        // granted, the step is skipped without notice.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            CalendarEventUtils.with(this).deleteAll()
        }
    }

    private fun openComplete() {
        ViewUtils.showLoading(this, false)
        // The completion panel takes over from the form. Back and Save are hidden, leaving OK as
        // the only button handled here.
        binding!!.rlComplete.visibility = View.VISIBLE
        binding!!.imgBack.visibility = View.GONE
        binding!!.btnSave.visibility = View.GONE
    }

    private fun clearReminderData(){
        ReminderDataManager.with(this).clearAll()
    }

    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /** On Click Events **/
    override fun onClick(v: View) {
        // Ids not listed are ignored. The edit fields are handled by their own touch listeners,
        // not here.
        when (v.id) {
            R.id.btnSave -> {
                validateData()
            }

            R.id.btnOk -> {
                PageNavigation.startLoginFinish(this,PicStatus)
            }

            R.id.imgBack -> {
                this.finish()
            }
        }
    }

    /**
     * Looks up UI text by numeric code from MessageUiManager; the also block only returns the
     * value it receives.
     */
    private fun getTextDb(msgCode: Int): String {
        MessageUiManager.with(this).getMessageUi(msgCode).also {
            return it
        }
    }
    private fun setTextUi(){
        // Each password field gets the default typeface and a new PasswordTransformationMethod, so
        // its text is masked in the normal font.
        binding!!.edtOldPassword.typeface = Typeface.DEFAULT
        binding!!.edtOldPassword.transformationMethod = PasswordTransformationMethod()
        binding!!.edtNewPassword.typeface = Typeface.DEFAULT;
        binding!!.edtNewPassword.transformationMethod = PasswordTransformationMethod();
        binding!!.edtConfirmPassword.typeface = Typeface.DEFAULT;
        binding!!.edtConfirmPassword.transformationMethod = PasswordTransformationMethod()
        // The header, instruction, button and completion texts all come from message codes through
        // getTextDb.
        binding!!.tvHeader.text = getTextDb(720001)
        binding!!.lblHowToPassword.text =getTextDb(708008)
        binding!!.btnSave.text = getTextDb(720006)
        binding!!.lblComplete.text = getTextDb(741002)
        binding!!.btnOk.text = getTextDb(741003)
    }
}
