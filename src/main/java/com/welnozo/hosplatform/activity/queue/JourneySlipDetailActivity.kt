/*
 * Shows the detail of one queue entry, identified by the notification and queue ids in the
 * launching intent. onCreate hides the content, reads the ids and calls loadQueueDetail, which
 * sends a request through QueueConnectionManager. A 200 response whose status is neither checkout
 * nor cancel reveals the views, fills them in setViewValue and starts a countdown that keeps the
 * refresh button inactive until it ends. Other outcomes open an alert whose OK button leaves the
 * screen, except token expiry, which opens a duplicate-login dialog. checkTime, set by the
 * countdown and read in onClick, is the state that decides whether a refresh may run.
 */
package com.welnozo.hosplatform.activity.queue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.body.QueueDetailBody
import com.welnozo.hosplatform.databinding.ActivityJourneySlipDetailBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.QueueDetailModel
import com.welnozo.hosplatform.model.QueueDetailResponse
import com.welnozo.hosplatform.service.QueueConnectionManager
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.ConvertDateManager
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.Locale

class JourneySlipDetailActivity : BaseActivity(), View.OnClickListener {

  /**
   * Inflated on first access, which is setContentView in onCreate, so every later view lookup uses
   * this same binding.
   */
  private val binding: ActivityJourneySlipDetailBinding by lazy {
    ActivityJourneySlipDetailBinding.inflate(layoutInflater)
  }
  /**
   * Starts false and becomes true only in the countdown's onFinish, so refresh clicks are ignored
   * until the first countdown ends.
   */
  private var checkTime: Boolean = false
  /**
   * Seconds to wait before refresh is allowed, parsed from the response; 0 when parsing fails.
   */
  private var countdownTime: Int = 0
  /**
   * Both ids come from intent extras and are sent in every queue detail request.
   */
  private var mNotiId: Int = 0
  private var mQueueId: Int = 0
  /**
   * Null until a response with code 200 carries a model; toQueueInfo reads moreInfo from it.
   */
  private var queueDetailModel: QueueDetailModel? = null
  /**
   * Kept so a reload can cancel the previous timer and onDestroy can stop the current one.
   */
  private var mCountdownTimer: CountDownTimer? = null

  private var storeData: StoreData? = null

