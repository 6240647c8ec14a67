/*
 * Shows the payment screen as two tab pages, bills and history, built by TabAdapter and driven by
 * the LiveData in PaymentViewModel. The loading flag toggles a spinner, and each paymentList
 * emission makes the tabs visible. Each paymentNavigate event either opens a follow-up activity or
 * shows a confirmation dialog, and is then reset to null. A local broadcast that carries
 * transaction ids opens the landing activity. The receiver is registered in onCreate and removed
 * in onDestroy, and onCreate must set dialog and notificationID before initTab and observeUI use
 * them.
 */
package com.welnozo.hosplatform.activity.payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.body.InvoiceListItem
import com.welnozo.hosplatform.activity.payment.paybill.PayBillFragment
import com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible.PaymentConfirmEligibleActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayStatusActivity
import com.welnozo.hosplatform.activity.payment.paybill.payslip.PaymentDetailActivity
import com.welnozo.hosplatform.activity.payment.payhistory.PayHistoryFragment
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.applinks.payment.LandingAppActivity
import com.welnozo.hosplatform.databinding.ActivityPaymentBinding
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.ViewUtils
import java.util.ArrayList

/* -------------------------------------------------------------------------
   Activity
   ------------------------------------------------------------------------- */

class PaymentActivity : BaseActivity() {

    /* ---------- Binding / ViewModel ---------- */
    private val binding: ActivityPaymentBinding by lazy {
        // Lazy, so the layout is inflated the first time binding is used, which is the
        // setContentView call in onCreate.
        ActivityPaymentBinding.inflate(layoutInflater)
    }
    /**
     * viewModels() ties the view model to this activity, so its LiveData state survives
     * configuration changes.
     */
    private val viewModel: PaymentViewModel by viewModels()

    /* ---------- Member fields ---------- */
    private var multipleSelected = false
    private var resume = false
    private var selectStatus = 0
    /**
     * Created in onCreate; onStop and the warning dialog both use this one instance.
     */
    private lateinit var dialog: ScbAlert
    /**
     * A value of 0 means no notification. Any other value opens the history tab at start, and
     * initTab then resets the field to 0.
     */
    private var notificationID: Int = 0

    /* ---------- Google Analytics ---------- */
    private var gAnalytic: GAnalytic? = null

