/*
 * Shows one drug refill fetched from the server, draws a five-step progress tracker from its
 * status, and offers confirm, pay, cancel and QR actions. openView starts the screen with a
 * dispensing id string, a refill date and two receive flags, and initialValue copies these into
 * fields before callDetail posts them. On code 200 the response is kept in drugRefillDetailModel,
 * setDetail fills the views, and setStep picks which steps and buttons show. The cancel and
 * confirm-address flows read that stored model, so they rely on a load having succeeded.
 * callDetail runs again after a cancel succeeds, after an OK result with request code 300, and on
 * resume after a remark link was opened.
 */
package com.welnozo.hosplatform.activity.drug_refill

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.luseen.autolinklibrary.AutoLinkTextView
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.ConfirmAddressDrugActivity
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.drug_refill.body.DrugCodesItem
import com.welnozo.hosplatform.activity.drug_refill.body.DrugRefillCancelBody
import com.welnozo.hosplatform.activity.drug_refill.body.addressListSubBody
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillData
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillDetailBody
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillDetailModel
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.databinding.ActivityDrugRefillDetailBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.ConvertDateManager
import com.welnozo.hosplatform.util.LinkTextBinder
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.NumericExtra
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.Utils
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Implements View.OnClickListener itself, so one onClick handles the back icon, the QR icon and
 * all three action buttons by view id.
 */
class DrugRefillDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated lazily on first access in onCreate; setContentView and every later view lookup
     * share this single instance.
     */
    private val binding: ActivityDrugRefillDetailBinding by lazy {
        ActivityDrugRefillDetailBinding.inflate(layoutInflater)
    }

    /**
     * Holds the last response with code 200 and stays null until one arrives; callDrugRefillCancel
     * and intentConfirmAddress read it with non-null assertions.
     */
    private var drugRefillDetailModel: DrugRefillDetailModel? = null
    private var refillDate: String? = null
    /**
     * Parsed from the intent extra and sent in the detail and cancel requests; disIdNo below holds
     * the server's dispID and is the id the QR screen receives, 0 until a load succeeds.
     */
    private var disId = 0
    private var storeData: StoreData? = null
    private var hnNo: String? = null
    private var refillNo: String? = null
    private var disIdNo = 0

    /**
     * Both flags come from the intent with a default of false, go into the detail request, and
     * decide in setStep whether the tracker is shown at all.
     */
    private var isServerCheckReceiveAble = false
    private var receiveAble = false
    /**
     * Set when a remark link opens the web page, so that onResume refreshes the detail once the
     * user returns.
     */
    private var reloadWebView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        // Must exist before initialValue, because callDetail reads the hospital number, username
        // and hospital code from it.
        storeData = StoreData(this)
        hnNo = storeData!!.hnNo

        // Theme and listeners are set before initialValue, which may start the network call or
        // leave the screen right away.
        initialTheme()
        initialEvent()
        initialValue()

        // BackToPage.finishPage gets the first chance to handle back for this intent; only when it
        // returns false does the screen simply finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!BackToPage.finishPage(this@DrugRefillDetailActivity, intent)) {
                    finish()
                }
            }
        })
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this, null, null)
        BaseTheme.setButtonColor(binding.btnConfirmDrugRefill, this)
        BaseTheme.setButtonColor(binding.btnPayment, this)
        BaseTheme.setButtonColor(binding.btnCancelDrugRefill, this)
        BaseTheme.setTextColor(binding.tvTitleDrugRefill, this)
        BaseTheme.setTextColor(binding.tvTitleDrugRefillAppointmentDate, this)
        BaseTheme.setTextColor(binding.tvDrugRefillCount, this)
        BaseTheme.setTextColor(binding.tvTitleHnNo, this)
        BaseTheme.setTextColor(binding.tvTitleCurrentBenefit, this)
        BaseTheme.setTextColor(binding.tvTitleFullName, this)
        BaseTheme.setTextColor(binding.tvTitleBenefitRefill, this)
        BaseTheme.setTextColor(binding.tvTitleDoctorName, this)
        BaseTheme.setTextColor(binding.tvTitleClinic, this)
        BaseTheme.setTextColor(binding.tvTitleServiceDelivery, this)
        BaseTheme.setTextColor(binding.tvTitleDrugRoom, this)
        BaseTheme.setTextColor(binding.tvDetail1, this)
        BaseTheme.setTextColor(binding.tvDetail2, this)
        BaseTheme.setTextColor(binding.tvUpdate, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)
        binding.btnConfirmDrugRefill.setOnClickListener(this)
        binding.btnCancelDrugRefill.setOnClickListener(this)
        binding.btnPayment.setOnClickListener(this)
        binding.qrIcon.setOnClickListener(this)
    }

    private fun initialValue() {
        // Button labels come from MessageUiManager by message code rather than from string
        // resources.
        binding.btnConfirmDrugRefill.text =
            MessageUiManager.with(this).getMessageUi(11070233)
        binding.btnPayment.text =
            MessageUiManager.with(this).getMessageUi(11070235)
        binding.btnCancelDrugRefill.text =
            MessageUiManager.with(this).getMessageUi(11070234)

        if (intent != null) {
            // When the parsed id is null, no request is made and the alert's OK leaves the screen
            // by the same back rule.
            val id = NumericExtra.parse(intent.getStringExtra(EXTRA_DRUG_REFILL_DIS_ID))
            if (id == null) {
                showInvalidReferenceThenLeave()
                return
            }
            disId = id
            refillDate = intent.getStringExtra(EXTRA_DRUG_REFILL_REFILL_DATE)
            // Missing boolean extras read as false; with both false setStep hides the tracker and
            // all action buttons.
            receiveAble = intent.getBooleanExtra(EXTRA_DRUG_REFILL_RECEIVE_ABLE, false)
            isServerCheckReceiveAble = intent.getBooleanExtra(EXTRA_DRUG_REFILL_IS_SERVER_RECEIVE_ABLE, false)
            callDetail()
        }
    }

    private fun setDetail(data: DrugRefillData) {
        // A null refillNo from the server keeps any value from an earlier load.
        if (data.refillNo != null) { refillNo = data.refillNo }
        disIdNo = data.dispID
        // The appointment date comes from the intent's refillDate, not from the response.
        val appointment1 = ConvertDateManager.with(this).convertDateAdmission(refillDate)
        binding.tvDrugRefillAppointmentDate.text = appointment1.toString()
        // The "last updated" time is the device clock at load time in HH:mm; a Thai suffix is
        // added only when userLang is "th".
        var datetimeThai = this.getString(R.string.last_updated) + " " + Utils.getDateTimeNowByPattern("HH:mm")

        if (storeData!!.userLang == "th") {
            datetimeThai += " " + getString(R.string.lbl_nor_th)
        }

        var trackNo = ""
        var sendTime = ""

        // Only consignments with statusCode "send" and a non-empty trackNo are listed; i counts
        // them so that each one after the first is joined with a comma. Example: matches "A1" and
        // "B2" give "A1,B2", and every comma then gets a line break after it, so the two numbers
        // show on separate lines.
        if(data.consignment != null) {
            if (data.consignment.isNotEmpty()) {
                var i = 0
                for (item in data.consignment) {
                    if(item?.statusCode == "send") {
                        val chk_track = item!!.trackNo
                        if (chk_track.isNotEmpty()) {
                            val sendDateTime: String =
                                ConvertDateManager.with(this).convertDateAdmission(item.sendDateTime)
                            trackNo += if (i >= 1)  "," + item.trackNo  else  item.trackNo
                            sendTime += if (i >= 1) "," + sendDateTime.toString() else sendDateTime.toString()
                            i++
                        }
                    }
                }
                // The tracking block is only made visible here; when the list has items but none
                // match, its visibility stays as it was.
                if(i > 0){
                    binding.linTracking.visibility = View.VISIBLE  // show
                }
                binding.tvTrackingNumber.text = trackNo.replace(",","," + System.getProperty("line.separator"))
                // Send times are converted by convertDateAdmission and joined in the same order as
                // the tracking numbers, so each line pairs with the same line in the tracking
                // column.
                binding.tvDeliveryDate.text = sendTime.replace(",","," + System.getProperty("line.separator")) + " "
            }else{
                binding.linTracking.visibility = View.GONE // hide
            }
        }else{
            binding.linTracking.visibility = View.GONE // hide
        }

        // A remark is shown only when it has at least one character; it goes through setAutoLink
        // so that links and emails in it become clickable.
        if(data.remark != null) {
            if(data.remark.length >= 1){
                binding.tvWarningDrugRefill.visibility = View.VISIBLE // show
                val remark: String = data.remark.toString()
                setAutoLink(
                    remark,
                    binding.tvWarningDrugRefill,
                    false
                )
            }else{
                binding.tvWarningDrugRefill.visibility = View.GONE // hide
            }
        }else{
            binding.tvWarningDrugRefill.visibility = View.GONE // hide
        }

        binding.tvUpdate.text = datetimeThai
        // The id label shows the server's dispID, which is the same value stored in disIdNo for
        // the QR screen.
        binding.tvDrugRefillId.text = data.dispID.toString()
        binding.tvDrugRefillCount.text = this.getString(R.string.drug_refill_count) + " " +  data.refillNo
        binding.tvHnNo.text = hnNo.toString()
        // The name shown is the stored full name for the currently selected hospital code, not a
        // field of the response.
        binding.tvFullName.text = storeData!!.getFullName(storeData!!.selectedHospitalCode).toString()
        binding.tvDoctorName.text = data.drName.toString()
        binding.tvClinic.text = data.clinic.toString()
        binding.tvServiceDelivery.text = data.placeName.toString()
        binding.tvDrugRoom.text = data.rxPerformUnitDetail.toString()
        binding.tvCurrentBenefit.text = data.currentInsuranceName.toString()
        binding.tvBenefitRefill.text = data.cpoeInsuranceName.toString()

        // remarkStep and remarkMedicine go through setAutoLink, which leaves a view untouched when
        // the text is null or empty.
        setAutoLink(
            data.remarkStep,
            binding.tvDetail1,
            true
        )
        setAutoLink(
            data.remarkMedicine,
            binding.tvDetail2,
            true
        )
        // The tracker is set after all the text, and only then is the scroll view made visible, so
        // the content appears already filled in.
        setStep(data.rxStatus)
        binding.scView.visibility = View.VISIBLE // show
    }

    /**
     * All three buttons are hidden and clearStep resets the tracker first, so a reload never keeps
     * the state of an earlier status. The setStepN calls are cumulative and each one writes an
     * absolute progress value, so the last call wins: "pending" runs steps 1 to 3 and ends at 70,
     * "mrconfirm" runs only step 1 and ends at 30, and "delivered" reaches step 5 at 100.
     */
    private fun setStep(statusCode: String?) {
        binding.btnPayment.visibility = View.GONE
        binding.btnCancelDrugRefill.visibility = View.GONE
        binding.btnConfirmDrugRefill.visibility = View.GONE

        clearStep()

        // When neither receive flag is set, the tracker and the update time are hidden whatever
        // the status is, and no action button is shown.
        if (!receiveAble && !isServerCheckReceiveAble) {
            binding.frmStep.visibility = View.GONE // hide
            binding.tvUpdate.visibility = View.GONE // hide
        }else{
            binding.frmStep.visibility = View.VISIBLE // show
            binding.tvUpdate.visibility = View.VISIBLE  // show
            when (statusCode) {
                "active" -> {
                    setStep1()
                    setStep2()
                    binding.btnCancelDrugRefill.visibility = View.VISIBLE
                }

                "pending" -> {
                    setStep1()
                    setStep2()
                    setStep3()
                    binding.btnPayment.visibility = View.VISIBLE
                }

                "completed" -> {
                    setStep1()
                    setStep2()
                    setStep3()
                    setStep4()
                }

                "checkin" -> {
                    setStep1()
                    setStep2()
                    setStep3()
                    binding.btnPayment.visibility = View.VISIBLE
                }

                "delivered" -> {
                    setStep1()
                    setStep2()
                    setStep3()
                    setStep4()
                    setStep5()
                }

                "mrconfirm" -> {
                    setStep1()
                    binding.btnCancelDrugRefill.visibility = View.VISIBLE
                }

                "mrreject" -> {
                    // not success
                    binding.pgBar.progress = 0
                }
                "rxreject" -> {
                    // not success
                    binding.pgBar.progress = 0
                }
                "hsreject" -> {
                    // not success
                    binding.pgBar.progress = 0
                }
                // A null status hides the tracker even when a receive flag is set, and every
                // button stays hidden.
                null -> {
                    binding.frmStep.visibility = View.GONE // hide
                    binding.tvUpdate.visibility = View.GONE // hide
                }
                else -> {
                    // Any status string not listed above gets the confirm button and an empty
                    // tracker.
                    binding.btnConfirmDrugRefill.visibility = View.VISIBLE
                    binding.pgBar.progress = 0
                }
            }
        }
    }

    /**
     * Hides the loading overlay before the network-error dialog, so the error paths of both
     * requests end with the overlay gone.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        val alert = ScbAlert(this)
        alert.networkErrorDialog()
    }

    /**
     * Also hides the loading overlay, so a non-200 code or a request error never leaves the
     * spinner up behind the message.
     */
    private fun showAlertMessage(message: String?) {
        ViewUtils.showLoading(this, false)
        val alert = ScbAlert(this)
        alert.alertWithMessageDialog(message)
    }

    /**
     * Used when the dispensing id cannot be parsed; pressing OK leaves the screen the same way as
     * the back button does.
     */
    private fun showInvalidReferenceThenLeave() {
        ViewUtils.showLoading(this, false)
        val alert = ScbAlert(this)
        alert.setOnOkClickListener {
            if (!BackToPage.finishPage(this@DrugRefillDetailActivity, intent)) {
                finish()
            }
        }
        alert.messageDialogWithOkListener(getString(R.string.drug_refill_invalid_reference))
    }


    /**
     * Every branch looks only at the id of the tapped view; taps on other views are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                if (!BackToPage.finishPage(this, intent)) {
                    finish()
                }
            }
            R.id.qrIcon -> {
                // Passes disIdNo, which comes from the loaded response, so before a successful
                // load the QR screen receives 0.
                val intent = DrugRefillQrActivity.createIntent(this, disIdNo)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            R.id.btnConfirmDrugRefill -> {
                // Asserts that the message for this code exists, then asks the user to accept
                // before the address screen opens.
                val msg = this.textDb(1104006)!!
                showCustomAlertAcceptDialog(msg)
            }
            R.id.btnPayment -> {
                // Opens payment with no extras; nothing about this refill is passed along.
                val it = Intent(applicationContext, PaymentActivity::class.java)
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(it)
            }
            R.id.btnCancelDrugRefill -> {
                showCancelDrugAddress()
            }
        }
    }
    /**
     * Each step method sets an absolute progress value and highlights its own icon, circle and
     * label, so callers must run the steps in rising order for the final value to be correct.
     */
    private fun setStep1() {
        binding.pgBar.progress = 30
        binding.imgStep1.alpha = 1f
        binding.frmStep1.background = getDrawable(R.drawable.ic_ellipse_green)
        binding.tvStep1.setTextColor(getColor(R.color.colorPrimary))
    }

    private fun setStep2() {
        binding.pgBar.progress = 50
        binding.imgStep2.alpha = 1f
        binding.frmStep2.background = getDrawable(R.drawable.ic_ellipse_green)
        binding.tvStep2.setTextColor(getColor(R.color.colorPrimary))
    }

    private fun setStep3() {
        binding.pgBar.progress = 70
        binding.imgStep3.alpha = 1f
        binding.frmStep3.background = getDrawable(R.drawable.ic_ellipse_green)
        binding.tvStep3.setTextColor(getColor(R.color.colorPrimary))
    }

    private fun setStep4() {
        binding.pgBar.progress = 100
        binding.imgStep4.alpha = 1f
        binding.frmStep4.background = getDrawable(R.drawable.ic_ellipse_green)
        binding.tvStep4.setTextColor(getColor(R.color.colorPrimary))
    }

    /**
     * Step 5 uses the same 100 as step 4, so the bar alone cannot tell "completed" from
     * "delivered"; only the fifth icon differs.
     */
    private fun setStep5() {
        binding.pgBar.progress = 100
        binding.imgStep5.alpha = 1f
        binding.frmStep5.background = getDrawable(R.drawable.ic_ellipse_green)
        binding.tvStep5.setTextColor(getColor(R.color.colorPrimary))
    }

    /**
     * Puts every step back to grey circles, hint-coloured labels and half-faded icons with zero
     * progress; setStep relies on this before it highlights anything.
     */
    private fun clearStep() {
        binding.pgBar.progress = 0

        binding.tvStep1.setTextColor(getColor(R.color.hint_color))
        binding.tvStep2.setTextColor(getColor(R.color.hint_color))
        binding.tvStep3.setTextColor(getColor(R.color.hint_color))
        binding.tvStep4.setTextColor(getColor(R.color.hint_color))
        binding.tvStep5.setTextColor(getColor(R.color.hint_color))

        binding.frmStep1.background = getDrawable(R.drawable.ic_ellipse_grey)
        binding.frmStep2.background = getDrawable(R.drawable.ic_ellipse_grey)
        binding.frmStep3.background = getDrawable(R.drawable.ic_ellipse_grey)
        binding.frmStep4.background = getDrawable(R.drawable.ic_ellipse_grey)
        binding.frmStep5.background = getDrawable(R.drawable.ic_ellipse_grey)

        binding.imgStep1.alpha = 0.50f
        binding.imgStep2.alpha = 0.50f
        binding.imgStep3.alpha = 0.50f
        binding.imgStep4.alpha = 0.50f
        binding.imgStep5.alpha = 0.50f
    }

    /**
     * An OK result for request code 300 reloads the detail so that the status and buttons reflect
     * whatever the returning screen changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 300) {
            callDetail()
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; Yes starts the cancel request and then
     * closes, and No only closes.
     */
    private fun showCancelDrugAddress() {
        val dialog: Dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_ok_or_cancel)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvNO = dialog.findViewById<TextView>(R.id.tvBody)
        val btnYES = dialog.findViewById<Button>(R.id.btnOK)
        val btnNO = dialog.findViewById<Button>(R.id.btnCancel)

        BaseTheme.setButtonTextColorForAlert(btnNO, this)
        BaseTheme.setButtonTextColorForAlert(btnYES, this)

        // The question text is a fixed literal here rather than a MessageUiManager code.
        tvNO.text = "ท่านต้องการยกเลิกการรับยาทางไปรษณีย์ใช่หรือไม่?"
        btnYES.setOnClickListener {
            callDrugRefillCancel()
            dialog.dismiss()
        }
        btnNO.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shows the loading overlay, then posts the hospital number, ids, date, both flags, username
     * and hospital code. The overlay is hidden on the success path at the end of onResponse and
     * through the helpers on every other path.
     */
    private fun callDetail() {
        ViewUtils.showLoading(this,true)
        val body = DrugRefillDetailBody(hnNo, disId, refillDate, receiveAble, isServerCheckReceiveAble, storeData!!.username , storeData!!.selectedHospitalCode)
        AppointmentConnectionManager(this, true)
            .callDrugRefillDetail(
                body,
                object : OnCallbackListener<Any?, Any?> {
                    override fun onResponse(call: Call<Any?>, response: Any?) {
                        if (response != null) {
                            val detailModel = (response as DrugRefillDetailModel)
                            if (detailModel.code == 200) {
                                drugRefillDetailModel = detailModel
                                // Fills the views before building the drug list, so an exception
                                // in setDetail would leave the list and the overlay unchanged.
                                setDetail(drugRefillDetailModel!!.drugRefillData!!)
                                // A new adapter and layout manager are created on every load,
                                // replacing the previous list instead of updating it.
                                val drugAdapter = DrugRefillDrugListAdapter(
                                    this@DrugRefillDetailActivity,
                                    drugRefillDetailModel!!.drugData
                                )
                                binding.recView.layoutManager = LinearLayoutManager(this@DrugRefillDetailActivity)
                                binding.recView.adapter = drugAdapter
                                ViewUtils.showLoading(this@DrugRefillDetailActivity, false)
                            } else {
                                showAlertMessage(detailModel.message)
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

                    // An expired token hides the overlay and shows the duplicate-login dialog
                    // instead of an error message.
                    override fun onTokenExpire(message: String?) {
                        ViewUtils.showLoading(this@DrugRefillDetailActivity, false)
                        Utility(this@DrugRefillDetailActivity).showDuplicateLoginDialog(message)
                    }
                    override fun onRequestError(msgError: String?) {
                        showAlertMessage(msgError)
                    }
                })
    }

    /**
     * Sends one address entry per item in the loaded address list, each carrying only that item's
     * mobile number.
     */
    private fun callDrugRefillCancel() {
        ViewUtils.showLoading(this,true)
        val listAddress = ArrayList<addressListSubBody>()
        for (item in drugRefillDetailModel!!.drugRefillData.address!!) {
            listAddress.add(addressListSubBody(item?.mobile))
        }

        // Username and hospital code are read from two fresh StoreData objects rather than the
        // storeData field; the delivery address id comes from the loaded model.
        val body = DrugRefillCancelBody(hnNo, drugRefillDetailModel!!.drugRefillData.emsDeliveryAddressId, disId, listAddress, StoreData(this).username, StoreData(this).selectedHospitalCode)

        SystemConnectionManager(this, true)
            .callDrugRefillCancel(
                body,
                object : OnCallbackListener<Any?, Any?> {
                    // On code 200 a dialog shows the server message, and its OK reloads the
                    // detail; a null response shows nothing, but the overlay is still hidden
                    // below.
                    override fun onResponse(call: Call<Any?>, response: Any?) {
                        if (response != null) {
                            val basicResponsePickUp = response as BasicResponse
                            if (basicResponsePickUp.code == 200) {
                                showCustomAlertDialog(basicResponsePickUp.message)
                            } else {
                                showAlertMessage(basicResponsePickUp.message)
                            }
                        }
                        // Runs after either branch above; for a non-200 code showAlertMessage has
                        // already hidden the overlay, so this hides it a second time.
                        ViewUtils.showLoading(this@DrugRefillDetailActivity,false)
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

                    override fun onTokenExpire(message: String?) {
                        ViewUtils.showLoading(this@DrugRefillDetailActivity, false)
                        Utility(this@DrugRefillDetailActivity).showDuplicateLoginDialog(message)
                    }
                }
            )
    }

    //region Alertdialog

    private fun showCustomAlertDialog(message: String?) {
        //Custom style
        val dialog: Dialog = ScreenSecurity.secureDialog(this)
        // Plain OK dialog used after a successful cancel; it cannot be dismissed except through
        // the button.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_ok)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvNO = dialog.findViewById<TextView>(R.id.tvBody)
        val btnYES = dialog.findViewById<Button>(R.id.btnOK)
        tvNO.text = message
        btnYES.setOnClickListener {
            // Reloading before dismissing brings the tracker and buttons in line with the
            // cancelled state.
            callDetail()
            dialog.dismiss() }
        dialog.show()
    }

    //endregion

    private fun showCustomAlertAcceptDialog(message: String) {
        //Custom style
        val dialog: Dialog = ScreenSecurity.secureDialog(this)
        // Confirmation dialog for the confirm button, with Yes leading to the delivery-address
        // screen and Cancel only closing.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_accept)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvNO = dialog.findViewById<TextView>(R.id.tvBody)
        val btnYES = dialog.findViewById<Button>(R.id.btnOK)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

        // Turns literal backslash-quote sequences into quotes and literal backslash-n into real
        // line breaks. Example: the characters a, backslash, n, b become "a", a line break, then
        // "b".
        val msg = message.replace("\\\"", "\"").replace("\\n", System.getProperty("line.separator"))
        tvNO.text = msg

        btnYES.setOnClickListener {
            intentConfirmAddress()
            dialog.dismiss() }
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Collects the drug code of every loaded drug, then opens the address screen with the delivery
     * address id, disId and current insurance name, each converted to a string.
     */
    private fun intentConfirmAddress() {
        val DrugCodes1 = ArrayList<DrugCodesItem>()
        if(drugRefillDetailModel != null){
            for (item in drugRefillDetailModel!!.drugData) {
                DrugCodes1.add(DrugCodesItem(item.drugCode))
            }
        }
        // toString on a null address id or insurance name yields the text "null", and that text is
        // what gets passed.
        ConfirmAddressDrugActivity.openDrugRefill(this,drugRefillDetailModel!!.drugRefillData.emsDeliveryAddressId.toString(),disId.toString(), drugRefillDetailModel!!.drugRefillData.currentInsuranceName.toString() ,DrugCodes1)
    }

    /**
     * Returns whatever MessageUiManager gives for the code; callers decide how to handle null.
     */
    private fun textDb(msgCode:Int): String? {
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    /**
     * Unescapes the text the same way as the accept dialog, falling back to "\n" if the
     * line.separator property is null. Null or empty text leaves the view as it was.
     */
    private fun setAutoLink(string: String?, autoLinkTextView: AutoLinkTextView, isCallPhone: Boolean) {
        val removeSlash = string
            ?.replace("\\\"", "\"")
            ?.replace("\\n", System.getProperty("line.separator")?:"\n")

        if (removeSlash != null) {
            if (removeSlash.isEmpty()) { return }

            // Link taps set reloadWebView and open WebSiteActivity, so the detail is fetched again
            // when the user comes back; email taps go to Utils.toEmail.
            LinkTextBinder.bind(
                autoLinkTextView,
                removeSlash,
                ContextCompat.getColor(this, R.color.link),
                { link ->
                    reloadWebView = true
                    val i = Intent(this, WebSiteActivity::class.java)
                    // The page title, the link and disId are passed under the keys NAME, LINK and
                    // VALUE_DIS_PID.
                    i.putExtra("NAME", getString(R.string.lbl_notes_th))
                    i.putExtra("LINK", link)
                    i.putExtra("VALUE_DIS_PID", disId)
                    startActivity(i)
                },
                { email ->
                    Utils.toEmail(this, email)
                },
                null
            )

            // The custom font is applied only when the resource loads; otherwise the view keeps
            // its current typeface.
            ResourcesCompat.getFont(this, R.font.db_helvethaica_xv)?.let { font ->
                autoLinkTextView.typeface = font
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared after the reload starts, so each link visit triggers exactly one
        // refresh.
        if(reloadWebView) {
            callDetail()
            reloadWebView = false
        }
    }

    /**
     * Intent extra keys shared by openView and initialValue; the id is stored as a string and
     * parsed on arrival.
     */
    companion object {
        const val EXTRA_DRUG_REFILL_DIS_ID: String = "drug_refill_dis_id"
        const val EXTRA_DRUG_REFILL_REFILL_DATE: String = "drug_refill_refill_date"
        const val EXTRA_DRUG_REFILL_RECEIVE_ABLE: String = "drug_refill_receive_able"
        const val EXTRA_DRUG_REFILL_IS_SERVER_RECEIVE_ABLE: String = "drug_refill_is_server_receive_able"

        /**
         * Casts the context to Activity and starts this screen for result with request code 300,
         * so a caller that is not an Activity fails at the cast.
         */
        @JvmStatic
        fun openView(context: Context, disId: String?, refillDate: String?, receiveAble: Boolean, isServerCheckReceiveAble: Boolean) {
            val i = Intent(context, DrugRefillDetailActivity::class.java)
            i.putExtra(EXTRA_DRUG_REFILL_DIS_ID, disId)
            i.putExtra(EXTRA_DRUG_REFILL_REFILL_DATE, refillDate)
            i.putExtra(EXTRA_DRUG_REFILL_RECEIVE_ABLE, receiveAble)
            i.putExtra(EXTRA_DRUG_REFILL_IS_SERVER_RECEIVE_ABLE, isServerCheckReceiveAble)
            (context as Activity).startActivityForResult(i,300)
        }
    }
}
