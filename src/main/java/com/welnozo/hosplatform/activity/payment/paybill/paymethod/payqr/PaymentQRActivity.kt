/*
 * Shows a payment QR code for the VerifyResults passed in the "objVerify" extra, fetched through
 * PayQRViewModel and rendered with the biller names, remark and amount. onCreate reads the extra
 * and creates analytics, then sets the theme and listeners. observeUI registers its observers
 * before it starts the fetch, so every result reaches one of them. Save copies the displayed QR
 * bitmap to the gallery, asking for storage permission only below Android Q. Error dialogs either
 * reopen PaymentActivity or retry the fetch with the same VerifyResults.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payqr

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.Bitmap2Gallery
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.payment.dao.PaymentQRResponse
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.databinding.ActivityPaymentQrBinding
import com.welnozo.hosplatform.util.CloseToHome
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.ViewUtils

class PaymentQRActivity : BaseActivity() {

    companion object {
        private const val VIEW_NAME = "PaymentQR"
    }

    private var gAnalytic: GAnalytic? = null
    /**
     * Kept so that the network-error retry sends the same request; stays null if the extra is
     * absent and is passed on as is.
     */
    private var verifyResults: VerifyResults? = null

    private val binding by lazy { ActivityPaymentQrBinding.inflate(layoutInflater) }

    private val viewModel: PayQRViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        verifyResults = intent.getParcelableExtra("objVerify")
        gAnalytic = GAnalytic(this)

        initialTheme()
        initialEvent()
        observeUI()
    }

    /**
     * Each observer drives one screen state, and the fetch is issued only after all four are
     * attached.
     */
    private fun observeUI() {
        // 1. Loading State
        viewModel.loading.observe(this) { isLoading ->
            ViewUtils.showLoading(this, isLoading)
        }

        // 2. Success State
        viewModel.paymentQRResponse.observe(this) { qrResponse ->
            renderQR(qrResponse!!)
        }

        // 3. Error State
        viewModel.error.observe(this) { error ->
            if (error.statusCode == 996) {
                // Only statusCode 996 takes this path, whose OK button returns to PaymentActivity;
                // any other code gets a plain message alert.
                onTimeout(error.msg)

            } else {
                showAlertMessage(error.msg)
            }
        }

        // 4. Network Error State
        viewModel.errorNetwork.observe(this) {
            showNetworkError()
        }

        viewModel.getPaymentQR(verifyResults)
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this@PaymentQRActivity)
    }

    private fun initialEvent() {
        // The callback is created enabled, so system back always goes home instead of just
        // finishing this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAndBackToHome()
            }
        })

        // The header back button logs analytics event "052" before going home, while system back
        // logs nothing.
        binding.imgBack.setOnClickListener {
            gAnalytic!!.sendAnalyticCR2WithUserId("052", VIEW_NAME, "")
            finishAndBackToHome()
        }

        binding.llSave.setOnClickListener {
            // A null drawable means no QR image has been loaded yet, so the retry dialog is shown
            // instead of saving.
            if (binding.ivQrCode.drawable != null) {
                checkPermission()
            } else {
                showNetworkError()
            }
        }

    }

    private fun renderQR(daoGetPaymentQR: PaymentQRResponse) {
        Glide.with(this).load(daoGetPaymentQR.qrLink).into(binding.ivQrCode)

        binding.tvRemark.text = Html.fromHtml(daoGetPaymentQR.remark)
        val customTypeface = ResourcesCompat.getFont(this, R.font.db_helvethaica_xv)
        binding.tvRemark.typeface = customTypeface

        binding.tvNameTh.text = daoGetPaymentQR.billerDisplayNameTh
        binding.tvNameEng.text = daoGetPaymentQR.billerDisplayNameEn
        // A null amount shows as 0.0. For example, "150" becomes 150.0 before it is formatted.
        binding.tvAmount.text = NumberUtils.decimalFormat(daoGetPaymentQR.amount?.toDouble() ?: 0.0)
        binding.tvAmountType.text = "บาท (Baht)"

        // Save becomes visible only once a successful response has been rendered.
        binding.llSave.visibility = View.VISIBLE
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. If
     * checkGrantedDownload reports a denial, nothing is saved and no message is shown.
     */
    private val requestPermissionDownload = this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (PermissionUtils.checkGrantedDownload(permissions))
            saveQRCode()
    }

    fun showAlertMessage(msg: String?) {
        ScbAlert(this@PaymentQRActivity).alertWithMessageDialog(msg)
    }

    private fun onTimeout(msg: String?) {
        val scbAlert = ScbAlert(this@PaymentQRActivity)
        scbAlert.alertOKDialog(msg, "ตกลง")
        scbAlert.setOnOkClickListener {
            val intent = Intent(applicationContext, PaymentActivity::class.java)
            // CLEAR_TOP removes the activities above an existing PaymentActivity, including this
            // one, instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    private fun showNetworkError(){
        val scbAlert = ScbAlert(this@PaymentQRActivity)
        scbAlert.networkErrorDialog()
        scbAlert.setOnOkClickListener {
            // Retrying re-runs the same fetch, and its outcome comes back through the observers
            // registered in observeUI.
            viewModel.getPaymentQR(verifyResults)
        }
    }

    private fun checkPermission() {
        // On API 29 and above no runtime permission is requested before saving.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveQRCode()
        } else {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (PermissionUtils.hasPermissions(this, permissions)) {
                saveQRCode()
            } else {
                PermissionUtils.checkPermissionAllow(this, requestPermissionDownload, permissions)
            }
        }

    }

    private fun saveQRCode() {
        gAnalytic!!.sendAnalyticCR2WithUserId("051",VIEW_NAME,"status:success")

        val drawable = binding.ivQrCode.drawable
        // The bitmap comes straight from the image view's current drawable, as set by Glide in
        // renderQR.
        val bitmap = (drawable as BitmapDrawable).bitmap
        Bitmap2Gallery.save(this, bitmap, "QR")
        Toast.makeText(this, "บันทึก", Toast.LENGTH_SHORT).show()
    }

    private fun finishAndBackToHome() {
        CloseToHome.from(this)
    }
}
