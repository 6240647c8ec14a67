/*
 * Shows a QR screen for one drug refill dispensing id passed in the launching intent. createIntent
 * stores the id under EXTRA_DIS_ID_NO. onCreate reads it, formats the refill text with it and puts
 * a QrNoCardFragment, built from the id and that text, into refillContainer.
 */
package com.welnozo.hosplatform.activity.drug_refill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityDrugRefillQrBinding
import com.welnozo.hosplatform.fragment.QrNoCardFragment
import com.welnozo.hosplatform.util.ViewUtils

class DrugRefillQrActivity : BaseActivity() {

    private val binding by lazy {
        ActivityDrugRefillQrBinding.inflate(layoutInflater)
    }

    private var disIdNo: Int? = null

    private var refillText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        // A missing extra gives 0, which then shows up in the text and is passed on as the
        // fragment's first argument.
        disIdNo = intent.getIntExtra(EXTRA_DIS_ID_NO, 0)

        refillText = getString(R.string.drug_refill_th_text, "$disIdNo")

        val transaction = supportFragmentManager.beginTransaction()
        // replace, not add, so a recreated activity swaps out any restored fragment in the
        // container instead of stacking a second one.
        transaction.replace(
            R.id.refillContainer, QrNoCardFragment.createFragment(
                disIdNo.toString(), refillText ?: "", false, "", false
            )
        )
        transaction.commit()

        binding.imgBack.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_DIS_ID_NO = "disIdNo"

        fun createIntent(context: Context, disIdNo: Int): Intent {
            return Intent(context, DrugRefillQrActivity::class.java).apply {
                putExtra(EXTRA_DIS_ID_NO, disIdNo)
            }
        }
    }

}
