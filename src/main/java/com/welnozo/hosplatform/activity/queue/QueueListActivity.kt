/*
 * Lists the user's queue entries, fetched for the hospital number, hospital code and user name
 * held in StoreData, and opens JourneySlipDetailActivity when an entry is tapped. Every onResume
 * cancels any running countdown and reloads the list. A successful load starts a countdown from
 * the server's value, in seconds, during which the refresh button is recoloured and ignored. When
 * the countdown ends or a load fails, checkTime becomes true and refresh works again. The loading
 * overlay is shown before each request and hidden in every callback branch.
 */
package com.welnozo.hosplatform.activity.queue

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.recyclerview.widget.LinearLayoutManager

import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.adapter.QueueAdapter
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.QueueListBody
import com.welnozo.hosplatform.databinding.ActivityQueueListBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.QueueListResponse
import com.welnozo.hosplatform.model.QueueModel
import com.welnozo.hosplatform.service.QueueConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils

import okhttp3.ResponseBody

import retrofit2.Call

class QueueListActivity : BaseActivity() {

    private val binding by lazy { ActivityQueueListBinding.inflate(layoutInflater) }

    private var queueAdapter: QueueAdapter? = null
    /**
     * Replaced as a whole by each successful load; the tap handler indexes into whichever list
     * this field holds at tap time.
     */
    private var queueModelList: MutableList<QueueModel> = mutableListOf()

    /**
     * Seconds that refresh stays off after a successful load.
     */
    private var countdownTime = 0
    /**
     * Kept so onResume and onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The refresh button works only while this is true. It starts false and becomes true when a
     * countdown finishes or a load fails.
     */
    private var checkTime = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialTheme()
        initialEvent()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        binding.tvButtonTitle.setTextColor(BaseTheme.getButtonTextColor(this))
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    private fun initialEvent() {

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.rvQueue.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@QueueListActivity)
        }

        // The list built here is the one held before the request; the success callback rebuilds
        // the adapter again with the new data.
        binding.btnRequestQList.setOnClickListener {
            if (checkTime) {
                loadQueueList()
                setQueueList()
            }
        }

    }

    private fun loadQueueList() {
        // Show loading
        ViewUtils.showLoading(this, true)
        val data = StoreData(this)
        // Create Request
        val body = QueueListBody(data.hnNo, data.selectedHospitalCode, data.username)
        QueueConnectionManager(this, true)
            .callGetQueueList(body, object : OnCallbackListener<Any, Any> {

                override fun onResponse(call: Call<Any>, response: Any?) {
                    // Hide loading
                    ViewUtils.showLoading(this@QueueListActivity, false)
                    if (response != null) {
                        // A body of another type is handled like a non-200 code, with an empty
                        // message.
                        val data = response as? QueueListResponse
                        if (data != null && data.code == 200) {
                            queueModelList = data.queueModelList
                            // If the conversion throws, 0 is used, and pullQCountdown then
                            // finishes at once and re-enables refresh.
                            countdownTime = try { data.countdownTime.toInt() } catch (ex: Exception) { 0 }
                            pullQCountdown()
                            setQueueList()
                        } else {
                            showAlertMessage(data?.message ?: "")
                        }
                    } else {
                        lossConnection()
                    }
                }

                // These error paths all end in showAlertMessage or lossConnection, which turn
                // refresh back on so the user can retry.
                override fun onBodyError(responseBodyError: ResponseBody) {
                    showAlertMessage("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง")
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable) {
                    showAlertMessage("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง")
                }

                // Unlike the other error paths, this one leaves checkTime as it was.
                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@QueueListActivity, false)
                    Utility(this@QueueListActivity)
                        .showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * Used for a null response and a null error body: hides loading, re-enables refresh and shows
     * the network error dialog.
     */
    private fun lossConnection() {
        // Hide loading
        ViewUtils.showLoading(this, false)
        checkTime = true
        changeButtonColor(true)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        // Hide loading
        ViewUtils.showLoading(this, false)
        checkTime = true
        changeButtonColor(true)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * Creates a new adapter on each call instead of updating the old one.
     */
    private fun setQueueList() {
        queueAdapter = QueueAdapter(queueModelList, this) { s, i ->
            GAnalytic(this).sendAnalyticWithUserId(VIEW_NAME, "036", "QueueID|${queueModelList[i].id}")
            val intent = Intent(this, JourneySlipDetailActivity::class.java)
            intent.putExtra("NOTIFICATION_ID", 0)
            intent.putExtra("QUEUE_ID", queueModelList[i].id)
            startActivity(intent)
        }
        binding.rvQueue.adapter = queueAdapter
        queueAdapter?.notifyDataSetChanged()
    }

    // Countdown Time
    private fun pullQCountdown() {
        // Example: countdownTime 30 gives 30000 ms with one tick per second; ticks keep refresh
        // off, and onFinish turns it on after 30 s.
        val millisInFuture = (countdownTime * 1000).toLong()
        val countDownInterval:Long = 1000

        // Start a new countdown timer
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                changeButtonColor(false)
                checkTime = false
            }

            override fun onFinish() {
                changeButtonColor(true)
                checkTime = true
            }
        }.start()
    }

    /**
     * true gives the theme's primary colour, false the route_button_disable colour; callers set
     * checkTime to match.
     */
    private fun changeButtonColor(type: Boolean) {
        if (type){
            BaseTheme.setButtonColor(binding.btnRequestQList, binding.tvButtonTitle, BaseTheme.getColorPrimary(this), this)
        }else{
            BaseTheme.setButtonColor(binding.btnRequestQList, binding.tvButtonTitle, getColor(R.color.route_button_disable), this)
        }

    }

    /**
     * Runs on first display and on each return from the detail screen. A cancelled timer never
     * reaches onFinish, so checkTime keeps its last value until the new load answers.
     */
    override fun onResume() {
        super.onResume()
        countDownTimer?.cancel()
        binding.tvTimeReminding.text = ""
        binding.btnRequestQList.setBackgroundColor(resources.getColor(R.color.bg_accept_off))

        loadQueueList()
        setQueueList()
    }

    /**
     * Cancelled so no further ticks touch this activity's views after it is destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val VIEW_NAME = "QueueList"
    }
}
