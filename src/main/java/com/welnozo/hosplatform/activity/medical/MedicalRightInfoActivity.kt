/*
 * Shows one block of medical-right information passed in as an HTML string extra, rendering its
 * markup as styled text.
 */
package com.welnozo.hosplatform.activity.medical

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.databinding.ActivityMedicalRightInfoBinding

class MedicalRightInfoActivity : BaseActivity() {
    private val binding by lazy { ActivityMedicalRightInfoBinding.inflate(layoutInflater) }
    private var mMedInfo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initialEvent()
        setViewUI()
    }

    private fun getExtras() {
        // intent.extras can be null, in which case mMedInfo stays null.
        val extras = intent.extras
        mMedInfo = extras?.getString(EXTRA_MEDICAL_INFO)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun setViewUI() {
        // A null value renders as an empty string; otherwise the text is parsed as HTML, so tags
        // become formatting instead of showing literally.
        binding.tvMedicalInfoDetail.text = Html.fromHtml(mMedInfo ?: "")
    }

    companion object {
        private const val EXTRA_MEDICAL_INFO = "extra_medical_info"

        @JvmStatic
        fun open(context: Context, medInfo: String?) {
            val intent: Intent = Intent(context, MedicalRightInfoActivity::class.java).apply {
                putExtra(EXTRA_MEDICAL_INFO, medInfo)
            }
            context.startActivity(intent)
        }
    }
}
