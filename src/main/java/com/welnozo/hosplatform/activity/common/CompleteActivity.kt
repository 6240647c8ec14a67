/*
 * Shows a result screen with a title, an HTML-formatted message, a success or error icon and an
 * optional remark row with tappable links. Callers start it through open, which packs every
 * setting into intent extras. onCreate reads those extras in getExtras before the theme, the texts
 * and the click handlers are applied, so those steps see the caller's values. The OK button acts
 * on the completion code. The certify button is made visible when the source key is
 * "new_appointment"; it closes the appointment screen and opens the referral screens.
 */
package com.welnozo.hosplatform.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.new_appointment.NewAppointmentActivity
import com.welnozo.hosplatform.activity.referrals.CreateReferralActivity
import com.welnozo.hosplatform.activity.referrals.ReferralActivity
import com.welnozo.hosplatform.databinding.ActivityCompleteBinding
import com.welnozo.hosplatform.util.LinkTextBinder
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ViewUtils

class CompleteActivity : BaseActivity() {

    companion object {
        const val EXTRA_TITLE_HEADER = "extra_title_header"
        const val EXTRA_COMPLETE_MESSAGE = "extra_complete_message"
        const val EXTRA_COMPLETE_CODE = "extra_complete_code"
        const val EXTRA_COMPLETE_KEY_FROM = "extra_key_from"
        const val EXTRA_IS_ERROR = "extra_is_error"
        const val EXTRA_IS_CONVERT_TO_SYSTEM_MESSAGE = "is_convert_to_system_message"
        const val EXTRA_COMPLETE_SHOW_REMARK = "show_remark"

        @JvmStatic
        fun open(
            context: Context,
            title: String?,
            message: String?,
            isConvertToSystemMessage: Boolean = false,
            showRemark: Boolean = true,
            completeCode: Int,
            isError: Boolean = false
        ) {
            val intent = Intent(context, CompleteActivity::class.java)
            intent.putExtra(EXTRA_TITLE_HEADER, title)
            intent.putExtra(EXTRA_COMPLETE_MESSAGE, message)
            intent.putExtra(EXTRA_COMPLETE_CODE, completeCode)
            intent.putExtra(EXTRA_COMPLETE_SHOW_REMARK, showRemark)
            intent.putExtra(EXTRA_COMPLETE_KEY_FROM, "")
            intent.putExtra(EXTRA_IS_ERROR, isError)
            intent.putExtra(EXTRA_IS_CONVERT_TO_SYSTEM_MESSAGE, isConvertToSystemMessage)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityCompleteBinding by lazy {
        ActivityCompleteBinding.inflate(layoutInflater)
    }
    private var mTitleHeader: String? = ""
    private var mCompleteMessage: String? = ""
    private var isConvertToSystemMessage: Boolean = false
    private var mCompleteCode: Int = 0
    private var key_from: String? = ""
    private var isError: Boolean = false
    private var showRemark: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        getExtras()

        initialTheme()
        initialEvent()
        // This runs after getExtras. When showRemark is set, the remark row is shown whenever
        // message 1115001 has text and hidden when it is empty.
        if (showRemark) setAutoLink(getTextDb(1115001))
    }

    /**
     * Null or empty text hides the remark row and returns. Otherwise the HTML is flattened to
     * plain text and passed to LinkTextBinder with the link colour. A tapped URL opens
     * WebSiteActivity with the URL under LINK and the notes label under NAME.
     */
    private fun setAutoLink(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.linRemark.visibility = View.VISIBLE
        } else {
            binding.linRemark.visibility = View.GONE
            return
        }

        LinkTextBinder.bind(
            binding.tvRemark,
            Html.fromHtml(text).toString(),
            ContextCompat.getColor(this, R.color.link),
            { url: String ->
                val intent: Intent = Intent(this, WebSiteActivity::class.java)
                intent.putExtra("NAME", getString(R.string.lbl_notes_th))
                intent.putExtra("LINK", url)
                startActivity(intent)
            }, null, null
        )
    }

    /**
     * Missing extras fall back to the defaults given here: no conversion, code 0, not an error,
     * remark shown.
     */
    private fun getExtras() {
        if (intent != null) {
            mTitleHeader = intent.getStringExtra(EXTRA_TITLE_HEADER)
            mCompleteMessage = intent.getStringExtra(EXTRA_COMPLETE_MESSAGE)
            isConvertToSystemMessage = intent.getBooleanExtra(EXTRA_IS_CONVERT_TO_SYSTEM_MESSAGE, false)
            mCompleteCode = intent.getIntExtra(EXTRA_COMPLETE_CODE, 0)
            key_from = intent.getStringExtra(EXTRA_COMPLETE_KEY_FROM)
            isError = intent.getBooleanExtra(EXTRA_IS_ERROR, false)
            showRemark = intent.getBooleanExtra(EXTRA_COMPLETE_SHOW_REMARK, true)
        }
        if (key_from == "new_appointment") {
            binding.btnCertify.visibility = View.VISIBLE
        }
        // When the remark is off, onCreate skips setAutoLink, so this is the only place the row is
        // hidden in that case.
        if (!showRemark) binding.linRemark.visibility = View.GONE
    }

    private fun initialTheme() {
        // Colours come from BaseTheme. The certify button is themed even while it may stay hidden.
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setButtonColor(binding.btnOk, this)
        BaseTheme.setButtonColor(binding.btnCertify, this)
        BaseTheme.setImageTintColor(binding.imgSuccess, this)
        BaseTheme.setRemarkBackgroundColor(binding.linRemark, this)
    }

    private fun initialEvent() {
        binding.tvTitle.text = mTitleHeader
        Log.d("log-CompleteActivity", "initialEvent: $mCompleteMessage")
        // A null message becomes an empty string before HTML parsing, which leaves the message
        // view blank.
        binding.tvCompleteMessage.text =
            HtmlCompat.fromHtml(mCompleteMessage ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.btnOk.setOnClickListener { checkCompleteProcess() }
        // Finishes the appointment screen through its static reference when it is set, and ignores
        // any exception so the referral screens still open. ReferralActivity starts before
        // CreateReferralActivity, so the create screen lands on top, and then this screen
        // finishes.
        binding.btnCertify.setOnClickListener {
            try {
                NewAppointmentActivity.NewAppointmentActivityClass?.finish()
            } catch (ex: Exception) {

            }
            ReferralActivity.open(this)
            CreateReferralActivity.open(this)
            finish()
        }
        // Exactly one of the two icons is visible, chosen by the error flag.
        if (isError) {
            binding.imgSuccess.visibility = View.GONE
            binding.imgError.visibility = View.VISIBLE
        } else {
            binding.imgSuccess.visibility = View.VISIBLE
            binding.imgError.visibility = View.GONE
        }
    }

    /**
     * Looks up a UI message by its numeric code through MessageUiManager, bound to this activity.
     */
    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    /**
     * Code 2 and every code other than 1 finish the screen; for example, the default 0 from a
     * missing extra closes it.
     */
    private fun checkCompleteProcess() {
        when (mCompleteCode) {
            // Code 1 keeps this screen open
            1 -> {
            }

            2 -> {
                finish()
            }

            else -> {
                finish()
            }
        }
    }
}
