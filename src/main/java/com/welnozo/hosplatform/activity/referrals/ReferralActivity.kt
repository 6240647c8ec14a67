/*
 * Lists the signed-in patient's referrals and fetches them from the server again each time the
 * screen resumes. onCreate sets up the theme, the back button, the create button that ignores
 * rapid repeat taps, and the list layout. onResume calls loadReferral, and its callback fills a
 * new adapter, shows the empty message, or hides the loading overlay and shows an alert. Tapping a
 * list item opens the detail screen with that referral's request id and the stored HN number.
 */
package com.welnozo.hosplatform.activity.referrals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.adapter.ReferralAdapter
import com.welnozo.hosplatform.databinding.ActivityReferralsBinding
import com.welnozo.hosplatform.listener.GenericListener
import com.welnozo.hosplatform.model.ReferralModel
import com.welnozo.hosplatform.model.ReferralsResponse
import com.welnozo.hosplatform.service.ReferralsConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.applyScreen
import com.welnozo.hosplatform.util.ViewUtils.showLoading

class ReferralActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context, isHome: Boolean = false) {
            context.startActivity(Intent(context, ReferralActivity::class.java).apply {
                putExtra("IS_HOME", isHome)
            })
        }
    }

    private val binding by lazy { ActivityReferralsBinding.inflate(layoutInflater) }
    /**
     * elapsedRealtime milliseconds of the last create tap that was accepted; the starting value of
     * 0 lets the first tap through.
     */
    private var lastClickTime: Long = 0
    /**
     * Each successful load replaces the whole list, and the item click handler reads from it by
     * position, so positions match the adapter built from the same list.
     */
    private var referralModelList: List<ReferralModel> = arrayListOf()
    private var referralAdapter: ReferralAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.main.applyScreen(this)
        initialTheme()
        initialEvent()
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreate refreshes the list on returning from the create or
        // detail screens.
        loadReferral()
    }

    private fun initialTheme() {
        binding.imgBack.also { BaseTheme.setHeaderIcon(it, intent, this) }
        binding.rlHeader.also { BaseTheme.setHeaderColor(it, this) }
        binding.btnReferral.also { BaseTheme.setButtonColor(it, this) }
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener { finish() }
        binding.btnReferral.setOnClickListener {
            // Taps less than 1000 ms after the last accepted one are ignored. For example, after
            // an accepted tap at 5000, a tap at 5400 is dropped and a tap at 6000 is accepted. The
            // time is saved only after the screen has been opened.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnClickListener
            CreateReferralActivity.open(this)
            lastClickTime = SystemClock.elapsedRealtime()
        }
        binding.rvReferral.setHasFixedSize(true)
        binding.rvReferral.layoutManager = LinearLayoutManager(this)
    }

    private fun loadReferral() {
        // The success path, a response code other than 200, onFail and a null response each hide
        // this overlay again.
        showLoading(this, true)
        val hnNo = StoreData(this).hnNo
        ReferralsConnectionManager(this, true).callGetReferrals(
            hnNo,
            this,
            object : GenericListener<ReferralsResponse> {
                override fun onSuccess(obj: ReferralsResponse?) {
                    if (obj != null) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message in an alert.
                        if (obj.code == 200) {
                            referralModelList = obj.referralModelList
                            // An empty list hides the RecyclerView and shows the empty-message
                            // text in its place.
                            if (referralModelList.isNotEmpty()) {
                                setReferralList()
                                binding.rvReferral.visibility = View.VISIBLE
                                binding.tvEmptyReferralMessage.visibility = View.GONE
                            } else {
                                binding.rvReferral.visibility = View.GONE
                                binding.tvEmptyReferralMessage.visibility = View.VISIBLE
                            }
                            showLoading(this@ReferralActivity, false)
                        } else {
                            showAlertMessage(obj.message)
                        }
                    } else {
                        lossConnection()
                    }
                }

                override fun onFail(msg: String) {
                    showAlertMessage(msg)
                }

                override fun onTokenExpire(msg: String) {
                    Utility(this@ReferralActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    private fun setReferralList() {
        // A new adapter is built on each load. The click lambda ignores the view and looks up the
        // request id by position in referralModelList.
        referralAdapter = ReferralAdapter(referralModelList, this) { view: View?, i: Int ->
            ReferralDetailActivity.open(
                this,
                referralModelList[i].requestId.toString(),
                StoreData(this).hnNo
            )
        }
        binding.rvReferral.adapter = referralAdapter

    }

    /**
     * Hides the overlay first so that the network error dialog is not covered by it.
     */
    private fun lossConnection() {
        showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }
}
