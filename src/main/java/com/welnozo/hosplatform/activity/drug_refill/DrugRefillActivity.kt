/*
 * Shows a two-tab pager of drug refill data fetched from the appointment API for the stored HN
 * number, username and selected hospital. onCreate reads StoreData, styles the header and loads
 * tab 0. onResume reloads only after an earlier pause, reopening the tab held in position, which
 * the tab listener keeps up to date. Every load goes through refillLoader, which by default calls
 * the API and shows a loading indicator. On code 200 it rebuilds the adapter and tab mediator; any
 * other outcome hides the indicator and shows an alert, a network error dialog or a
 * duplicate-login dialog.
 */
package com.welnozo.hosplatform.activity.drug_refill

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillBody
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillModel
import com.welnozo.hosplatform.databinding.ActivityDrugRefillBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

class DrugRefillActivity : BaseActivity() {

    private val binding by lazy {
        ActivityDrugRefillBinding.inflate(layoutInflater)
    }
    /**
     * Index of the tab the user last selected, set by the listener in setTab and passed to the
     * reload in onResume so that the same tab comes back.
     */
    private var position = 0

    private var tabMediator: TabLayoutMediator? = null

    private var hnNo: String? = null

    private var storeData: StoreData? = null

    private var drugRefillViewPagerAdapter : DrugRefillViewPagerAdapter? = null

    /**
     * Set in onPause so that onResume skips the first resume after onCreate, which has already
     * loaded tab 0; every later resume refreshes the data.
     */
    private var hasPausedBefore = false

    // Loads the refill data for the given tab; replaceable, defaults to the API call.
    internal var refillLoader: (Int) -> Unit = { p -> loadDrugRefillFromApi(p) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main,this)

        storeData = StoreData(this)
        hnNo = storeData!!.hnNo

        initialTheme()
        initialEvent()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setTabLayoutColor(binding.tabs, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        loadDrugRefill(0)
    }

    override fun onResume() {
        super.onResume()
        if (hasPausedBefore) {
            loadDrugRefill(position)
        }
    }

    override fun onPause() {
        hasPausedBefore = true
        super.onPause()
    }

    private fun loadDrugRefill(p: Int){
        refillLoader(p)
    }

    private fun loadDrugRefillFromApi(p: Int) {
        ViewUtils.showLoading(this, true)
        // hnNo is the value cached in onCreate, while username and hospital code are read from
        // storeData on each call.
        val drugRefillBody = DrugRefillBody(hnNo, storeData!!.username, storeData!!.selectedHospitalCode)
        AppointmentConnectionManager(this, true).callDrugRefill(drugRefillBody,object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>?, response: Any?) {
                if (response != null) {
                    val drugRefillModel: DrugRefillModel = response as DrugRefillModel

                    // Only code 200 rebuilds the tabs; any other code shows the server message and
                    // leaves the current pager contents in place.
                    if (drugRefillModel.code == 200) {
                        setTab(drugRefillModel, p)
                        ViewUtils.showLoading(this@DrugRefillActivity, false)
                    } else {
                        showAlertMessage(drugRefillModel.message)
                    }
                } else {
                    lossConnection()
                }
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                // Token expiry hides the loading indicator and shows a duplicate-login dialog with
                // the server's message instead of the generic alert.
                ViewUtils.showLoading(this@DrugRefillActivity, false)
                Utility(this@DrugRefillActivity).showDuplicateLoginDialog(msg)
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }
        })
    }

    private fun setTab(drugRefillModel: DrugRefillModel, p: Int) {
        // A new adapter is built on every successful load, so both tab fragments are recreated
        // from the fresh model.
        drugRefillViewPagerAdapter = DrugRefillViewPagerAdapter(this, drugRefillModel)
        binding.viewPaper.adapter = drugRefillViewPagerAdapter

        // The old mediator is detached and old listeners are cleared before new ones are attached,
        // so repeated reloads do not stack listeners on the same TabLayout.
        tabMediator?.detach()
        binding.tabs.clearOnTabSelectedListeners()
        tabMediator = TabLayoutMediator(binding.tabs, binding.viewPaper) { tab, position ->
            tab.text = when (position) {
                0 -> resources.getText(R.string.drug_refill_post)
                else -> resources.getText(R.string.drug_refill_no_receive)
            }
        }
        tabMediator?.attach()

        // Reopens the requested tab; for example, p = 1 after a resume brings back the "no
        // receive" tab instead of resetting to the first one.
        binding.viewPaper.currentItem = p

        binding.tabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                position = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    override fun onDestroy() {
        // Detaches the mediator so that it no longer links the TabLayout and the pager once the
        // activity is destroyed.
        tabMediator?.detach()
        tabMediator = null
        super.onDestroy()
    }

    /**
     * Shared handler for null responses, error bodies and failures: it hides the loading
     * indicator, then shows the generic network error dialog.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

}
