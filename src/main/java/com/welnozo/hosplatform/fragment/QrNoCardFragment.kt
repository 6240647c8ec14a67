/*
 * Shows a code string as both a QR image and a CODE_128 barcode, with a title and an optional full
 * name, without the card-background or margin handling of ProfileQrFragment. createFragment stores
 * the inputs in the arguments Bundle, and onViewCreated reads them, renders both images through
 * Utility and wires the barcode tap. The tap opens ViewBarcodeActivity with the code and the
 * text-view flag.
 */
package com.welnozo.hosplatform.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.welnozo.hosplatform.activity.auth.ViewBarcodeActivity
import com.welnozo.hosplatform.databinding.FragmentQrNoCardBinding
import com.welnozo.hosplatform.util.Utility

class QrNoCardFragment : Fragment() {
    companion object {
        /**
         * Arguments survive fragment recreation, unlike constructor fields; haveCardView and
         * isEnableTextView default to true.
         */
        fun createFragment(
            codeForQr: String,
            titleText: String,
            haveCardView: Boolean = true,
            name: String,
            isEnableTextView: Boolean = true
        ) = QrNoCardFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_CODE_FOR_QR, codeForQr)
                putString(EXTRA_TITLE_TEXT, titleText)
                putBoolean(EXTRA_HAVE_CARD_VIEW, haveCardView)
                putString(EXTRA_NAME, name)
                putBoolean(EXTRA_CODE_IS_ENABLE_TEXTVIEW, isEnableTextView)
            }
        }
        /**
         * These keys must match between createFragment and onViewCreated, or the lookups fall back
         * to their defaults.
         */
        private const val EXTRA_CODE_FOR_QR = "codeForQr"
        private const val EXTRA_TITLE_TEXT = "titleText"
        private const val EXTRA_HAVE_CARD_VIEW = "haveCardView"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_CODE_IS_ENABLE_TEXTVIEW = "isEnableTextView"
    }

    /**
     * Inflated once on first access and reused, so onCreateView always returns the same root for
     * this instance.
     */
    private val binding: FragmentQrNoCardBinding by lazy {
        FragmentQrNoCardBinding.inflate(layoutInflater)
    }

    /**
     * Read later by the barcode click handler; it stays empty if the argument is absent.
     */
    private var codeForQr: String = ""

    private var isEnableTextView: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = arguments?.getString(EXTRA_TITLE_TEXT) ?: ""
        codeForQr = arguments?.getString(EXTRA_CODE_FOR_QR) ?: ""
        // Falls back to true both when the key is missing and when there are no arguments at all.
        isEnableTextView = arguments?.getBoolean(EXTRA_CODE_IS_ENABLE_TEXTVIEW, true) ?: true
        arguments?.getString(EXTRA_NAME)?.let {
            binding.tvFullName.text = it
        }
        // A QR failure also skips the barcode, because both encodings share this try; the
        // exception is only logged.
        try {
            val bitmap = Utility().encodeAsBitmap(codeForQr)
            binding.imgQR.setImageBitmap(bitmap)

            val bitmap1 = Utility().encodeAsBitmapBarCode(
                codeForQr,
                BarcodeFormat.CODE_128,
                460,
                90
            )
            binding.imgBarcode.setImageBitmap(bitmap1)
        } catch (e: Exception) {
            Log.e("log-error-profile", Gson().toJson(e))
        }
        // The listener is set even after an encoding failure, so a tap still opens the viewer with
        // the raw code.
        binding.imgBarcode.setOnClickListener {
            startActivity(
                ViewBarcodeActivity.createIntent(
                    requireContext(),
                    codeForQr, isEnableTextView
                )
            )
        }
    }
}
