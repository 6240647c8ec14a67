package com.welnozo.hosplatform.activity.appointment

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.util.MessageUiManager

class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener {
    private var bottomSheetDialog: BottomSheetPickerFile? = null
    private var clickDisableOnResume: Boolean = false
    private var count_files = 0

    private var opdDetailModel: OpdDetailModel? = null

    private var phone: String?  = null

    // Opens the dialer with the given number, stripped of dashes.
    private fun call(phone:String?) {
        // A null phone stays null here, and a number like "02-123-4567" becomes "021234567".
        val phoneCall =  phone?.replace("-","")
        // Null and empty numbers both return early, so the dialer never opens with a bare "tel:"
        // URI.
        if(phoneCall.orEmpty().isEmpty()){
            return
        }
        // The cleaned number is kept in the field only when it is non-empty.
        this.phone = phoneCall.orEmpty()
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:${phoneCall.orEmpty()}")
        )
        // ACTION_DIAL only fills in the number and waits for the user to place the call. The
        // dialer starts in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun initialTheme(){
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setButtonColor(binding.btnDocument, this)
        BaseTheme.setButtonColor(binding.btnTreatment, this)
        BaseTheme.setButtonColor(binding.btnLab, this)
        BaseTheme.setButtonColor(binding.btnXray, this)
        BaseTheme.setButtonColor(binding.btnCheckin, this)
        BaseTheme.setButtonColor(binding.btnOnlineSurvey, this)
        BaseTheme.setButtonColor(binding.btnResponseOk, this)
        BaseTheme.setButtonColor(binding.btnConfirmPostpone, this)
        BaseTheme.setButtonColor(binding.btnPostpone, this)
        BaseTheme.setButtonColor(binding.btnCancel, this)
        BaseTheme.setButtonColor(binding.btnPayment, this)
        BaseTheme.setTextColor(binding.lblHnNo, this)
        BaseTheme.setTextColor(binding.lblAppointmentNo, this)
        BaseTheme.setTextColor(binding.lblFullName, this)
        BaseTheme.setTextColor(binding.lblRightDesc, this)
        BaseTheme.setTextColor(binding.lblAdmissionDate, this)
        BaseTheme.setTextColor(binding.lblDoctor, this)
        BaseTheme.setTextColor(binding.lblClinic, this)
        BaseTheme.setTextColor(binding.lblTel, this)
        BaseTheme.setTextColor(binding.lblUnit, this)
        BaseTheme.setTextColor(binding.lblType, this)
        BaseTheme.setTextColor(binding.lblTitleAttach, this)
        BaseTheme.setTextColor(binding.lblBehavioral, this)
        BaseTheme.setTextColor(binding.tvConfirmEmail, this)
        BaseTheme.setTextColor(binding.tvHintTel, this)
        BaseTheme.setTextColor(binding.tvHintDescription, this)
        BaseTheme.setTextColor(binding.tvHintDateTo, this)
        BaseTheme.setTextColor(binding.tvHintDateFrom, this)
        BaseTheme.setTextColor(binding.tvTitleChange, this)

        BaseTheme.setTextColor(binding.lblMoreDetail, this)
        BaseTheme.setTextColor(binding.tvTitleChangeToTelemed, this)
        BaseTheme.setTextColor(binding.tvChangeToTelemedFrom, this)
        BaseTheme.setTextColor(binding.tvChangeToTelemedTo, this)
        BaseTheme.setTextColor(binding.tvChangeToTelemedDescription, this)
        BaseTheme.setTextColor(binding.tvChangeToTelemedTel, this)
        BaseTheme.setTextColor(binding.tvChangeToEmail, this)

        BaseTheme.setTextColor(binding.tvDocument, this)
        BaseTheme.setTextColor(binding.tvTreatment, this)
        BaseTheme.setTextColor(binding.tvLab, this)
        BaseTheme.setTextColor(binding.tvXray, this)
        // These two buttons take their own theme colours instead of the shared button colour.
        BaseTheme.setButtonColor(binding.btnChangeToHos,
            BaseTheme.getAppointmentChangeToHospital(this),
            this)
        BaseTheme.setButtonColor(binding.btnChangeToTelemed,
            BaseTheme.getAppointmentChangeToTelemed(this),
            this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    /**
     * Navigates to the confirm upload files screen.
     */
    private fun onConfirmUpload(room_id: String, room_description: String) {
        // The flag is set before the next screen starts.
        clickDisableOnResume = true
        // Requires opdDetailModel to be loaded. Any of these !! calls throws if it is still null.
        AppointmentConfirmUploadFilesActivity.openConfirmUpload(
            this,
            getString(R.string.title_appointment_th),
            "appointment",
            opdDetailModel!!.showAttachDocumentButton,
            opdDetailModel!!.showAttachTreatmentPictureButton,
            opdDetailModel!!.showAttachLabButton,
            opdDetailModel!!.showAttachXrayButton,
            room_id,
            room_description,
            count_files.toString(),
            opdDetailModel!!.appointmentId.toString(),
            binding.btnTreatment.width + 10,
            null
        )
        // Requires the bottom sheet to exist. It is dismissed only after the upload screen has
        // been requested.
        bottomSheetDialog!!.dismiss()
    }

    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    fun showHidePostpone(status: Boolean) {
        if (status) {
            binding.btnPostponeAndCancel.visibility = View.VISIBLE
        } else {
            // GONE also frees the button row's layout space, unlike INVISIBLE.
            binding.btnPostponeAndCancel.visibility = View.GONE
        }
    }
}