    /* -------------------------------------------------------------------------
       Broadcast Receiver
       ------------------------------------------------------------------------- */
    private val paymentReceiver = object : BroadcastReceiver() {
        // Receives only the EXTRA_PAYMENT_STATE_ALLOW_LOAD action registered in onCreate. A null
        // intent is ignored, but missing extras arrive as null ids and are still forwarded.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val transactionID = it.getStringExtra(PaymentConstant.EXTRA_TRANSACTION_ID)
                val transactionGroupId = it.getStringExtra(PaymentConstant.EXTRA_TRANSACTION_GROUP_ID)
                startLandingPage(transactionID, transactionGroupId)
            }
        }
    }

    /**
     * Passes both ids on unchanged under the same PaymentConstant keys, so the landing activity
     * reads them the same way the receiver did.
     */
    private fun startLandingPage(transactionID: String?, transactionGroupId: String?) {
        val intent = Intent(this, LandingAppActivity::class.java).apply {
            putExtra(PaymentConstant.EXTRA_TRANSACTION_ID, transactionID)
            putExtra(PaymentConstant.EXTRA_TRANSACTION_GROUP_ID, transactionGroupId)
        }
        startActivity(intent)
    }

    /* -------------------------------------------------------------------------
       Lifecycle
       ------------------------------------------------------------------------- */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewUtils.applyScreen(binding.main, this)

        dialog = ScbAlert(this)
        // If the launching intent has no extra, the default 0 means initTab keeps the bills tab
        // selected.
        notificationID = intent.getIntExtra("NOTIFICATION_ID", 0)
        gAnalytic = GAnalytic(this)

        // The callback is created enabled and bound to this activity's lifecycle, so system back
        // always goes through BackToPage first.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When finishPage returns false the activity closes itself. The header back
                    // icon follows the same rule.
                    if (!BackToPage.finishPage(this@PaymentActivity, intent)) finish()
                }
            }
        )

        // Register broadcast receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            paymentReceiver,
            IntentFilter(PaymentConstant.EXTRA_PAYMENT_STATE_ALLOW_LOAD)
        )

        // initTab runs before observeUI so the pager and tabs exist before any LiveData value can
        // call showTab.
        initTab()
        initialTheme()
        initialEvent()
        observeUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paymentReceiver)
    }

    override fun onStop() {
        super.onStop()
        // Closes any alert still open, such as the deeplink warning, when the activity leaves the
        // foreground.
        dialog.dismiss()
    }

    /* -------------------------------------------------------------------------
       UI initialisation
       ------------------------------------------------------------------------- */
    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
        BaseTheme.setTabLayoutColor(binding.tabLayout, this)
    }

    private fun initialEvent() = with(binding) {
        imgBack.setOnClickListener {
            // The analytics event is sent before the back handling. gAnalytic is set in onCreate
            // before this listener can fire.
            gAnalytic!!.sendAnalyticCR2WithUserId("040", "PaymentList", "")
            if (!BackToPage.finishPage(this@PaymentActivity, intent)) finish()
        }
        tvSelectMultiple.setOnClickListener {
            // Only the button label changes here. The first tap sets true and shows the cancel
            // text, and a second tap restores the select text.
            multipleSelected = !multipleSelected
            tvSelectMultiple.text = if (multipleSelected)
                getString(R.string.btn_cancel_th)
            else
                getString(R.string.payment_select_item)
        }
    }

    /* -------------------------------------------------------------------------
       ViewPager / TabLayout
       ------------------------------------------------------------------------- */
    private fun initTab() {
        // The adapter gets notificationID before the field is reset below, so the history page
        // receives the original value.
        val adapter = TabAdapter(this,notificationID)
        binding.viewPager.adapter = adapter

        // The titles for positions 0 and 1 must match the pages that TabAdapter.createFragment
        // builds at those positions.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            when (pos) {
                0 -> tab.text = resources.getString(R.string.payment_list_tab1)
                1 -> tab.text = resources.getString(R.string.payment_list_tab2)
            }
        }.attach()

        // Scroll to History tab if notification ID exists
        if (notificationID != 0) {
            // For example, launched with NOTIFICATION_ID 5, the pager moves to page 1, the field
            // becomes 0 and the tabs show at once, without waiting for paymentList.
            binding.viewPager.setCurrentItem(1)
            notificationID = 0
            showTab()
        }
    }

    private fun showTab() {
        // Called on the notification path and again on every paymentList emission. Repeated calls
        // leave both views visible.
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
    }

    /* -------------------------------------------------------------------------
       ViewModel observers
       ------------------------------------------------------------------------- */
    private fun observeUI() {
        // Loading indicator
        viewModel.loading.observe(this) { isLoading ->
            ViewUtils.showLoading(this, isLoading)
        }

        // Payment list
        viewModel.paymentList.observe(this) { showTab() }

        // Navigation events
        viewModel.paymentNavigate.observe(this) { nav ->
            when (nav) {
                is PaymentNavigate.ToConfirmEligible -> {
                    // Each handled event is then set back to null. A null value falls through to
                    // else and returns without posting again, so the reset does not loop.
                    val intent = PaymentConfirmEligibleActivity.createIntent(this, nav.state, nav.callSaveTransaction, nav.transaction)
                    startActivity(intent)
                }
                is PaymentNavigate.ToPaymentDetail -> {
                    viewModel.isAllowLoad = false
                    val intent = PaymentDetailActivity.createIntent(this, nav.allowGGO, true, nav.paymentDetailItem)
                    startActivity(intent)
                }
                is PaymentNavigate.ToGatewayStatus -> {
                    // Always opens the gateway status screen with the approved status.
                    startActivity(PaymentGatewayStatusActivity.open(this,PaymentConstant.PAYMENT_STATUS_APPROVED, true))
                }
                is PaymentNavigate.ToWarningDeeplink -> {
                    // No request is made yet; the deeplink call waits for the user to press OK in
                    // the dialog.
                    validateWarningDeepLinks(nav.invoices)
                }
                else -> return@observe
            }
            // Clean one-shot value
            viewModel.paymentNavigate.postValue(null)
        }
    }

    private fun validateWarningDeepLinks(invoices: ArrayList<InvoiceListItem>) {
        // The dialog text is fetched from MessageUiManager by a fixed message id.
        val message = MessageUiManager.with(this).getMessageUi(11070261)
        dialog.alertTwoButtonDialogWithAction(
            message,
            resources.getString(R.string.btn_next_process),
            resources.getString(R.string.btn_cancel_th)
        )
        dialog.setOnOkClickListener {
            // Sends the same invoice list that came with the navigation event.
            viewModel.getPaymentDeeplink(invoices)
        }
        dialog.setOnCancelClickListener {

        }
    }

    /* -------------------------------------------------------------------------
       Helper methods
       ------------------------------------------------------------------------- */
    fun showAlertMessage(msg: String) {
        // Builds a new alert each time instead of using the shared dialog, so it is separate from
        // the one onStop dismisses.
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    override fun onResume() {
        super.onResume()
        // resume becomes true whenever selectStatus is non-zero.
        resume = selectStatus != 0
    }

    /* -------------------------------------------------------------------------
       ViewPager adapter
       ------------------------------------------------------------------------- */
    class TabAdapter(
        fragmentActivity: FragmentActivity,
        val notificationID: Int
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Fixed at two pages, matching both the tab titles and the branches in createFragment.
         */
        override fun getItemCount(): Int = 2

        /**
         * A position outside 0..1 throws. The pager never asks for one because getItemCount
         * returns 2.
         */
        override fun createFragment(position: Int): Fragment = when(position) {
            0 -> PayBillFragment.newInstance()
            1 -> PayHistoryFragment.newInstance(notificationID)
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    companion object {
        private const val VIEW_NAME = "PaymentList"

        /**
         * isHome defaults to true. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task
         * and clears the activities above it instead of stacking a new copy.
         */
        fun open(context: Context, isHome: Boolean = true): Intent =
            Intent(context, PaymentActivity::class.java).apply {
                putExtra("IS_HOME", isHome)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }
}
