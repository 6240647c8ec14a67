/*
 * Shows the detail of one appointment request. open starts the screen with a request id and an HN
 * number, getExtras reads them back, and loadDetail asks AppointmentConnectionManager for the
 * detail. The callback either fills the views through setReferralDetail or hides the loading
 * indicator and shows an alert, a network error dialog or a duplicate-login dialog that leads to
 * HomeActivity. Four file grids (treatment, lab, x-ray, document) each pair an adapter with a list
 * field, and setReferralDetail refills those lists and then notifies the adapters. Server dates in
 * MM/dd/yyyy form are shown as a two-digit day, a Thai month abbreviation and a Buddhist-era year.
 */
package com.welnozo.hosplatform.activity.new_appointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentDetailModel
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentDetailResponse
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentFilesModel
import com.welnozo.hosplatform.databinding.ActivityNewAppointmentDetailBinding
import com.welnozo.hosplatform.listener.GenericListener
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Detail screen for one appointment request, keyed by the request id and HN number passed through
 * open; it also acts as the click listener for the back image.
 */
class NewAppointmentDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first use, which is setContentView in onCreate, so every later access
     * reads the same view tree.
     */
    private val binding by lazy { ActivityNewAppointmentDetailBinding.inflate(layoutInflater) }

    /**
     * One adapter per file section; setReferralDetail dereferences each with !!, so all four must
     * be assigned before the detail callback reaches it.
     */
    private var newAppointmentTreatmentFilesAdapter: NewAppointmentFilesAdapter? = null
    private var newAppointmentLabFilesAdapter: NewAppointmentFilesAdapter? = null
    private var newAppointmentXRAYFilesAdapter: NewAppointmentFilesAdapter? = null
    private var newAppointmentDocumentFilesAdapter: NewAppointmentFilesAdapter? = null

    /**
     * Both values come from the launching Intent and stay null when the extra is absent; mHnNo is
     * sent with the request and is also shown as the HN field.
     */
    private var mRequestId: String? = ""
    private var mHnNo: String? = ""

    /**
     * Backing lists for the four file grids; they are cleared and refilled on each
     * setReferralDetail call, and the adapters are then notified of the change.
     */
    private val newAppointmentTreatmentFilesModels = arrayListOf<NewAppointmentFilesModel>()
    private val newAppointmentLabFilesModels = arrayListOf<NewAppointmentFilesModel>()
    private val newAppointmentXRAYFilesModels = arrayListOf<NewAppointmentFilesModel>()
    private val newAppointmentDocumentFilesModels = arrayListOf<NewAppointmentFilesModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Extras must be read before loadDetail, because the request sends mHnNo and mRequestId.
        ViewUtils.applyScreen(binding.main, this)
        getExtras()
        initialTheme()
        initialEvent()
        loadDetail()

        // Each grid gets four columns, a no-op item click listener and its own list; the lists are
        // still empty at this point and are filled when the detail arrives.
        newAppointmentTreatmentFilesAdapter = NewAppointmentFilesAdapter(this)
        newAppointmentTreatmentFilesAdapter!!.setItemClickListener {}
        binding.recViewTreatment.layoutManager = GridLayoutManager(this, 4)
        binding.recViewTreatment.adapter = newAppointmentTreatmentFilesAdapter
        newAppointmentTreatmentFilesAdapter!!.updateData(newAppointmentTreatmentFilesModels)

        newAppointmentLabFilesAdapter = NewAppointmentFilesAdapter(this)
        newAppointmentLabFilesAdapter!!.setItemClickListener {}
        binding.recViewLab.layoutManager = GridLayoutManager(this, 4)
        binding.recViewLab.adapter = newAppointmentLabFilesAdapter
        newAppointmentLabFilesAdapter!!.updateData(newAppointmentLabFilesModels)

        newAppointmentXRAYFilesAdapter = NewAppointmentFilesAdapter(this)
        newAppointmentXRAYFilesAdapter!!.setItemClickListener {}
        binding.recViewXray.layoutManager = GridLayoutManager(this, 4)
        binding.recViewXray.adapter = newAppointmentXRAYFilesAdapter
        newAppointmentXRAYFilesAdapter!!.updateData(newAppointmentXRAYFilesModels)

        newAppointmentDocumentFilesAdapter = NewAppointmentFilesAdapter(this)
        newAppointmentDocumentFilesAdapter!!.setItemClickListener {}
        binding.recViewDocument.layoutManager = GridLayoutManager(this, 4)
        binding.recViewDocument.adapter = newAppointmentDocumentFilesAdapter
        newAppointmentDocumentFilesAdapter!!.updateData(newAppointmentDocumentFilesModels)
    }

    /**
     * Applies the theme colour to the header, to every field label and section title, and to the
     * hint colour of the two date inputs; it changes colours only, not content.
     */
    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setTextColor(binding.lblHnNo, this)
        BaseTheme.setTextColor(binding.lblTitleName, this)
        BaseTheme.setTextColor(binding.lblFirstName, this)
        BaseTheme.setTextColor(binding.lblLastName, this)
        BaseTheme.setTextColor(binding.lblMobileNo, this)
        BaseTheme.setTextColor(binding.lblEmail, this)
        BaseTheme.setTextColor(binding.lblMedical, this)
        BaseTheme.setTextColor(binding.lblContact, this)
        BaseTheme.setTextColor(binding.lblContactFirstName, this)
        BaseTheme.setTextColor(binding.lblContactLastName, this)
        BaseTheme.setTextColor(binding.lblContactTel, this)
        BaseTheme.setTextColor(binding.lblContactRelationship, this)
        BaseTheme.setTextColor(binding.lblPresentingSymptom, this)
        BaseTheme.setTextColor(binding.lblClinic, this)
        BaseTheme.setTextColor(binding.llTitleDateGroup, this)
        BaseTheme.setTextColor(binding.tvTitleAppointmentType, this)
        BaseTheme.setTextColor(binding.tvTitleServiceDeliveryLocationName, this)
        BaseTheme.setTextColor(binding.tvTitleClinicName, this)
        BaseTheme.setTextColor(binding.lblHere, this)
        BaseTheme.setTextColor(binding.lblTitleDetail, this)

        BaseTheme.setTextColor(binding.tvDocument, this)
        BaseTheme.setTextColor(binding.tvTreatment, this)
        BaseTheme.setTextColor(binding.tvLab, this)
        BaseTheme.setTextColor(binding.tvXray, this)

        BaseTheme.setTextColor(binding.lblRelateOther, this)
        BaseTheme.setTextColor(binding.lblMedicalOther, this)

        BaseTheme.setTextColorHint(binding.textDateFrom, this)
        BaseTheme.setTextColorHint(binding.textDateTo, this)
    }

    /**
     * getStringExtra returns null for a missing key, so a launch that skipped open leaves both
     * fields null rather than empty.
     */
    private fun getExtras() {
        if (intent != null) {
            mRequestId = intent.getStringExtra(EXTRA_REFERRAL_REQUEST_ID)
            mHnNo = intent.getStringExtra(EXTRA_REFERRAL_HN_NO)
        }
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)
    }

    /**
     * Shows the loading indicator, then each callback branch hides it again: setReferralDetail
     * hides it at its end, a null model hides it directly, and the alert, network and
     * duplicate-login helpers each hide it first.
     */
    private fun loadDetail() {
        ViewUtils.showLoading(this, true)

        AppointmentConnectionManager(this, true).callGetNewAppointmentDetail(
            mHnNo, mRequestId, this,
            object : GenericListener<NewAppointmentDetailResponse> {
                override fun onSuccess(obj: NewAppointmentDetailResponse?) {
                    if (obj != null) {
                        // Only code 200 with a non-null model fills the screen; any other code
                        // shows the server message, and a null response object is treated as a
                        // lost connection.
                        if (obj.getCode() == 200) {
                            val newAppointmentDetailModel = obj.getNewAppointmentDetailModel()
                            if (newAppointmentDetailModel != null) {
                                setReferralDetail(newAppointmentDetailModel)
                            } else {
                                ViewUtils.showLoading(this@NewAppointmentDetailActivity, false)
                            }
                        } else {
                            val msg = obj.getMessage()
                            showAlertMessage(msg)
                        }
                    } else {
                        lossConnection()
                    }
                }

                override fun onFail(msg: String) {
                    showAlertMessage(msg)
                }

                // A token-expired callback is handled as a duplicate login, which sends the user
                // back to HomeActivity.
                override fun onTokenExpire(msg: String) {
                    showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * The OK button opens HomeActivity and calls finishAffinity, which finishes this activity
     * together with the activities below it in the task that share its affinity, so back does not
     * return into this flow.
     */
    private fun showDuplicateLoginDialog(msg: String) {
        ViewUtils.showLoading(this, false)
        val alert = ScbAlert(this)
        alert.alertDuplicateLoginDialog(
            msg,
            resources.getString(R.string.btn_ok_th)
        )
        alert.setOnOkClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    HomeActivity::class.java
                )
            )
            finishAffinity()
        }
    }

    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * Copies the model into the views. Optional fields hide their rows when null or empty, the
     * date group is shown only when fromDate has a value, and the four file lists are rebuilt from
     * imageUrlList before the adapters are notified.
     */
    private fun setReferralDetail(newAppointmentDetailModel: NewAppointmentDetailModel) {
        binding.tvHnNo.text = mHnNo

        binding.tvTitleName.text = newAppointmentDetailModel.titleName

        binding.tvFirstName.text = newAppointmentDetailModel.firstName

        binding.tvLastName.text = newAppointmentDetailModel.lastName

        // The email row is hidden for a null or zero-length email; otherwise it keeps its layout
        // visibility and shows the text.
        if (newAppointmentDetailModel.email == null || newAppointmentDetailModel.email.length == 0) {
            binding.rlEmail.visibility = View.GONE
        } else {
            binding.tvEmail.text = newAppointmentDetailModel.email
        }

        binding.tvMobileNo.text = newAppointmentDetailModel.mobileNo

        binding.tvMedical.text = newAppointmentDetailModel.medicalWelfare


        if (newAppointmentDetailModel.more_info == null || newAppointmentDetailModel.more_info.length == 0) {
            binding.rlDetail.visibility = View.GONE
        } else {
            binding.tvOtherDetail.text = newAppointmentDetailModel.more_info
        }

        binding.tvContactFirstName.text = newAppointmentDetailModel.contactFirstname

        binding.tvContactLastName.text = newAppointmentDetailModel.contactLastname

        binding.tvContactTel.text = newAppointmentDetailModel.contactMobile

        binding.tvContactRelationship.text = newAppointmentDetailModel.contactRelate

        // Each date is formatted through convertBirthdayOutPut, so a null or empty date becomes
        // empty text, not a parse attempt.
        binding.edtDateFrom.setText(
            convertBirthdayOutPut(newAppointmentDetailModel.fromDate)
        )
        binding.edtDateTo.setText(
            convertBirthdayOutPut(newAppointmentDetailModel.toDate)
        )

        binding.tvPresentingSymptom.text = newAppointmentDetailModel.symptom

        // The other-medical-welfare input is shown only when rightDescOpt has a value, and it is
        // explicitly hidden otherwise.
        if (newAppointmentDetailModel.rightDescOpt != "" && newAppointmentDetailModel.rightDescOpt != null) {
            binding.textInputLayoutMedicalOther.visibility = View.VISIBLE
            binding.edtMedicalOther.setText(newAppointmentDetailModel.rightDescOpt)
        } else {
            binding.textInputLayoutMedicalOther.visibility = View.GONE
        }

        // The whole date group is tied to fromDate alone; a present fromDate with an empty toDate
        // still shows the group, with an empty to-date field.
        if (newAppointmentDetailModel.fromDate != "" && newAppointmentDetailModel.fromDate != null) {
            binding.llDateGroup.visibility = View.VISIBLE
            binding.edtDateFrom.setText(
                convertBirthdayOutPut(
                    newAppointmentDetailModel.fromDate
                )
            )
            binding.edtDateTo.setText(
                convertBirthdayOutPut(
                    newAppointmentDetailModel.toDate
                )
            )
        } else {
            binding.llDateGroup.visibility = View.GONE
        }

        binding.tvClinic.text = newAppointmentDetailModel.clinicType

        binding.tvHere.text = newAppointmentDetailModel.isIpd

        if (newAppointmentDetailModel.rightDescOpt != "" && newAppointmentDetailModel.rightDescOpt != null) {
            binding.rlContactRelationship.visibility = View.VISIBLE
            binding.edtMedicalOther.setText(newAppointmentDetailModel.rightDescOpt)
        }

        // A free-text relationship shows its row; if there is none and contactRelate equals the
        // fixed literal, the row and its text are hidden; in any other case both keep the
        // visibility set in the layout.
        if (newAppointmentDetailModel.relateDescOpt != "" && newAppointmentDetailModel.relateDescOpt != null) {
            binding.rlRelateOther.visibility = View.VISIBLE
            binding.tvRelateOther.text = newAppointmentDetailModel.relateDescOpt
        } else if (newAppointmentDetailModel.contactRelate == "ผู้ดูแล") {
            binding.rlRelateOther.visibility = View.GONE
            binding.tvRelateOther.visibility = View.GONE
        }

        // Appointment type, service delivery location and clinic name each hide both their title
        // and value views when the value is null or empty.
        if (newAppointmentDetailModel.appointmentType != "" && newAppointmentDetailModel.appointmentType != null) {
            binding.tvAppointmentType.text = newAppointmentDetailModel.appointmentType
        } else {
            binding.tvTitleAppointmentType.visibility = View.GONE
            binding.tvAppointmentType.visibility = View.GONE
        }

        if (newAppointmentDetailModel.serviceDeliveryLocationName != "" && newAppointmentDetailModel.serviceDeliveryLocationName != null) {
            binding.tvServiceDeliveryLocationName.text = newAppointmentDetailModel.serviceDeliveryLocationName
        } else {
            binding.tvServiceDeliveryLocationName.text = "-"
            binding.tvServiceDeliveryLocationName.visibility = View.GONE
            binding.tvTitleServiceDeliveryLocationName.visibility = View.GONE
        }

        if (newAppointmentDetailModel.clinicName != "" && newAppointmentDetailModel.clinicName != null) {
            binding.tvClinicName.text = newAppointmentDetailModel.clinicName
        } else {
            binding.tvClinicName.text = "-"
            binding.tvClinicName.visibility = View.GONE
            binding.tvTitleClinicName.visibility = View.GONE
        }

        newAppointmentTreatmentFilesModels.clear()
        newAppointmentLabFilesModels.clear()
        newAppointmentXRAYFilesModels.clear()
        newAppointmentDocumentFilesModels.clear()
        // Each URL becomes one file model whose type is the text after its last dot, for example a
        // URL ending in scan.pdf gives ".pdf" and then "pdf". A null entry fails at urlFile!!, and
        // a URL with no dot gives lastIndexOf -1, so substring(-1) throws.
        for (urlFile in newAppointmentDetailModel.imageUrlList.treatmentPicture) {
            val substring = urlFile!!.substring(urlFile.lastIndexOf("."))
            val typeFile = substring.replace(".", "")
            val newAppointmentFilesModel = NewAppointmentFilesModel(urlFile, null, typeFile.replace(".", ""), "", true)
            newAppointmentTreatmentFilesModels.add(newAppointmentFilesModel)
        }
        for (urlFile in newAppointmentDetailModel.imageUrlList.lab) {
            val substring = urlFile!!.substring(urlFile.lastIndexOf("."))
            val typeFile = substring.replace(".", "")
            val newAppointmentFilesModel = NewAppointmentFilesModel(urlFile, null, typeFile.replace(".", ""), "", true)
            newAppointmentLabFilesModels.add(newAppointmentFilesModel)
        }
        for (urlFile in newAppointmentDetailModel.imageUrlList.xray) {
            val substring = urlFile!!.substring(urlFile.lastIndexOf("."))
            val typeFile = substring.replace(".", "")
            val newAppointmentFilesModel = NewAppointmentFilesModel(urlFile, null, typeFile.replace(".", ""), "", true)
            newAppointmentXRAYFilesModels.add(newAppointmentFilesModel)
        }
        for (urlFile in newAppointmentDetailModel.imageUrlList.document) {
            val substring = urlFile!!.substring(urlFile.lastIndexOf("."))
            val typeFile = substring.replace(".", "")
            val newAppointmentFilesModel = NewAppointmentFilesModel(urlFile, null, typeFile.replace(".", ""), "", true)
            newAppointmentDocumentFilesModels.add(newAppointmentFilesModel)
        }

        // Serialises each list with Gson and writes it to the debug log; the views do not use
        // these strings.
        val listFileImageDoc = Gson().toJson(newAppointmentDocumentFilesModels)
        Log.d("log-list-image-doc", listFileImageDoc)
        val listFileImageTreatment = Gson().toJson(newAppointmentTreatmentFilesModels)
        Log.d("log-list-image-t", listFileImageTreatment)
        val listFileImageLab = Gson().toJson(newAppointmentLabFilesModels)
        Log.d("log-list-image-lab", listFileImageLab)
        val listFileImageXray = Gson().toJson(newAppointmentXRAYFilesModels)
        Log.d("log-list-image-xray", listFileImageXray)

        // A section whose list ends up empty has its container hidden; a non-empty one keeps the
        // visibility from the layout.
        if(newAppointmentTreatmentFilesModels.size == 0){
            binding.linTreatment.visibility = View.GONE
        }

        if(newAppointmentLabFilesModels.size == 0){
            binding.linLab.visibility = View.GONE
        }

        if(newAppointmentXRAYFilesModels.size == 0){
            binding.linXray.visibility = View.GONE
        }

        if(newAppointmentDocumentFilesModels.size == 0){
            binding.linDocument.visibility = View.GONE
        }

        // The adapters were given these list instances in onCreate, and the lists were changed in
        // place above, so each adapter is told to redraw.
        newAppointmentTreatmentFilesAdapter!!.notifyDataSetChanged()
        newAppointmentLabFilesAdapter!!.notifyDataSetChanged()
        newAppointmentXRAYFilesAdapter!!.notifyDataSetChanged()
        newAppointmentDocumentFilesAdapter!!.notifyDataSetChanged()

        ViewUtils.showLoading(this, false)
    }

    /**
     * imgBack is the only view registered with this listener, so any other id does nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.imgBack) {
            finish()
        }
    }

    /**
     * Returns empty text for a null or empty value; any other value goes through
     * convertDateHalfMonthTH, whichever language StoreData reports.
     */
    fun convertBirthdayOutPut(birthVal: String?): String {
        return if (birthVal != null && birthVal != "") {
            val store = StoreData(this)
            if (store.userLang == "th") {
                convertDateHalfMonthTH(birthVal)
            } else {
                convertDateHalfMonthTH(birthVal)
            }
        } else {
            ""
        }
    }

    companion object {
        /**
         * Extra keys are private, so open and getExtras are the only writer and reader of these
         * values.
         */
        private const val EXTRA_REFERRAL_REQUEST_ID = "extra_request_id"
        private const val EXTRA_REFERRAL_HN_NO = "extra_hn_no"

        @JvmStatic
        fun open(context: Context, requestId: String?, hnNo: String?) {
            val intent = Intent(context, NewAppointmentDetailActivity::class.java)
            intent.putExtra(EXTRA_REFERRAL_REQUEST_ID, requestId)
            intent.putExtra(EXTRA_REFERRAL_HN_NO, hnNo)
            context.startActivity(intent)
        }

        /**
         * Parses inputDate as MM/dd/yyyy and rebuilds it as day, Thai month abbreviation and year.
         * For "03/05/2024" the day is 5, padded to "05", the month index is 2 (Calendar months
         * start at 0), and 2024 becomes 2567, giving "05", monthTH[2] and "2567".
         */
        private fun convertDateHalfMonthTH(inputDate: String): String {
            val monthTH = arrayOfNulls<String>(12)
            monthTH[0] = "ม.ค."
            monthTH[1] = "ก.พ."
            monthTH[2] = "มี.ค."
            monthTH[3] = "เม.ย."
            monthTH[4] = "พ.ค."
            monthTH[5] = "มิ.ย."
            monthTH[6] = "ก.ค."
            monthTH[7] = "ส.ค."
            monthTH[8] = "ก.ย."
            monthTH[9] = "ต.ค."
            monthTH[10] = "พ.ย."
            monthTH[11] = "ธ.ค."
            var returnDate = ""
            var iDay = ""
            var iMonth = 0
            var iYear = 0
            // SimpleDateFormat is lenient by default, and parse(String) ignores trailing text, so
            // a value such as "03/05/2024 10:00" still parses and out-of-range fields roll over.
            val curFormater: DateFormat = SimpleDateFormat("MM/dd/yyyy")
            try {
                val newDate = curFormater.parse(inputDate)
                // Calendar.getInstance uses the default time zone, the same one the formatter used
                // for parsing, so the day read back matches the day in the input.
                var cal = Calendar.getInstance()
                cal.time = newDate
                iYear = cal[Calendar.YEAR]
                iMonth = cal[Calendar.MONTH]
                // iDay starts empty, so this yields the day number without padding, for example
                // "5" or "17"; the padding below brings single digits up to two.
                iDay = iDay.toString() + cal[Calendar.DAY_OF_MONTH]
                if (iDay.length == 1) {
                    iDay = "0$iDay"
                }
            } catch (e: ParseException) {
                // On a ParseException the day stays empty, the month index stays 0 and the year
                // stays 0, so the result is an empty day, monthTH[0] and 543.
                e.printStackTrace()
            }
            // Gregorian years are shifted to the Buddhist era
            if (iYear.toInt() < 2500) {
                // A year already at 2500 or above is kept as it is, so an input year given in the
                // Buddhist era is not shifted twice.
                iYear += 543
            }
            // Joins day, month abbreviation and year with single spaces; the month index always
            // comes from Calendar.MONTH or the default 0, so it stays within the 12 entries.
            returnDate = java.lang.String.format("%s %s %s", iDay, monthTH[iMonth], iYear)
            return returnDate
        }
    }
}
