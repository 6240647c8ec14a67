/*
 * Shows one screen of text taken from the "MORE_INFO" intent extra, with a back button that closes
 * it. onCreate must read the extra before setViewUI copies it into the text view.
 */
package com.welnozo.hosplatform.activity.queue

import android.os.Bundle

import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.databinding.ActivityQueueInfoBinding
import com.welnozo.hosplatform.util.ViewUtils

class QueueInfoActivity : BaseActivity() {

    private val binding by lazy { ActivityQueueInfoBinding.inflate(layoutInflater) }

    //Extras
    private var moreInfo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        getExtras()
        initialEvent()
        setViewUI()
    }

    private fun getExtras() {
        // When the intent has no extras or no such key, moreInfo stays null.
        moreInfo = intent.extras?.getString("MORE_INFO")
    }

    private fun setViewUI() {
        binding.tvMoreInfo.text = moreInfo
    }

    private fun initialEvent() {

        binding.imgBack.setOnClickListener {
            finish()
        }
    }
}