  /**
   * storeData and getExtras must run before loadQueueDetail, because the request body is built
   * from stored user data and the two ids.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    ViewUtils.applyScreen(binding.main, this)
    storeData = StoreData(this)
    binding.tvHn.text = storeData!!.hnNo
    binding.tvName.text = storeData!!.getFullName(storeData!!.selectedHospitalCode)
    binding.scroll.visibility = View.GONE
    binding.linBtn.visibility = View.GONE
    getExtras()

    initialTheme()
    loadQueueDetail()
    initialEvent()

    // Same exit rule as the back icon and the alert OK button: finish() is called only when
    // BackToPage.finishPage returns false.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (!BackToPage.finishPage(this@JourneySlipDetailActivity, intent)) {
          finish()
        }
      }
    })
  }

  override fun onDestroy() {
    // Cancelled before super.onDestroy so no tick or finish callback recolours views of a
    // destroyed activity.
    mCountdownTimer?.cancel()
    mCountdownTimer = null
    super.onDestroy()
  }

  private fun initialTheme() {
    BaseTheme.setHeaderColor(binding.rlHeader, this)
    BaseTheme.setTextColor(binding.tvSlipMessage, this)
    BaseTheme.setTextColor(binding.tvSlipOption, this)
    binding.tvButtonTitle.setTextColor(BaseTheme.getButtonTextColor(this))
    binding.tvPaymentTitle.setTextColor(BaseTheme.getButtonTextColor(this))
    BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
  }

  private fun getExtras() {
    val bundle = intent.extras
    // getInt returns 0 when a key is absent, so a missing id is sent as 0.
    mNotiId = bundle!!.getInt("NOTIFICATION_ID")
    mQueueId = bundle.getInt("QUEUE_ID")
  }

  private fun initialEvent() {
    binding.imgBack.setOnClickListener(this)
    binding.imgQueueInfo.setOnClickListener(this)
    binding.btnRequestQDetail.setOnClickListener(this)

    // Only visibility is set here; colour and click handling depend on the loaded status in
    // changePaymentButtonColor.
    if (StoreData(this).isShowPaymentButtonAtQueueDetail) {
      binding.btnPayment.visibility = View.VISIBLE
    } else {
      binding.btnPayment.visibility = View.GONE
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.imgBack -> if (!BackToPage.finishPage(this, intent)) finish()
      R.id.imgQueueInfo -> toQueueInfo()
      // Clicks during the countdown do nothing; once it finishes, each click reloads and a new
      // countdown starts.
      R.id.btnRequestQDetail -> if (checkTime) loadQueueDetail()
    }
  }

  /**
   * Shows the loading overlay; every callback path hides it, either directly or through
   * showAlertMessage or lossConnection.
   */
  private fun loadQueueDetail() {
    val mHandler = QueueConnectionManager(this, true)
    ViewUtils.showLoading(this, true)
    val queueDetailBody = QueueDetailBody(storeData!!.hnNo, storeData!!.username, storeData!!.selectedHospitalCode, mQueueId, mNotiId)
    mHandler.callGetQueueDetail(queueDetailBody, object : OnCallbackListener<Any?, Any?> {
      override fun onResponse(call: Call<Any?>, response: Any?) {
        ViewUtils.showLoading(this@JourneySlipDetailActivity, false)
        if (response != null) {
          val queueDetailResponse = response as QueueDetailResponse
          if (queueDetailResponse.code == 200) {
            queueDetailModel = queueDetailResponse.queueDetailModel
            if (queueDetailModel != null) {
              // Status is compared in lowercase, so "Checkout" or "CANCEL" also end in the alert
              // and leave the content hidden.
              if (queueDetailModel?.queueStatus.toString().lowercase() == "checkout" || queueDetailModel?.queueStatus.toString().lowercase() == "cancel") {
                showAlertMessage(queueDetailResponse.message)
              } else {
                binding.scroll.visibility = View.VISIBLE
                binding.linBtn.visibility = View.VISIBLE
                try {
                  // For example "30" gives 30 seconds, while a non-numeric value gives 0, so
                  // refresh is re-enabled almost at once.
                  countdownTime = queueDetailResponse.countdownTime.toInt()
                } catch (ex: Exception) {
                  countdownTime = 0
                }
                // The countdown starts before the views are filled, so the refresh button turns
                // inactive as soon as the content appears.
                pullQCountdown()
                queueDetailModel?.let { setViewValue(it) }
              }
            } else showAlertMessage(queueDetailResponse.message)
          } else showAlertMessage(queueDetailResponse.message)
        } else {
          lossConnection()
        }
      }

      override fun onBodyError(responseBodyError: ResponseBody?) {
        // Body errors and request failures show the same fixed message.
        showAlertMessage("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07 Application \u0e44\u0e14\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07")
      }

      override fun onBodyErrorIsNull() {
        lossConnection()
      }

      override fun onRequestError(msgError: String) {
        showAlertMessage(msgError)
      }

      override fun onFailure(t: Throwable) {
        showAlertMessage("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07 Application \u0e44\u0e14\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07")
      }

      override fun onTokenExpire(msg: String) {
        ViewUtils.showLoading(this@JourneySlipDetailActivity, false)
        Utility(this@JourneySlipDetailActivity).showDuplicateLoginDialog(msg)
      }
    })
  }

  private fun lossConnection() {
    ViewUtils.showLoading(this, false)
    val alert = ScbAlert(this)
    alert.networkErrorDialog()
  }

