/*
 * Shows a code string as both a QR image and a CODE_128 barcode inside a card, with a title and an
 * optional full name. createFragment packs the inputs into the arguments Bundle, and onViewCreated
 * reads them back, draws both images through Utility and sets up the click handler. Tapping the
 * barcode opens ViewBarcodeActivity with the same code and the text-view flag. initDisplay sizes
 * the card margins from the physical screen size. formatTime turns a millisecond count into a
 * "mm:ss" string, using class fields as its working state.
 */
package com.welnozo.hosplatform.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.welnozo.hosplatform.activity.auth.ViewBarcodeActivity
import com.welnozo.hosplatform.databinding.FragmentProfileQrBinding
import com.welnozo.hosplatform.util.Utility
import kotlin.math.pow
import kotlin.math.sqrt

class ProfileQrFragment : Fragment() {
    companion object {
        /**
         * The values go into arguments rather than fields, so Android can restore them when it
         * recreates the fragment. haveCardView and isEnableTextView default to true when omitted.
         */
        fun createFragment(
            codeForQr: String,
            titleText: String,
            haveCardView: Boolean = true,
            name: String,
            isEnableTextView: Boolean = true
        ) = ProfileQrFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_CODE_FOR_QR, codeForQr)
                putString(EXTRA_TITLE_TEXT, titleText)
                putBoolean(EXTRA_HAVE_CARD_VIEW, haveCardView)
                putString(EXTRA_NAME, name)
                putBoolean(EXTRA_CODE_IS_ENABLE_TEXTVIEW, isEnableTextView)
            }
        }
        /**
         * These keys are shared by createFragment and onViewCreated, so renaming one side without
         * the other silently drops that value.
         */
        private const val EXTRA_CODE_FOR_QR = "codeForQr"
        private const val EXTRA_TITLE_TEXT = "titleText"
        private const val EXTRA_HAVE_CARD_VIEW = "haveCardView"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_CODE_IS_ENABLE_TEXTVIEW = "isEnableTextView"
    }

    /**
     * Lazy inflation builds the binding on first access and keeps it, so repeated onCreateView
     * calls on this instance return the same root view.
     */
    private val binding: FragmentProfileQrBinding by lazy {
        FragmentProfileQrBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty when the argument is missing; the barcode click handler reads the value set
     * here.
     */
    private var codeForQr: String = ""

    /**
     * output, seconds and minutes are scratch state for formatTime, and each call overwrites them.
     */
    private var output: String? = null

    private var seconds: Long = 0

    private var minutes: Long = 0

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
        isEnableTextView = arguments?.getBoolean(EXTRA_CODE_IS_ENABLE_TEXTVIEW, true) ?: true
        // The background is removed only when the flag was explicitly stored as false; with no
        // arguments the expression is null, so the card stays.
        if (arguments?.getBoolean(EXTRA_HAVE_CARD_VIEW, true)?.not() == true) {
            binding.rlCard.background = null
        }
        // When no name was stored, tvFullName keeps whatever text the layout gives it.
        arguments?.getString(EXTRA_NAME)?.let {
            binding.tvFullName.text = it
        }
        // Both encodings share one try block, so a failure on the QR code skips the barcode too;
        // the exception is logged as JSON instead of crashing the screen.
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
        // The listener is attached even if encoding failed, and it always passes the current
        // codeForQr and flag.
        binding.imgBarcode.setOnClickListener {
            startActivity(
                ViewBarcodeActivity.createIntent(
                    requireContext(),
                    codeForQr, isEnableTextView
                )
            )
        }
    }

    // Picks card margins from the screen diagonal in inches
    private fun initDisplay() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Physical size is pixels divided by dots per inch; for example 1080/400 = 2.7 and
        // 1920/400 = 4.8, giving a diagonal of about 5.51.
        val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
        val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
        val diagonalInches = sqrt(
            (widthInches.toDouble()).pow(2.toDouble())
                    + (heightInches.toDouble()).pow(2.toDouble())
        )
        // That 5.51-inch example is below 5.52, so it takes this branch. The values are in pixels,
        // because MarginLayoutParams.setMargins works in pixels.
        if (diagonalInches < 5.52) {
            setMargins(binding.rlCard, 100, 120, 100, 120)
        } else if (diagonalInches >= 5.52 && diagonalInches < 7.0) {
            setMargins(binding.rlCard, 100, 150, 100, 150)
        } else {
            setMargins(binding.rlCard, 300, 250, 300, 250)
        }
    }

    /**
     * Does nothing when the view is null or its params are not MarginLayoutParams; requestLayout
     * makes the new margins take effect.
     */
    private fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams
        if (view != null && params is ViewGroup.MarginLayoutParams) {
            params.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Example: 3725000 ms gives 3725 s, then 62 min; after the modulo steps that is 5 s and 2 min,
     * so the result is "02:05".
     */
    fun formatTime(millis: Long): String {
        output = ""
        seconds = millis / 1000
        minutes = seconds / 60
        val hours = minutes / 60
        seconds %= 60
        minutes %= 60
        val hours2 = hours % 60;
        var secondsD = seconds.toString()
        var minutesD = minutes.toString()
        var hoursD = hours2.toString()
        if (seconds < 10) secondsD = "0" + seconds
        if (minutes < 10) minutesD = "0" + minutes
        if (hours2 < 10) hoursD = "0" + hours2
        output = "$minutesD:$secondsD"
        return output!!
    }
}
