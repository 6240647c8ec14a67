/*
 * Shows the address stored for the selected hospital in an editable field, or "-" when none is
 * stored. Save rejects a field that is empty after spaces are removed; otherwise it shows a
 * save-complete message. Both outcomes appear in the same single-button dialog.
 */
package com.welnozo.hosplatform.activity.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityEditAddressBinding
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils

class EditAddressActivity : BaseActivity() {

    private val binding by lazy { ActivityEditAddressBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        initialTheme()
        setViewValue()
        initialEvent()
    }

    /**
     * Header theme
     */
    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
    }

    /**
     * Address view
     */
    private fun setViewValue() {
        val storeData = StoreData(this)
        // A null hospital code falls back to an empty string as the lookup key.
        val key = storeData.selectedHospitalCode ?: ""
        val valueAddress = storeData.getAddress(key)

        when {
            // An address that is null or empty is displayed as "-" instead.
            valueAddress != null && valueAddress.isNotEmpty() -> {
                val selectKey = storeData.selectedHospitalCode ?: ""
                binding.edtAddress.setText(storeData.getAddress(selectKey))
            }

            else -> {
                binding.edtAddress.setText("-")
            }
        }
    }

    private fun initialEvent() {
        // Header
        binding.imgBack.setOnClickListener {
            finish()
        }

        //Save
        binding.btnSave.setOnClickListener {
            saveAddress()
        }
    }

    /**
     * Save address.
     */
    private fun saveAddress() {
        // Only space characters are removed, so "   " counts as empty, while text containing tabs
        // or newlines does not.
        if(binding.edtAddress.text.toString().replace(" ", "").isEmpty()){
            val msg = resources.getString(R.string.msg_address_empty)
            showAlertMessage(msg)
            return
        }

        val msg = resources.getString(R.string.msg_save_complete)
        showAlertMessage(msg)
    }

    /**
     * Alert message.
     */
    private fun showAlertMessage(msg: String){
        // The dialog is not cancelable, so only the OK button closes it; screen security is
        // applied before it is shown.
        val alert = AlertDialog.Builder(this)
        alert.setCancelable(false)
        alert.setMessage(msg)
        alert.setNegativeButton(resources.getString(R.string.btn_ok)) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = alert.create()
        ScreenSecurity.applyToDialog(dialog)
        dialog.show()
        // The button is recolored after show() because AlertDialog creates its buttons only when
        // shown, and getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.colorPrimary))
    }
}
