/*
 * A loading screen that looks up a payment transaction and moves on to the next screen. It shows a
 * spinner and asks PaymentDeepLinkViewModel to search, then watches its LiveData. A confirm state
 * opens the eligibility confirmation screen, completion opens the gateway status screen as
 * approved, and either error leads back to HomeActivity. Lookups start from onResume, or from
 * onNewIntent when a deep link or extras carry transaction IDs. In every case the activity
 * finishes once it moves on.
 */
package com.welnozo.hosplatform.applinks.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.payment.dao.TransactionData
import com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible.PaymentConfirmEligibleActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayStatusActivity
import com.welnozo.hosplatform.databinding.ActivityLandingAppBinding
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils

class LandingAppActivity : AppCompatActivity() {

    private val binding by lazy { ActivityLandingAppBinding.inflate(layoutInflater) }
    private val viewModel: PaymentDeepLinkViewModel by viewModels()
    /**
     * false means skip the next onResume lookup once; onResume then sets it back to true so later
     * resumes search again.
     */
    private var checkLoad = true

    companion object {
        private const val EXTRA_TRANSACTION_DATA = "EXTRA_TRANSACTION_DATA"
        private const val EXTRA_SHOW_VIEW = "EXTRA_SHOW_VIEW"

        /**
         * Both extras are always written, with null and false as the defaults.
         */
        fun createIntent(
            context: Context,
            transactionData: TransactionData? = null,
            showView: Boolean = false
        ): Intent {
            return Intent(context, LandingAppActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION_DATA, transactionData)
                putExtra(EXTRA_SHOW_VIEW, showView)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSecurity.applyOnCreate(this)
        setContentView(binding.root)
        // The onResume that comes right after onCreate only resets checkLoad, so the screen does
        // not search at first launch.
        checkLoad = false
        ViewUtils.showLoading(this, true)
        observeUI()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkLoad = false
        checkStateData(intent)
    }

    private fun checkStateData(intent: Intent) {
        // A new intent starts a lookup only when a stored API token exists; otherwise it is
        // ignored.
        if (StoreData(this).getAPIToken().isNullOrEmpty().not()) {
            val checkTransactionId = intent.getStringExtra("TRANSACTION_ID")
            val checkTransactionGroupID = intent.getStringExtra("TRANSACTION_GROUP_ID")

            // The TRANSACTION_ID and TRANSACTION_GROUP_ID extras are used when both are non-empty.
            // If either is missing, both IDs come from the URI query, for example
            // ?transactionId=A&transactionGroupId=B. With no URI data, no lookup happens.
            if (checkTransactionId.isNullOrEmpty() || checkTransactionGroupID.isNullOrEmpty()) {
                intent.data?.let {
                    val transactionId = it.getQueryParameter("transactionId")
                    val transactionGroupId = it.getQueryParameter("transactionGroupId")
                    viewModel.searchTransaction(this, transactionId, transactionGroupId)
                }
            }
            else {
                viewModel.searchTransaction(this, checkTransactionId, checkTransactionGroupID)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: after onCreate, the first onResume flips checkLoad to true without searching.
        // When the user later comes back from the external app, onResume sees true and calls
        // searchTransaction with no IDs.
        if (checkLoad) viewModel.searchTransaction(this)
        else checkLoad = true
    }

    private fun observeUI() = with(viewModel) {
        loading.observe(
            this@LandingAppActivity,
            { ViewUtils.showLoading(this@LandingAppActivity, it) })

        toConfirm.observe(this@LandingAppActivity) {
            // A null value is skipped, so it does not lead to navigation.
            if (it != null) {
                val intent = PaymentConfirmEligibleActivity.createIntent(
                    this@LandingAppActivity,
                    it.state,
                    false,
                    it.transactionData
                )
                startActivity(intent)
                finish()
            }
        }

        toComplete.observe(this@LandingAppActivity) {
            // The status string is fixed as approved, whatever value toComplete emits.
            val intent = PaymentGatewayStatusActivity.open(
                context = this@LandingAppActivity,
                status = "response=approved"
            )
            startActivity(intent)
            finish()
        }

        // Both error streams take the same path, using only the message.
        error.observe(this@LandingAppActivity) { failToHome(it.msg) }

        errorNetwork.observe(this@LandingAppActivity) { failToHome(it.msg) }
    }

    private fun failToHome(msg: String?) {
        // With an empty message the user goes home at once. Otherwise the alert's OK click
        // triggers the same navigation. finishAffinity also ends the activities below this one
        // that share its affinity.
        if (msg.isNullOrEmpty()) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        } else {
            val alert = ScbAlert(this)
            alert.alertOKDialog(msg, "ตกลง")
            alert.setOnOkClickListener {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
        }
    }
}