  /**
   * The alert's OK button applies the same exit rule as back, so every alert shown by this screen
   * closes it.
   */
  private fun showAlertMessage(msg: String) {
    ViewUtils.showLoading(this, false)
    val alert = ScbAlert(this)
    alert.alertDuplicateLoginDialog(msg, "\u0e15\u0e01\u0e25\u0e07")
    alert.setOnOkClickListener(object : ScbAlert.OnOkClickListener {
      override fun onOkClick(view: View) {
        if (!BackToPage.finishPage(this@JourneySlipDetailActivity, intent)) finish()
      }
    })
  }

  /**
   * Fills the visible fields from one model; called only for a 200 response with a status other
   * than checkout or cancel.
   */
  private fun setViewValue(queueDetailModel: QueueDetailModel) {
    binding.tvRef.text = queueDetailModel.referenceId

    binding.tvLocation.text = queueDetailModel.serviceDeliveryLocationName
    binding.tvLocation2.text = queueDetailModel.location

    binding.containerSlip.visibility = View.VISIBLE

    binding.tvTitleQueue.text = queueDetailModel.queueSystem
    // The stored journey list, or an empty list when none is stored, is passed with the current
    // status.
    binding.journeyProcess.setData(storeData?.queueJourneyList.orEmpty(), queueDetailModel.queueStatus)

    // The stored text carries escaped quotes and literal backslash-n sequences; a value such as
    // a\nb is shown on two lines.
    val slipOption = MessageUiManager.with(this).getMessageUi(11070252)
    if (slipOption.isEmpty()) {
      binding.tvSlipOption.visibility = View.GONE
    } else {
      var slipOptionTxt = slipOption.replace("\\\"", "\"")
      slipOptionTxt = slipOptionTxt.replace("\\n", System.getProperty("line.separator")!!)
      binding.tvSlipOption.text = slipOptionTxt
    }

    binding.tvCurrentQueueNo.text = queueDetailModel.queueStatusMessage
    // A null or empty queue number is shown as "-".
    if (queueDetailModel.queueNo.isNullOrEmpty()) {
      binding.tvQueueNo.text = "-"
    } else {
      binding.tvQueueNo.text = queueDetailModel.queueNo
    }

    // poiId is compared as text, so any value other than "0" colours the marker and location with
    // the primary colour.
    if (queueDetailModel.poiId != "0") {
      binding.imgMarker.setColorFilter(
        ContextCompat.getColor(this, R.color.colorPrimary))
      binding.tvLocation.setTextColor(resources.getColor(R.color.colorPrimary))
    }

    val moreInfo = queueDetailModel.moreInfo
    if (moreInfo.isEmpty()) {
      binding.tvSlipMessage.visibility = View.GONE
    } else {
      binding.tvSlipMessage.visibility = View.VISIBLE
      binding.tvSlipMessage.text = queueDetailModel.moreInfo
    }

    val queueName = queueDetailModel.queueName
    if (queueName.isEmpty()) {
      // INVISIBLE keeps the title's space in the layout, whereas GONE would remove it.
      binding.tvTitleHome1.visibility = View.INVISIBLE
    } else {
      // The queue name is shown after a fixed prefix.
      binding.tvTitleHome1.text = "\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23 " + queueDetailModel.queueName
    }

    val doctorName = queueDetailModel.doctorName
    if (doctorName.isEmpty()) {
      binding.tvDoctorName.visibility = View.INVISIBLE
    } else {
      binding.tvDoctorName.visibility = View.VISIBLE
      binding.tvDoctorName.text = queueDetailModel.doctorName
    }

    // Verified turns the number red and enables payment; rejected uses gold and any other status
    // black, both with payment inactive.
    if (queueDetailModel.queueStatus.lowercase(Locale.getDefault()) == "verified") {
      binding.tvQueueNo.setTextColor(ContextCompat.getColor(this, R.color.font_red))
      binding.tvCurrentQueueNo.setTextColor(ContextCompat.getColor(this, R.color.font_red))
      // The communicate-service text is shown only for queue systems "Q02" and "Q03".
      if (queueDetailModel.queueSystem == "Q02" || queueDetailModel.queueSystem == "Q03") {
        binding.tvCommunicateService.visibility = View.VISIBLE
      } else {
        binding.tvCommunicateService.visibility = View.GONE
      }
      changePaymentButtonColor(true)
    } else if (queueDetailModel.queueStatus.lowercase(Locale.getDefault()) == "rejected") {
      binding.tvQueueNo.setTextColor(ContextCompat.getColor(this, R.color.gold))
      binding.tvCurrentQueueNo.setTextColor(ContextCompat.getColor(this, R.color.gold))
      changePaymentButtonColor(false)
    } else {
      binding.tvQueueNo.setTextColor(ContextCompat.getColor(this, R.color.black))
      binding.tvCurrentQueueNo.setTextColor(ContextCompat.getColor(this, R.color.black))
      changePaymentButtonColor(false)

    }

    val lastUpdateStr = ConvertDateManager.with(this).convertDateQueueDetail(queueDetailModel.updateDate)
    // The converted date is split on whitespace; the fourth and fifth tokens (indices 3 and 4)
    // follow the last-update label.
    val lastUpdateList = lastUpdateStr.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    // When updateDate is empty the method returns before setting tvLastUpdate, so that view keeps
    // its earlier text.
    if (queueDetailModel.updateDate.isEmpty()) return
    binding.tvLastUpdate.text = resources.getString(R.string.tv_last_update) + " " + lastUpdateList[3] + " " + lastUpdateList[4]
  }

