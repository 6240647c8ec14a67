/*
 * Shows the current mobile number, passed in the launching intent under "CURRENT_MOBILE", and
 * three phone numbers read from StoreData under the keys "MC", "H" and "WP". Any value that is
 * missing or empty is shown as "-". onCreate sets the layout, reads the extra, then applies the
 * header colour and wires the back and save buttons. Save only checks that the mobile field is not
 * blank once spaces are removed, and reports the outcome in a non-cancelable dialog.
 */
package com.welnozo.hosplatform.activity.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityEditMobileBinding
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils

class EditMobileActivity: BaseActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, after layoutInflater
     * is available.
     */
    private val binding : ActivityEditMobileBinding by lazy{ ActivityEditMobileBinding.inflate(layoutInflater)}
    private var currentMobile : String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        // If extras are absent or lack the key, currentMobile becomes null.
        this.currentMobile = intent.extras?.getString("CURRENT_MOBILE")
        initialTheme()
        initialEvent()
    }

    private fun initialTheme(){
        BaseTheme.setHeaderColor(binding.rlHeader, this)
    }

    private fun initialEvent(){
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.btnSave.setOnClickListener {
            saveMobile()
        }

        // Null and "" both display "-". Because "-" is not blank, pressing save without editing
        // reaches the completion message.
        if(!currentMobile.isNullOrEmpty())
            binding.edtMobile.setText(currentMobile)
        else{
            binding.edtMobile.setText("-")
        }

        val storeData = StoreData(this)
        // Each result is tested with isNullOrEmpty and shown through toString(); an empty result
        // also falls back to "-".
        val mc = storeData.loadMapPhone("MC")
        val home = storeData.loadMapPhone("H")
        val work = storeData.loadMapPhone("WP")

        if(!mc.isNullOrEmpty())
            binding.edtTel.setText(mc.toString())
        else
            binding.edtTel.setText("-")
        if(!home.isNullOrEmpty())
            binding.edtHomeTel.setText(home.toString())
        else
            binding.edtHomeTel.setText("-")

        if(!work.isNullOrEmpty())
            binding.edtWorkTel.setText(work.toString())
        else
            binding.edtWorkTel.setText("-")
    }

    private fun saveMobile(){
        // Spaces are stripped before the test, so "   " becomes "" and gives the empty-mobile
        // message, while "a b" becomes "ab" and counts as filled.
        if(binding.edtMobile.text.toString().replace(" ", "").isEmpty()){
            showAlertMessage(resources.getString(R.string.msg_mobile_empty))
        }else{
            showAlertMessage(resources.getString(R.string.msg_save_complete))
        }
    }

    private fun showAlertMessage(msg : String){
        val alert = AlertDialog.Builder(this)
        // The OK button only dismisses the dialog; no other action follows.
        val handler = DialogInterface.OnClickListener { dialog, which->
            dialog.dismiss()
        }
        alert.setCancelable(false)
        alert.setMessage(msg)
        alert.setNegativeButton(resources.getString(R.string.btn_ok), handler)
        val dialog = alert.create()
        // Applied after create() and before show(), so it acts on the built dialog before it
        // appears.
        ScreenSecurity.applyToDialog(dialog)
        dialog.show()
        // getButton returns the button only once the dialog has been shown, so this recolouring
        // has to come after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    }
}
