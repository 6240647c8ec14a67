/*
 * Shows one referral request, read by id and HN from the launching Intent. onCreate prepares the
 * header and an empty four-column file grid, then loadDetail shows a loading indicator and asks
 * ReferralsConnectionManager for the detail. A good reply fills the text rows, the status badge
 * and the grid. Every failure path hides the loading indicator before showing its dialog. Start
 * the screen through open, which writes the extras that onCreate reads.
 */
package com.welnozo.hosplatform.activity.referrals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityReferralDetailBinding
import com.welnozo.hosplatform.listener.GenericListener
import com.welnozo.hosplatform.activity.referrals.dao.ReferralDetail
import com.welnozo.hosplatform.model.ReferralDetailResponse
import com.welnozo.hosplatform.service.ReferralsConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils

/** One referral request as sent, with its status and attached images. */
class ReferralDetailActivity : BaseActivity() {

    private val binding by lazy { ActivityReferralDetailBinding.inflate(layoutInflater) }
    private val filesAdapter by lazy { ReferralsFilesAdapter(this, false) }
    /**
     * These start empty, but onCreate replaces them with getStringExtra, which gives null when the
     * extra is missing.
     */
    private var mRequestId: String? = ""
    private var mHnNo: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        mRequestId = intent.getStringExtra(EXTRA_REFERRAL_REQUEST_ID)
        mHnNo = intent.getStringExtra(EXTRA_REFERRAL_HN_NO)
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
        binding.imgBack.setOnClickListener { finish() }
        binding.recViewFiles.layoutManager = GridLayoutManager(this, 4)
        binding.recViewFiles.adapter = filesAdapter
        // The grid stays empty until the detail arrives, so no files show while loading.
        filesAdapter.updateData(emptyList())
        loadDetail()
    }

    private fun loadDetail() {
        ViewUtils.showLoading(this, true)
        ReferralsConnectionManager(this, true).callGetReferralDetail(
            mHnNo, mRequestId,
            object : GenericListener<ReferralDetailResponse> {
                override fun onSuccess(obj: ReferralDetailResponse?) {
                    // A null reply counts as a lost connection, and any code other than 200 shows
                    // the server's message. With code 200 but no referralDetail, loading ends and
                    // the screen stays blank.
                    when {
                        obj == null -> lossConnection()
                        obj.code != 200 -> showAlertMessage(obj.message)
                        else -> {
                            obj.referralDetail?.let { setReferralDetail(it) }
                            ViewUtils.showLoading(this@ReferralDetailActivity, false)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    showAlertMessage(msg)
                }

                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@ReferralDetailActivity, false)
                    // Loading is hidden first so the duplicate-login dialog is not shown over a
                    // loading indicator.
                    Utility(this@ReferralDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    private fun setReferralDetail(model: ReferralDetail) {
        // Falls back to the HN passed in the Intent when the reply has none.
        binding.tvHnNo.text = model.hn ?: mHnNo
        binding.tvTitleName.text = model.titleName
        binding.tvFirstName.text = model.firstName
        binding.tvLastName.text = model.lastName
        binding.tvCitizenId.text = model.citizenId
        binding.tvBirthday.text = halfMonthDate(model.dateOfBirth)
        // Optional rows go through showRow and disappear when empty; required rows are set
        // directly, even to null.
        showRow(binding.rlEmail, binding.tvEmail, model.email)
        binding.tvMobileNo.text = model.mobileNo
        binding.tvMedical.text = model.medicalWelfare
        showRow(binding.rlFrom, binding.tvFrom, model.fromHospital)
        showRow(binding.rlDetail, binding.tvOtherDetail, model.moreInfo)
        showRow(binding.rlRemark, binding.tvReferralRemark, model.remark)
        binding.tvDateFrom.text = halfMonthDate(model.fromDate)
        binding.tvDateTo.text = halfMonthDate(model.toDate)
        binding.tvDateRequest.text = halfMonthDate(model.createDate)
        setStatus(model.status)

        // referralImage is checked at run time: a non-list gives no files, and only String entries
        // are kept. For example, a list of "a.jpg", null and 3 yields one file.
        val files = (model.referralImage as? List<*>).orEmpty().filterIsInstance<String>().map { ReferralsFilesModel(url = it, type = false) }
        filesAdapter.updateData(files)
        // The label and the grid share one visibility rule: both are hidden when there is no file.
        binding.lblAttachImage.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        binding.recViewFiles.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Hides the row for null or an empty string; otherwise shows it with the text.
     */
    private fun showRow(row: View, value: android.widget.TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            row.visibility = View.GONE
        } else {
            row.visibility = View.VISIBLE
            value.text = text
        }
    }

    /** Same badges as the referral rows: Pending, Reject or Accept; any other status hides it. */
    private fun setStatus(status: String?) {
        // Matching is exact and case-sensitive, so "accept" falls to else. That branch returns
        // early, so the badge's text and background are left as they were.
        val (text, background) = when (status) {
            "Pending" -> R.string.lbl_referral_pending_th to R.drawable.bg_referral_pending
            "Reject" -> R.string.lbl_referral_reject_th to R.drawable.bg_referral_reject
            "Accept" -> R.string.lbl_referral_accept_th to R.drawable.bg_referral_accept
            else -> {
                binding.tvReferralStatus.visibility = View.GONE
                return
            }
        }
        binding.tvReferralStatus.visibility = View.VISIBLE
        binding.tvReferralStatus.setText(text)
        binding.tvReferralStatus.background = ContextCompat.getDrawable(this, background)
    }

    /** The date part of "date time" in the half-month Thai form; "" when absent. */
    private fun halfMonthDate(value: String?): String =
        if (value.isNullOrEmpty()) "" else Utility.convertDateHalfMonthTH(value.split(" ")[0])

    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    /**
     * Hides loading first so the alert appears on a settled screen; a null message is passed
     * through to the dialog.
     */
    private fun showAlertMessage(msg: String?) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    companion object {
        private const val EXTRA_REFERRAL_REQUEST_ID = "extra_request_id"
        private const val EXTRA_REFERRAL_HN_NO = "extra_hn_no"

        @JvmStatic
        fun open(context: Context, requestId: String, hnNo: String?) {
            context.startActivity(Intent(context, ReferralDetailActivity::class.java).apply {
                putExtra(EXTRA_REFERRAL_REQUEST_ID, requestId)
                putExtra(EXTRA_REFERRAL_HN_NO, hnNo)
            })
        }
    }
}
