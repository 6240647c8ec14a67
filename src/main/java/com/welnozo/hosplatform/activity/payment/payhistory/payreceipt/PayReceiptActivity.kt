/*
 * Shows the decrypted receipt images for one payment log in a swipeable pager and saves each one
 * to the device gallery. Every time the screen resumes, it checks storage permission and then asks
 * PayReceiptViewModel for the receipt. Before Android 10 it first needs WRITE_EXTERNAL_STORAGE.
 * The view model's checkLoadReceipt flag is shared by the fetch, the receipt observer and the
 * retry dialog, so a receipt is loaded, shown and saved at most once while the flag stays false.
 * Failures end in OK dialogs that either close the screen or retry the fetch.
 */
package com.welnozo.hosplatform.activity.payment.payhistory.payreceipt

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.Bitmap2Gallery
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.utility.PaymentUtility
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.databinding.ActivityPaymentReceiptBinding
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.applyScreen
import com.welnozo.hosplatform.util.checkGrantedDownload
import com.welnozo.hosplatform.util.checkPermissionAllow
import com.welnozo.hosplatform.util.hasPermissions
import com.welnozo.hosplatform.util.showLoading

class PayReceiptActivity : BaseActivity(), PayReceiptOnClick {
    private val binding: ActivityPaymentReceiptBinding by lazy {
        ActivityPaymentReceiptBinding.inflate(layoutInflater)
    }
    private val viewModel: PayReceiptViewModel by viewModels()
    /**
     * Stays null when the launching intent has no "LogPaymentID" extra, and is passed unchanged to
     * both view model calls.
     */
    private var paymentLogID: String? = null
    private var notificationID: Int = 0

    /**
     * Must be created in onCreate before observeUI registers the receipt observer, which clears
     * and fills it.
     */
    private lateinit var imageArray: ArrayList<String>

    companion object {
        private const val FOLDER_NAME = "Sample App Receipt"
        private const val VIEW_NAME = "ShowReceipt"
    }

    //observe
    private fun observeUI() {
        viewModel.loading.observe(this) {
            showLoading(it)
        }

        // A receipt is handled only while checkLoadReceipt is true, so a value the LiveData
        // delivers again later does not rebuild the pager or save the images a second time.
        viewModel.paymentHistoryReceipt.observe(this) { receipt ->
            if (viewModel.checkLoadReceipt) {
                if (receipt.receipt.isNotEmpty()) {
                    // Cleared first so that a second load replaces the list instead of appending
                    // duplicates to it.
                    imageArray.clear()

                    for (url in receipt.receipt) {
                        if (!url.isNullOrEmpty()) {
                            // Each entry is an encrypted string. It is decrypted from its UTF-8
                            // bytes, and entries that are empty or decrypt to nothing are dropped.
                            val byteArray = url.toByteArray(Charsets.UTF_8)
                            val result = Utility.decryptAES(byteArray)
                            if (!result.isNullOrEmpty()) {
                                imageArray.add(result)
                            }
                        }
                    }

                    binding.viewPagerReceipt.adapter = PayReceiptAdapter(this, imageArray, this)
                    binding.viewPagerIndicator.setViewPager(binding.viewPagerReceipt) // Connect to ViewPager
                    // With one usable image, for example three entries where two decrypt to empty,
                    // the page indicator is hidden.
                    if (imageArray.size == 1) binding.viewPagerIndicator.visibility = View.GONE

                    saveFiles()

                } else {
                    receiptLoadFail()
                }
                // Reset whether the list was empty or not, so later onResume calls and retries do
                // not fetch again.
                viewModel.checkLoadReceipt = false
            }
        }

        viewModel.error.observe(this){
            showAlertMessage(it.msg)
        }

        viewModel.errorNetwork.observe(this){
            showNetworkError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.main.applyScreen(this)
        paymentLogID = intent.getStringExtra("LogPaymentID")
        notificationID = intent.getIntExtra("NOTIFICATION_ID", 0)
        // Initialised before observeUI so the observer never sees an uninitialised list.
        imageArray = arrayListOf()

        initialTheme()
        initialEvent()
        observeUI()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    //Check Permission
    private val requestPermissionDownload =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.checkGrantedDownload()) getPaymentHistoryReceipt()
        }

    /**
     * On Android 10 and above it fetches at once. Otherwise it fetches if WRITE_EXTERNAL_STORAGE
     * is already held, or requests it and lets the launcher's callback fetch once it is granted.
     */
    private fun checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            getPaymentHistoryReceipt() // No need for storage permissions for Android 10 and above
        } else {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (hasPermissions(this, *permissions)) {
                getPaymentHistoryReceipt() // Permission was granted from before
            } else {
                checkPermissionAllow(requestPermissionDownload, permissions)
            }
        }
    }

    //Get Payment Receipt Image
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the permission dialog.
        // getPaymentHistoryReceipt ignores the call once a receipt has been handled.
        checkPermission()
    }

    private fun getPaymentHistoryReceipt() {
        if (viewModel.checkLoadReceipt) {
            viewModel.getPaymentReceipt(paymentLogID, notificationID)
        }
    }

    /**
     * Called through PayReceiptOnClick when the adapter cannot load an image, and shows the same
     * no-data dialog that closes the screen.
     */
    override fun loadImageFail() {
        receiptLoadFail()
    }

    override fun loadImageSuccess() {
    }

    /**
     * Fetches a bitmap for every decrypted URL and saves each non-null one to the gallery. It then
     * shows a toast, reports that the receipt was viewed, and sends a success analytics event.
     */
    private fun saveFiles() {
        binding.viewPagerReceipt.visibility = View.VISIBLE
        for (url in imageArray) {
            if (url.isNotEmpty()) {
                val receiptImage = PaymentUtility.getBitmapFromURL(url)
                if (receiptImage != null) Bitmap2Gallery.save(this@PayReceiptActivity, receiptImage, "Receipt") //Save file in device
            }
        }

        Toast.makeText(this, "บันทึก", Toast.LENGTH_SHORT).show()
        setViewReceipt()
        GAnalytic(this@PayReceiptActivity).sendAnalyticCR2WithUserId("059", VIEW_NAME, "status:success")
    }

    private fun setViewReceipt() {
        viewModel.getPaymentViewReceipt(paymentLogID)
    }

    /**
     * Pressing OK closes the activity.
     */
    fun showAlertMessage(msg: String?) {
        with(ScbAlert(this)) {
            alertOKDialog(msg, "ตกลง")
            this.setOnOkClickListener {
                finish()
            }
        }
    }

    private fun showNetworkError() {
        with(ScbAlert(this)) {
            networkErrorDialog()
            // The retry re-enters getPaymentHistoryReceipt, so it fetches only if no receipt has
            // been handled yet.
            this.setOnOkClickListener {
                getPaymentHistoryReceipt()
            }
        }
    }

    /**
     * Shown when the receipt list is empty or an image fails to load. Pressing OK closes the
     * activity.
     */
    fun receiptLoadFail() {
        with(ScbAlert(this)) {
            alertOKDialog(resources.getString(R.string.payment_receipt_no_data), "ตกลง")
            this.setOnOkClickListener {
                finish()
            }
        }
    }
}
