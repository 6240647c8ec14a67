package com.welnozo.hosplatform.activity.appointment

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.util.ConvertDateManager
import com.welnozo.hosplatform.util.StoreData
import java.util.Locale

class AppointmentDetailActivity : BaseActivity(), CheckInListener, View.OnClickListener {

    private var storeData: StoreData? = null
    private var appointmentImage: String? = null
    private var opdDetailModel: OpdDetailModel? = null
    private var appointmentBehavioralAdapter: AppointmentBehavioralAdapter? = null
    private var alertId: String = ""

    private var isShowCancel = false
    private var isShowPostpone = false

    /**
     * Filled from opdDetailModel at the end of setCondition. They hold 0 until the first call.
     */
    private var change_telemed_start_day = 0
    private var change_telemed_end_day = 0
    private var postpone_start_day = 0
    private var postpone_end_day = 0
    private var change_hos_start_day = 0
    private var change_hos_end_day = 0
    private var isChangeToTelemed = false
    private var isChangeToHos = false
    private var checkClickedPostpone = false


    @SuppressLint("SetTextI18n")
    private fun setCondition(isFristLoad: Boolean) {
        binding.relAttach.visibility = View.VISIBLE
        // Show the general and examination room remarks, joined when both are set
        if (opdDetailModel!!.examinationRoomRemark != null && opdDetailModel!!.remark != null) {
            // Both remarks are non-null here. Both empty hides the block; both set joins them with
            // a newline, e.g. "A" and "B" give "A\nB".
            if (opdDetailModel!!.examinationRoomRemark == "" && opdDetailModel!!.remark == "") {
                binding.llRemark.visibility = View.GONE
            } else {
                binding.llRemark.visibility = View.VISIBLE
                if (opdDetailModel!!.remark != "" && opdDetailModel!!.examinationRoomRemark != "") {
                    val remark = opdDetailModel!!.remark + "\n" + opdDetailModel!!.examinationRoomRemark
                    binding.tvRemark.text = remark
                } else if (opdDetailModel!!.remark != "" && opdDetailModel!!.examinationRoomRemark == "") {
                    binding.tvRemark.text = opdDetailModel!!.remark
                } else {
                    binding.tvRemark.text = opdDetailModel!!.examinationRoomRemark
                }
            }
        } else {
            // At most one remark is non-null. The block is made visible first, then hidden again
            // if that remark is empty.
            if (opdDetailModel!!.remark != null) {
                binding.llRemark.visibility = View.VISIBLE
                if (opdDetailModel!!.remark != "") {
                    binding.tvRemark.text = opdDetailModel!!.remark
                } else {
                    binding.llRemark.visibility = View.GONE
                }
            } else {
                if (opdDetailModel!!.examinationRoomRemark != null) {
                    binding.llRemark.visibility = View.VISIBLE
                    if (opdDetailModel!!.examinationRoomRemark != "") {
                        binding.tvRemark.text = opdDetailModel!!.examinationRoomRemark
                    } else {
                        binding.llRemark.visibility = View.GONE
                    }
                } else {
                    binding.llRemark.visibility = View.GONE
                }
            }
        }
        if (opdDetailModel!!.isShowCheckinHistory) {
            binding.btnCheckInHistory.visibility = View.VISIBLE
        } else {
            binding.btnCheckInHistory.visibility = View.GONE
        }
        // The telemed button is offered only for non-VSTEL appointments that are not checked in or
        // out. When the model disallows it, non-VSTEL appointments get a warning instead.
        if (opdDetailModel!!.showChangeToTelemed) {
            binding.tvWarningTelemed.visibility = View.GONE
            // These status comparisons are case-sensitive ("Checkedin", "checkout"), unlike the
            // lowercase match on appointmentStatus further down.
            if (opdDetailModel!!.activityCode.uppercase(Locale.getDefault())
                    .equals("VSTEL") || opdDetailModel!!.appointmentStatus == "Checkedin" || opdDetailModel!!.appointmentStatus == "checkout"
            ) {
                binding.btnChangeToTelemed.visibility = View.GONE
            } else {
                binding.btnChangeToTelemed.visibility = View.VISIBLE
                TimeoutChangeTelemedCountdown(opdDetailModel!!.timeoutChangeTelemedAppointment)
            }
        } else {
            binding.btnChangeToTelemed.visibility = View.GONE
            if (!opdDetailModel!!.activityCode.uppercase(Locale.getDefault()).equals("VSTEL")) {
                showWarningTelemed()
            }
        }
        // Mirrors the telemed rule: only VSTEL appointments can move to a hospital visit, and the
        // warning is shown only for VSTEL.
        if (opdDetailModel!!.isShowChangeToVisitHos) {
            binding.tvWarningHos.visibility = View.GONE
            if (opdDetailModel!!.activityCode.uppercase(Locale.getDefault()).equals("VSTEL")) {
                if (opdDetailModel!!.appointmentStatus
                        .equals("Checkedin") || opdDetailModel!!.appointmentStatus
                        .equals("checkout")
                ) {
                    binding.btnChangeToHos.visibility = View.GONE
                } else {
                    binding.btnChangeToHos.visibility = View.VISIBLE
                    TimeoutChangeHosCountdown(opdDetailModel!!.timeoutChangeVisitHosAppointment)
                }
            } else {
                binding.btnChangeToHos.visibility = View.GONE
            }
        } else {
            binding.btnChangeToHos.visibility = View.GONE
            if (opdDetailModel!!.activityCode.uppercase(Locale.getDefault()).equals("VSTEL")) {
                showWarningHospital()
            }
        }
        // Check-in takes precedence. While check-in is offered, the postpone and cancel buttons
        // and their countdowns are left untouched.
        if (opdDetailModel!!.isShowCheckin == true || opdDetailModel!!.isShowPostpone == true || opdDetailModel!!.isShowCancel == true) {
            if (opdDetailModel!!.isShowCheckin == true) {
                showCheckInButton()
                checkinCountdown(opdDetailModel!!.timeoutCheckin)
            } else {
                hideCheckInButton()
                if (opdDetailModel!!.isShowPostpone == true || opdDetailModel!!.isShowCancel == true) {
                    // Keeps the combined postpone/cancel button hidden while the postpone panel is
                    // already open, so a re-run does not show both.
                    if (binding.llPostpone.visibility != View.VISIBLE) {
                        binding.btnPostponeAndCancel.visibility = View.VISIBLE
                    }
                } else {
                    binding.btnPostponeAndCancel.visibility = View.GONE
                }
                if (opdDetailModel!!.isShowPostpone == true) {
                    binding.btnPostpone.visibility = View.VISIBLE
                    postponeCountdown(opdDetailModel!!.timeoutPostpone)
                } else {
                    binding.btnPostpone.visibility = View.GONE
                }
                if (opdDetailModel!!.isShowCancel == true) {
                    binding.btnCancel.visibility = View.VISIBLE
                    postponeCancelCountdown(opdDetailModel!!.timeoutCancel)
                } else {
                    binding.btnCancel.visibility = View.GONE
                }
            }
        } else if (opdDetailModel!!.isShowSurveyOnline!!) {
            showSurveyButton()
        }
        // Runs after the block above and overrides it: once a change to hospital or telemed is
        // flagged, postpone/cancel is hidden even if the model allows it.
        if (isChangeToHos || isChangeToTelemed) {
            binding.btnPostponeAndCancel.visibility = View.GONE
        }
        // Must stay after the telemed and hospital blocks, which may have just shown these
        // buttons; after postpone is clicked they stay hidden.
        if (checkClickedPostpone) {
            binding.btnChangeToTelemed.visibility = View.GONE
            binding.btnChangeToHos.visibility = View.GONE
        }
        when (opdDetailModel!!.appointmentStatus.lowercase(Locale.ROOT)) {
            "active" -> {
                // INVISIBLE rather than GONE keeps the status row's space, so the layout does not
                // shift between statuses.
                binding.tvStatus.visibility = View.INVISIBLE
                binding.imgStatus.visibility = View.INVISIBLE
            }

            "cancel" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_cancel)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_reject, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_reject,
                        null
                    )
                )
            }

            "reject" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_reject)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_reject, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_reject,
                        null
                    )
                )
            }

            "pending" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_pending)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_pending, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_pending,
                        null
                    )
                )
            }

            "updated" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_updated)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_updated, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_updated,
                        null
                    )
                )
            }

            "checkedin" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_checked_in)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_checkedin, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_checkedin,
                        null
                    )
                )
                // This branch runs after the check-in and postpone logic, so a checked-in
                // appointment always ends with those buttons and warnings hidden, whatever the
                // flags said.
                hideCheckInButton()
                binding.btnPostponeAndCancel.visibility = View.GONE
                binding.tvWarningTelemed.visibility = View.GONE
                binding.tvWarningHos.visibility = View.GONE
                if (opdDetailModel!!.receiveType != null) {
                    if (opdDetailModel!!.receiveType == "POST") {
                        binding.btnAddressPost.visibility = View.VISIBLE
                    }
                }
            }

            "checkout" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_checkout)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_checkedout, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_checkedout,
                        null
                    )
                )
                hideCheckInButton()
                binding.btnPostponeAndCancel.visibility = View.GONE
                // Hidden with INVISIBLE so the surrounding views keep their positions.
                binding.tvAppointmentNo.visibility = View.INVISIBLE
                binding.tvWarningTelemed.visibility = View.GONE
                binding.tvWarningHos.visibility = View.GONE
                if (opdDetailModel!!.receiveType != null) {
                    if (opdDetailModel!!.receiveType == "POST") {
                        binding.btnAddressPost.visibility = View.VISIBLE
                    }
                }
            }
        }
        val val_admissionDateTime = opdDetailModel!!.admissionDate
        // Re-decides the survey button shown earlier: it is hidden when the status is exactly
        // "Active" and shown otherwise. The !! throws if isShowSurveyOnline is null.
        if (opdDetailModel!!.isShowSurveyOnline!!) {
            if (opdDetailModel!!.appointmentStatus.equals("Active")) {
                hideSurveyButton()
            } else if (opdDetailModel!!.isShowSurveyOnline!!) {
                showSurveyButton()
            }
        } else {
            hideSurveyButton()
        }

        // An empty admission date shows "-". Otherwise a non-empty time is appended after a space,
        // e.g. "<date> 09:00", and Thai users get the lbl_nor_th suffix.
        if (!val_admissionDateTime.equals("")) {
            var admissionDateTime =
                ConvertDateManager.with(this).convertDateAdmission(val_admissionDateTime)
            if (opdDetailModel!!.time != null && opdDetailModel!!.time != "") {
                admissionDateTime += " " + opdDetailModel!!.time
            }
            admissionDateTime =
                if (storeData!!.userLang == "th") "$admissionDateTime ${getString(R.string.lbl_nor_th)}" else admissionDateTime
            binding.tvAdmissionDate.text = admissionDateTime
        } else {
            binding.tvAdmissionDate.text = "-"
        }

        alertId = opdDetailModel!!.alertId.toString() + ""
        setReminder(opdDetailModel!!.alertId)

        if (appointmentImage != null)
            Glide.with(applicationContext).load(appointmentImage).into(binding.imgAppointment)

        appointmentBehavioralAdapter!!.updateData(
            newPreparationList(opdDetailModel!!.preparationListItems),
            opdDetailModel!!.appointmentId
        )
        // Each !! throws if the model leaves the flag null.
        isShowPostpone = opdDetailModel!!.isShowPostpone!!
        isShowCancel = opdDetailModel!!.isShowCancel!!
        renderAttachButtons()
        // Files are loaded only on the first call, so later refreshes of the same screen do not
        // reload them.
        if (isFristLoad) {
            loadFiles()
        }
        // The day windows are re-read from the model on every call. Each !! throws if a field is
        // null.
        change_telemed_start_day = opdDetailModel!!.changeTelemedStartDayFromNow!!
        change_telemed_end_day = opdDetailModel!!.changeTelemedMinimumEndDayFromStart!!
        postpone_start_day = opdDetailModel!!.postponeStartDayFromNow!!
        postpone_end_day = opdDetailModel!!.postponeMinimumEndDayFromStart!!
        change_hos_start_day = opdDetailModel!!.changeVisitHosStartDayFromNow!!
        change_hos_end_day = opdDetailModel!!.changeVisitHosMinimumEndDayFromStart!!
    }
}
