/*
 * Shows the user's appointment requests fetched from the server, and lets them open a request's
 * detail screen or start a new request. Each onResume calls loadNewAppointment. It shows a loading
 * indicator and calls AppointmentConnectionManager, and on success stores the returned list in
 * referralModelList. It then binds the list through setNewAppointmentList, or shows the empty
 * message instead. Non-200 codes, failures and a null response all end in showAlertMessage or
 * lossConnection, which hide the indicator before showing a dialog. The companion keeps a static
 * reference to the instance, set in onCreate and cleared in onDestroy.
 */
package com.welnozo.hosplatform.activity.new_appointment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentModel
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentResponse
import com.welnozo.hosplatform.databinding.ActivityNewAppointmentBinding
import com.welnozo.hosplatform.listener.GenericListener
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils

class NewAppointmentActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Points at the instance created most recently, or null once that instance is destroyed.
         */
        var NewAppointmentActivityClass: Activity? = null
        fun open(context: Context) {
            val intent = Intent(context, NewAppointmentActivity::class.java)
            context.startActivity(intent)

        }
    }

    private val binding: ActivityNewAppointmentBinding by lazy { ActivityNewAppointmentBinding.inflate(layoutInflater) }

    /**
     * Time of the last accepted tap on btnReferral, in SystemClock.elapsedRealtime milliseconds; 0
     * means no tap has been accepted yet.
     */
    private var lastClickTime = 0L
    /**
     * Replaced whole on each successful load; the item click handler indexes into it by position,
     * so it must be the same list the current adapter was built from.
     */
    private var referralModelList: List<NewAppointmentModel> = ArrayList()
    private lateinit var newAppointmentAdapter: NewAppointmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        NewAppointmentActivityClass = this
        initialTheme()
        initialEvent()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setButtonColor(binding.btnReferral, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    /**
     * Loading here rather than in onCreate refreshes the list whenever the user returns from the
     * create or detail screen.
     */
    override fun onResume() {
        super.onResume()
        loadNewAppointment()
    }

    override fun onDestroy() {
        // Identity check, so destroying an older instance does not clear the reference to a newer
        // one that has already been created.
        if (NewAppointmentActivityClass === this) {
            NewAppointmentActivityClass = null
        }
        super.onDestroy()
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)
        binding.btnReferral.setOnClickListener(this)
        binding.rvReferral.setHasFixedSize(true)
        binding.rvReferral.layoutManager = LinearLayoutManager(this)
    }

    private fun loadNewAppointment() {
        ViewUtils.showLoading(this, true)
        AppointmentConnectionManager(this, true).callGetNewAppointment(this, object : GenericListener<NewAppointmentResponse> {
                override fun onSuccess(obj: NewAppointmentResponse?) {
                    if (obj != null) {
                        if (obj.code == 200) {
                            referralModelList = obj.newAppointmentModelList

                            // On an empty list no new adapter is set, so the RecyclerView keeps
                            // any earlier adapter but is hidden behind the empty message.
                            if (referralModelList.size > 0) {
                                setNewAppointmentList()
                                binding.rvReferral.visibility = View.VISIBLE
                                binding.tvEmptyReferralMessage.visibility = View.GONE
                            } else {
                                binding.rvReferral.visibility = View.GONE
                                binding.tvEmptyReferralMessage.visibility = View.VISIBLE
                            }

                            // Only this success path hides the indicator directly; the other
                            // branches hide it through showAlertMessage or lossConnection.
                            ViewUtils.showLoading(this@NewAppointmentActivity, false)
                        } else {
                            showAlertMessage(obj.message)
                        }
                    } else {
                        lossConnection()
                    }
                }

                override fun onFail(msg: String?) {
                    showAlertMessage(msg)
                }

                override fun onTokenExpire(msg: String?) {
                    Utility(this@NewAppointmentActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /* set appointment adapter */
    private fun setNewAppointmentList() {
        // A fresh adapter is built on every non-empty load. The click lambda ignores its first
        // argument and uses the position to look up requestId, which it passes as a string
        // together with hnNo from StoreData.
        newAppointmentAdapter = NewAppointmentAdapter(referralModelList,this) { _, position ->
            NewAppointmentDetailActivity.open(this,"${referralModelList[position].requestId}",StoreData(this).hnNo)
        }
        binding.rvReferral.adapter = newAppointmentAdapter
    }

    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String?) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> finish()

            R.id.btnReferral -> {
                // Debounce: a tap less than 1000 ms after the last accepted one is ignored. For
                // example, with the last tap at 5000 ms, a tap at 5600 is ignored (600 < 1000) and
                // one at 6100 opens the screen. The timestamp is recorded only after opening.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                CreateNewAppointmentActivity.open(this)
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }

    }

}
