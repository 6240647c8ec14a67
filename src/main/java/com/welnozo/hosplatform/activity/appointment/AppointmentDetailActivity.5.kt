package com.welnozo.hosplatform.activity.appointment

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.luseen.autolinklibrary.AutoLinkTextView
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.body.AppointmentDetailBody
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.AppointmentDetailResponse
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.BehavioralLinkRanges
import com.welnozo.hosplatform.util.LinkTextBinder
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.Utils
import com.welnozo.hosplatform.util.ViewUtils
import kotlin.ranges.IntRange
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Shows one appointment's details, loaded from the server with the ids held below, and turns the
 * clinic phone and behavioral notes into tappable links.
 */
class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener{
    private var hnNo: String? = null
    private var appointmentId: String? = null
    private var notificationId = 0

    private var storeData: StoreData? = null
    private var opdDetailModel: OpdDetailModel? = null
    private var selectedHospitalCode: String? = null
    private var appointmentTypeCode: String? = null
    private var appointmentTitle: String? = null
    private var surveyId = 0
    private var surveyUserId = 0
    /**
     * Both flags stay true until a successful detail response overwrites them.
     */
    private var allowSetReceiveDrugChannel = true
    private var requireAcceptTermTelemed = true

    /**
     * Requires storeData to be set first; the !! below throws if it is null.
     */
    private fun loadOpdDetail() {
        ViewUtils.showLoading(this, true)
        val body = AppointmentDetailBody(appointmentId,
        notificationId, hnNo, appointmentTypeCode, storeData!!.username, selectedHospitalCode )
        AppointmentConnectionManager(this, true).callGetAppointmentLDetail(body, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>, response: Any?) {
                // A null response is treated as a lost connection; a non-200 code shows the
                // server's own message instead.
                if (response != null) {
                    val res = response as AppointmentDetailResponse
                    if (res.code == 200) {
                        opdDetailModel = OpdDetailModel()
                        opdDetailModel = res.opdDetailModel

                        // A 200 reply without a model counts as "data not found" rather than an
                        // error.
                        if (opdDetailModel != null) {
                            allowSetReceiveDrugChannel = opdDetailModel!!.allowSetReceiveDrugChannel
                            requireAcceptTermTelemed = opdDetailModel!!.isRequireAcceptTermTelemed
                            setStateLocation(opdDetailModel!!.poiId)
                            // Loading is dismissed here only on a filled reply; onTokenExpire
                            // dismisses it itself before showing its dialog.
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            surveyId = opdDetailModel!!.surveyId
                            surveyUserId = opdDetailModel!!.surveyUserId
                            binding.tvTitle.text = opdDetailModel!!.appointmentTypeName
                            appointmentTitle = opdDetailModel!!.appointmentTypeName
                            binding.tvDoctorName.text = opdDetailModel!!.doctor
                            binding.tvFullName.text = opdDetailModel!!.fullName
                            binding.tvIdCardNo.text = opdDetailModel!!.idCardNo
                            binding.tvSex.text = opdDetailModel!!.sex
                            binding.tvHnNo.text = opdDetailModel!!.hnNo
                            binding.tvAge.text = opdDetailModel!!.age
                            binding.tvEmail.text = opdDetailModel!!.email
                            binding.tvLocationName.text = opdDetailModel!!.location
                            binding.tvAppointmentNo.text = opdDetailModel!!.examinationRoom
                            binding.tvMoreDetail.text = opdDetailModel!!.moreDetails
                            binding.tvType.text = opdDetailModel!!.activityName
                            binding.tvClinicTelNo.text = opdDetailModel!!.clinicTelNo
                            binding.tvRightDesc.text = opdDetailModel!!.eligible
                            binding.tvClinicName.text = opdDetailModel!!.clinic
                            binding.tvUnit.text = opdDetailModel!!.serviceDeliveryLocationName

                            // The payment row appears only when the server sets this flag.
                            if (opdDetailModel!!.isShowPaymentButton) {
                                binding.relPayment.visibility = View.VISIBLE
                            } else {
                                binding.relPayment.visibility = View.GONE
                            }

                            setAutoLink(opdDetailModel!!.behavioralInformation)

                            setTelClinic(binding.tvTel, opdDetailModel!!.clinicTelNo)
                            setCondition(true)
                        } else {
                            showAlertMessage(getString(R.string.msg_data_not_found))
                        }
                    } else {
                        alertDialogDataNull(res.message)
                    }
                } else {
                    lossConnection()
                }
            }

            override fun onBodyError(responseBodyError: ResponseBody?) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }


        })
    }

    /**
     * Hides the phone view for a null or empty number; otherwise binds it as a link that dials the
     * tapped value.
     */
    private fun setTelClinic(tvTel: AutoLinkTextView, clinicTel: String?) {
        if (clinicTel.isNullOrEmpty()) {
            tvTel.visibility = View.GONE
        } else {
            tvTel.visibility = View.VISIBLE
            LinkTextBinder.bind(
                tvTel,
                clinicTel,
                color = ContextCompat.getColor(this, R.color.link),
                onTap = { value -> call(value) }
            )
        }
    }

    /**
     * Hides the notes for null or empty text; otherwise links every URL, email and phone found in
     * it.
     */
    private fun setAutoLink(behavioralDesc: String?) {
        if (behavioralDesc.isNullOrEmpty()) {
            binding.tvBehavioral.visibility = View.GONE
        } else {
            binding.tvBehavioral.visibility = View.VISIBLE
            // Ranges come from the same string the spannable wraps, so their offsets line up with
            // it.
            val ranges = BehavioralLinkRanges.computeFromText(behavioralDesc)

            val spannable = SpannableString(behavioralDesc)
            val linkColor = ContextCompat.getColor(this, R.color.link)

            // Marks the given range as an underlined, clickable link that passes its text to onTap
            fun addLink(range: IntRange, onTap: (String) -> Unit) {
                // IntRange is inclusive, so the exclusive end is last + 1; range 4..7 gives
                // substring(4, 8), four characters.
                val value = behavioralDesc.substring(range.first, range.last + 1)
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the link.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onTap(value)
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = true
                    }
                }, range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // URLs open inside the app's web page screen rather than an external browser.
            ranges.urls.forEach { addLink(it) { url ->
                val intent = Intent(this@AppointmentDetailActivity, WebSiteActivity::class.java)

                intent.putExtra("NAME", getString(R.string.lbl_notes_th))
                intent.putExtra("LINK", url)
                intent.putExtra("ENABLE_ERROR", false)
                // The appointment id is read from the model when the link is tapped, not when it
                // is built.
                intent.putExtra("VALUE_APPOINTMENT_ID",  opdDetailModel!!.appointmentId.toString())

                startActivity(intent)
            }
            }

            ranges.emails.forEach { addLink(it) { email -> Utils.toEmail(this@AppointmentDetailActivity, email)}
            }

            ranges.phones.forEach { addLink(it) { phone -> call(phone) }
            }

            binding.tvBehavioral.text = spannable
            // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
            binding.tvBehavioral.movementMethod = LinkMovementMethod.getInstance()

            // If the font cannot be loaded, the current typeface is kept.
            ResourcesCompat.getFont(this, R.font.db_helvethaica_xv)
                ?.let { binding.tvBehavioral.typeface = it }
        }
    }
}
