/*
 * Shows an HTML string, passed in through the intent, as formatted text. open stores the string
 * under EXTRA_REFERRAL_MORE_INFO. onCreate calls getExtras before setViewUI, so mRefInfo is
 * already set when it is rendered.
 */
package com.welnozo.hosplatform.activity.referrals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.databinding.ActivityReferralInfoBinding
import com.welnozo.hosplatform.util.applyScreen

class ReferralInfoActivity : BaseActivity() {

    companion object {
        private const val EXTRA_REFERRAL_MORE_INFO = "extra_more_info"

        @JvmStatic
        fun open(context: Context, refInfo: String?) {
            context.startActivity(Intent(context, ReferralInfoActivity::class.java).apply {
                putExtra(EXTRA_REFERRAL_MORE_INFO, refInfo)
            })
        }
    }

    private var mRefInfo: String? = null
    private val binding by lazy { ActivityReferralInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.main.applyScreen(this)
        getExtras()
        initialTheme()
        initialEvent()
        setViewUI()
    }

    private fun initialTheme() {
        binding.rlHeader.also { BaseTheme.setHeaderColor(it, this) }
    }

    private fun getExtras() {
        // If the screen was started without the extra, the safe call leaves mRefInfo null.
        mRefInfo = intent.extras?.getString(EXTRA_REFERRAL_MORE_INFO)
    }

    private fun setViewUI() {
        // Html.fromHtml turns the tags in the stored string into styled spans for the TextView.
        binding.tvMoreInfo.text = Html.fromHtml(mRefInfo)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener { finish() }
    }

}
