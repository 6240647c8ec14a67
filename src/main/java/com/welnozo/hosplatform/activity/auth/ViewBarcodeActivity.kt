/*
 * Shows a full-screen CODE_128 barcode for a string passed in the launching intent, with an
 * optional HN caption read from StoreData. Callers build the intent with createIntent, and
 * onCreate reads its extras, sizes the barcode from the display and wires the close icon to finish
 * the screen.
 */
package com.welnozo.hosplatform.activity.auth

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.databinding.ActivityViewBarcodeBinding
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils

class ViewBarcodeActivity : BaseActivity() {

    companion object {
        private const val EXTRA_CODE_FOR_BARCODE = "codeForBarCode"
        private const val EXTRA_CODE_IS_ENABLE_TEXTVIEW = "isEnableTextView"

        /**
         * The caption flag defaults to true both here and when it is read in onCreate, so an
         * intent without the extra still shows the HN line.
         */
        fun createIntent(
            context: Context, codeForBarCode: String, isEnableTextView: Boolean = true
        ): Intent {
            val intent = Intent(context, ViewBarcodeActivity::class.java)
            intent.putExtra(EXTRA_CODE_FOR_BARCODE, codeForBarCode)
            intent.putExtra(EXTRA_CODE_IS_ENABLE_TEXTVIEW, isEnableTextView)
            return intent
        }
    }

    private val binding: ActivityViewBarcodeBinding by lazy {
        ActivityViewBarcodeBinding.inflate(layoutInflater)
    }
    private var codeForBarCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this, false)
        // A missing extra becomes an empty string, so the encoder is never handed null.
        codeForBarCode = intent.getStringExtra(EXTRA_CODE_FOR_BARCODE) ?: ""
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y

        val data = StoreData(this)
        val hnNo = data.hnNo

        // The barcode is 60% of the display width by 25% of its height; for example, a 1080x2400
        // display gives 648x600 pixels. A WriterException yields a null bitmap, which leaves the
        // image view empty.
        val bitmap: Bitmap? = try {
            Utility().encodeAsBitmapBarCode(
                codeForBarCode,
                BarcodeFormat.CODE_128,
                (width * 0.6).toInt(),
                (height * 0.25).toInt()
            )
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }

        binding.imgBarcode.setImageBitmap(bitmap)


        if (intent.getBooleanExtra(EXTRA_CODE_IS_ENABLE_TEXTVIEW, true)) {
            // The caption shows the stored HN number, not the encoded string.
            binding.tvHnNo.text = "HN $hnNo"
        }
        binding.imgClose.setOnClickListener { finish() }
    }

}