  private fun pullQCountdown() {
    // Duration is countdownTime seconds in milliseconds, with one-second ticks; for example 30
    // gives 30000 ms and about 30 ticks, each keeping the button inactive.
    val countdownTimer: CountDownTimer = object : CountDownTimer((countdownTime * 1000).toLong(), 1000) {
      override fun onTick(millisUntilFinished: Long) {
        changeButtonColor(false)
        checkTime = false
      }

      override fun onFinish() {
        changeButtonColor(true)
        checkTime = true
      }
    }
    // Any earlier timer is cancelled first, so only one countdown sets checkTime at a time.
    mCountdownTimer?.cancel()
    countdownTimer.start()
    mCountdownTimer = countdownTimer
  }

  /**
   * Changes only the button's colour; whether a click reloads is decided by checkTime.
   */
  private fun changeButtonColor(type: Boolean) {
    if (type) {
      BaseTheme.setButtonColor(binding.btnRequestQDetail, binding.tvButtonTitle, BaseTheme.getColorPrimary(this), this)
    } else {
      BaseTheme.setButtonColor(binding.btnRequestQDetail, binding.tvButtonTitle,
        getColor(R.color.route_button_disable), this)
    }
  }

  /**
   * The click listener is attached only when true and cleared otherwise, so an inactive payment
   * button does nothing when tapped.
   */
  private fun changePaymentButtonColor(type: Boolean) {
    if (type) {
      BaseTheme.setButtonColor(binding.btnPayment, binding.tvPaymentTitle, BaseTheme.getColorPrimary(this), this)
      binding.btnPayment.setOnClickListener {
        val intent = Intent(this@JourneySlipDetailActivity, PaymentActivity::class.java)
        startActivity(intent)
      }
    } else {
      BaseTheme.setButtonColor(binding.btnPayment, binding.tvPaymentTitle,
        getColor(R.color.route_button_disable), this)
      binding.btnPayment.setOnClickListener(null)
    }
  }

  /**
   * Passes the loaded moreInfo to QueueInfoActivity under the "MORE_INFO" key.
   */
  private fun toQueueInfo() {
    val intent = Intent(this, QueueInfoActivity::class.java)
    intent.putExtra("MORE_INFO", queueDetailModel!!.moreInfo)
    startActivity(intent)
  }
}
