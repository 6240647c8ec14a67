/*
 * Shows an information page in a WebView. The page's HTML comes from a message text looked up by
 * numeric code, with placeholders filled in from the stored attachment limits. onCreate wires the
 * back button and colours the header, then setViewUI builds the HTML string and loads it inline.
 */
package com.welnozo.hosplatform.activity.new_appointment.other_activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityNewAppointmentInfoBinding
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils

class NewAppointmentInfoActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Starts the screen with no extras; the page content comes from stored data, not from the
         * intent.
         */
        fun open(context: Context, refInfo: String) {
            Intent(context, NewAppointmentInfoActivity::class.java).apply {
                context.startActivity(this)
            }

        }
    }

    private val binding: ActivityNewAppointmentInfoBinding by lazy { ActivityNewAppointmentInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialEvent()
        initialTheme()
        setViewUI()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader,this)
    }

    private fun setViewUI() {
        val storeData = StoreData(this)
        val newAppointmentSize = storeData.newAppointmentAttachImageSize
        val newAppointmentLimit = storeData.newAppointmentAttachImageLimit.toString()
        // Placeholders are matched with ignoreCase false, so they must appear in exactly this
        // case. With a stored limit of 5, "up to {new_appointment_attach_image_limit} images"
        // becomes "up to 5 images".
        val htmlString = getTextDb(11070204).replace("{new_appointment_attach_image_limit}", newAppointmentLimit, false).replace("{new_appointment_attach_image_size}", newAppointmentSize.toString(), false)

        Utility.setScaleWebView(binding.webView,this)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The HTML is given inline as UTF-8 with null base and history URLs, so nothing is fetched
        // for the page itself.
        binding.webView.loadDataWithBaseURL(null, htmlString, "text/html; charset=utf-8", "UTF-8", null)
    }

    /**
     * Looks up text by message code through MessageUiManager for this context.
     */
    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.imgBack -> finish()
        }
    }
}
