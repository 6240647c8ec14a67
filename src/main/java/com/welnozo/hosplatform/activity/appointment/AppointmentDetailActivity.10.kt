package com.welnozo.hosplatform.activity.appointment

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailFilesModel
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailListModel
import com.welnozo.hosplatform.activity.appointment.reponse.DataIdDisplayBody
import com.welnozo.hosplatform.activity.appointment.reponse.view.AppointmentThumbnailFileViewModel
import com.welnozo.hosplatform.appointment.AttachGroup
import com.welnozo.hosplatform.appointment.AttachSectionPolicy
import com.welnozo.hosplatform.body.AppointmentLoadFilesBody
import com.welnozo.hosplatform.body.AppointmentLoadViewFilesBody
import com.welnozo.hosplatform.body.EligibleStatusBody
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.FileUtil
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener {
    companion object {
        fun hideKeyboard(activity: Activity) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view: View? = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            // A flags value of 0 requests no extra hide behaviour.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private var appointmentId: String? = null
    private var opdDetailModel: OpdDetailModel? = null
    private var storeData: StoreData? = null
    private var count_files: Int = 0
    private var limitAttachFiles = 0
    private var selectedHospitalCode: String? = null


    // Appointment Files
    private val appointmentThumbnailTreatmentFilesModels =
        ArrayList<AppointmentThumbnailFilesModel>()
    private val appointmentThumbnailLabFilesModels =
        ArrayList<AppointmentThumbnailFilesModel>()
    private val appointmentThumbnailXRAYFilesModels =
        ArrayList<AppointmentThumbnailFilesModel>()
    private val appointmentThumbnailDocumentFilesModels =
        ArrayList<AppointmentThumbnailFilesModel>()

    private var hnNo: String? = null

    private var appointmentThumbnailDocumentFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    private var appointmentThumbnailTreatmentFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    private var appointmentThumbnailLabFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    private var appointmentThumbnailXRAYFilesAdapter: AppointmentThumbnailFilesAdapter? = null

    /** Whether the config enables the attach button of the group.  */
    private fun isAttachEnabledInConfig(group: AttachGroup): Boolean {
        // Without a loaded detail model, every group counts as disabled in config, so no add
        // button is shown.
        val model = opdDetailModel ?: return false
        return when (group) {
            AttachGroup.DOCUMENT -> model.showAttachDocumentButton
            AttachGroup.TREATMENT_PICTURE -> model.showAttachTreatmentPictureButton
            AttachGroup.LAB -> model.showAttachLabButton
            AttachGroup.XRAY -> model.showAttachXrayButton
        }
    }

    private fun attachButtonOf(group: AttachGroup): Button = when (group) {
        AttachGroup.DOCUMENT -> binding.btnDocument
        AttachGroup.TREATMENT_PICTURE -> binding.btnTreatment
        AttachGroup.LAB -> binding.btnLab
        AttachGroup.XRAY -> binding.btnXray
    }

    private fun attachListOf(group: AttachGroup): View = when (group) {
        AttachGroup.DOCUMENT -> binding.recViewDocument
        AttachGroup.TREATMENT_PICTURE -> binding.recViewTreatment
        AttachGroup.LAB -> binding.recViewLab
        AttachGroup.XRAY -> binding.recViewXray
    }

    private fun attachLabelOf(group: AttachGroup): View = when (group) {
        AttachGroup.DOCUMENT -> binding.tvDocument
        AttachGroup.TREATMENT_PICTURE -> binding.tvTreatment
        AttachGroup.LAB -> binding.tvLab
        AttachGroup.XRAY -> binding.tvXray
    }

    /**
     * Show/hide the attach buttons and the section title for the current check-in
     * status and config.
     */
    private fun renderAttachButtons() {
        val checkout = isCheckedOut()
        for (group in AttachGroup.displayOrder) {
            val visible =
                AttachSectionPolicy.showsAddButton(isAttachEnabledInConfig(group), checkout)
            attachButtonOf(group).visibility = if (visible) View.VISIBLE else View.GONE
            // The button carries the group label; show a text label only when the
            // section has files but no button (Checked-out).
            if (visible) attachLabelOf(group).visibility = View.GONE
        }
        // The section title depends on how many add buttons are shown, not on whether any section
        // holds files.
        val anyVisible = AttachSectionPolicy.visibleAddButtonCount(
            { isAttachEnabledInConfig(it) },
            checkout,
        )
        binding.lblTitleAttach.visibility =
            if (AttachSectionPolicy.showsSectionTitle(anyVisible)) View.VISIBLE else View.GONE
    }

    /**
     * Show each section's file list when it holds files, independent of the button,
     * and enable the add buttons while the attach limit allows it.
     */
    private fun renderAttachFileLists(fileCount: (AttachGroup) -> Int) {
        for (group in AttachGroup.displayOrder) {
            // A section's file list shows whenever it holds files, whether or not its add button
            // is visible. A checked-out appointment still lists its files.
            val hasFiles = AttachSectionPolicy.showsFileList(fileCount(group))
            attachListOf(group).visibility = if (hasFiles) View.VISIBLE else View.GONE
            val buttonShown =
                AttachSectionPolicy.showsAddButton(isAttachEnabledInConfig(group), isCheckedOut())
            // This recomputes the text label that renderAttachButtons may have hidden. The label
            // shows only for a section that has files but no add button, so the group name still
            // appears without the button.
            attachLabelOf(group).visibility =
                if (hasFiles && !buttonShown) View.VISIBLE else View.GONE
        }
        // One enabled state drives every add button, so reaching the shared limit disables all
        // four groups at once, even a group that has no files.
        val enabled =
            AttachSectionPolicy.isAddEnabled(count_files, limitAttachFiles)
        for (group in AttachGroup.displayOrder) {
            val button = attachButtonOf(group)
            button.isEnabled = enabled
            // The disabled colour is applied only when disabling; enabling does not change the
            // button colour here.
            if (!enabled) BaseTheme.setButtonDisableColor(button, this)
        }
    }

    /**
     * Load Files
     */
    private fun loadFiles() {
        val body = AppointmentLoadFilesBody(
            /* appointmentId =*/ appointmentId,
            /* hn =*/ opdDetailModel!!.hnNo,
            /* loginName =*/ storeData!!.username,
            /* hospitalCode =*/ selectedHospitalCode
        )
        AppointmentConnectionManager(this, true)
            .callGetThumbnailList(body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    if (response != null) {
                        // The response is assumed to be a thumbnail list; any other type throws
                        // ClassCastException.
                        val thumbnailListModel = response as AppointmentThumbnailListModel
                        if (thumbnailListModel.isStatus) {
                            // The four lists are cleared and refilled in place on every successful
                            // load, so reloading does not append duplicate thumbnails.
                            appointmentThumbnailTreatmentFilesModels.clear()
                            appointmentThumbnailLabFilesModels.clear()
                            appointmentThumbnailXRAYFilesModels.clear()
                            appointmentThumbnailDocumentFilesModels.clear()

                            if (thumbnailListModel.xray != null) {
                                // create Thumbnail GROUP X-RAY
                                count_files = thumbnailListModel.xray.size
                                for (s in thumbnailListModel.xray) {
                                    appointmentThumbnailXRAYFilesModels.add(
                                        AppointmentThumbnailFilesModel(
                                            /* fileId = */ s.fileId,
                                            /* fileName = */ "",
                                            /* fileBase64 = */ s.thumbnailBase64,
                                            /* fileExtension = */ s.thumbnailType,
                                            /* fileExtensionName = */ s.thumbnailType,
                                            /* isAppointment = */ true,
                                            /* appointmentGroup = */ s.group,
                                            /* isDelete = */ false
                                        )
                                    )
                                }
                            }
                            if (thumbnailListModel.document != null) {
                                // create Thumbnail GROUP DOCUMENT
                                count_files += thumbnailListModel.document.size
                                for (s in thumbnailListModel.document) {
                                    appointmentThumbnailDocumentFilesModels.add(
                                        AppointmentThumbnailFilesModel(
                                            /* fileId = */ s.fileId,
                                            /* fileName = */ "",
                                            /* fileBase64 = */ s.thumbnailBase64,
                                            /* fileExtension = */ s.thumbnailType,
                                            /* fileExtensionName = */ s.thumbnailType,
                                            /* isAppointment = */ true,
                                            /* appointmentGroup = */ s.group,
                                            /* isDelete = */ false
                                        )
                                    )
                                }
                            }
                            if (thumbnailListModel.lab != null) {
                                // create Thumbnail GROUP LAB
                                count_files += thumbnailListModel.lab.size
                                for (s in thumbnailListModel.lab) {
                                    appointmentThumbnailLabFilesModels.add(
                                        AppointmentThumbnailFilesModel(
                                            /* fileId = */ s.fileId,
                                            /* fileName = */ "",
                                            /* fileBase64 = */ s.thumbnailBase64,
                                            /* fileExtension = */ s.thumbnailType,
                                            /* fileExtensionName = */ s.thumbnailType,
                                            /* isAppointment = */ true,
                                            /* appointmentGroup = */ s.group,
                                            /* isDelete = */ false
                                        )
                                    )
                                }
                            }

                            if (thumbnailListModel.treatmentPicture != null) {
                                // create Thumbnail GROUP TREATMENT
                                count_files += thumbnailListModel.treatmentPicture.size
                                for (s in thumbnailListModel.treatmentPicture) {
                                    appointmentThumbnailTreatmentFilesModels.add(
                                        AppointmentThumbnailFilesModel(
                                            /* fileId = */ s.fileId,
                                            /* fileName = */ "",
                                            /* fileBase64 = */ s.thumbnailBase64,
                                            /* fileExtension = */ s.thumbnailType,
                                            /* fileExtensionName = */ s.thumbnailType,
                                            /* isAppointment = */ true,
                                            /* appointmentGroup = */ s.group,
                                            /* isDelete = */ false
                                        )
                                    )
                                }
                            }

                            // These adapters must exist before a load succeeds; a null adapter
                            // throws here, after the lists have already been refilled.
                            appointmentThumbnailTreatmentFilesAdapter!!.notifyDataSetChanged()
                            appointmentThumbnailLabFilesAdapter!!.notifyDataSetChanged()
                            appointmentThumbnailXRAYFilesAdapter!!.notifyDataSetChanged()
                            appointmentThumbnailDocumentFilesAdapter!!.notifyDataSetChanged()

                            // This must run after count_files is rebuilt above, because
                            // renderAttachFileLists reads it to enable or disable the buttons. The
                            // lambda reports each group's size from the refilled lists.
                            renderAttachFileLists { group ->
                                when (group) {
                                    AttachGroup.DOCUMENT -> appointmentThumbnailDocumentFilesModels.size
                                    AttachGroup.TREATMENT_PICTURE -> appointmentThumbnailTreatmentFilesModels.size
                                    AttachGroup.LAB -> appointmentThumbnailLabFilesModels.size
                                    AttachGroup.XRAY -> appointmentThumbnailXRAYFilesModels.size
                                }
                            }
                            // The loading indicator is hidden here only on the success path.
                            // loadFiles itself never shows it.
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                        } else if (!thumbnailListModel.message.isNullOrBlank()) {
                            showAlertMessage(thumbnailListModel.message)
                        } else {
                            lossConnection()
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

                // A request error carries a displayable message, so it is shown directly rather
                // than treated as a lost connection.
                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String) {
                    // The indicator is hidden before the duplicate-login dialog appears, so the
                    // dialog is not left under it.
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * See View Files
     */
    private fun viewFiles(id: Int) {
        ViewUtils.showLoading(this, true)
        // The request body takes a list, but only this one id is sent.
        val fileList = ArrayList<DataIdDisplayBody>()
        fileList.add(DataIdDisplayBody(id))
        val body = AppointmentLoadViewFilesBody(
            /* appointmentId =*/opdDetailModel!!.appointmentId,
            /* hn =*/ opdDetailModel!!.hnNo,
            fileList,
            /* loginName =*/ storeData!!.username,
            /* hospitalCode =*/ selectedHospitalCode
        )

        AppointmentConnectionManager(this, true)
            .callGetViewThumbnail(body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    if (response != null) {
                        // The response is assumed to be an AppointmentThumbnailFileViewModel. If
                        // data is empty, nothing opens, but the indicator is still hidden.
                        val thumbnailFileViewModel = response as AppointmentThumbnailFileViewModel
                        // Only the first returned file is opened
                        val iterator = thumbnailFileViewModel.data.iterator()
                        if (iterator.hasNext()) {
                            val s = iterator.next()
                            // The base64 content is written to a temporary file by FileUtil. The
                            // appointment title string is passed as the last argument.
                            FileUtil.createTempBase64(
                                this@AppointmentDetailActivity,
                                s.base64,
                                s.type,
                                getString(R.string.title_appointment_th)
                            )
                        }
                        ViewUtils.showLoading(this@AppointmentDetailActivity, false)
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

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * Make an eligible Status API call.
     */
    private fun eligibleStatus(from: String, status: String) {
        ViewUtils.showLoading(this, true)
        val body = EligibleStatusBody(
            appointmentId,
            hnNo,
            status,
            storeData!!.username,
            selectedHospitalCode
        )
        AppointmentConnectionManager(this, true)
            .callEligibleStatus(body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    if (response != null) {
                        val basicResponse = response as BasicResponse
                        // A call counts as successful only when both the HTTP-style code is 200
                        // and the status flag is set. Any other pairing shows the server message
                        // with a refresh alert.
                        if (basicResponse.code == 200 && basicResponse.isStatus) {
                            // The caller's from value is passed unchanged to postExecute, which
                            // runs before the loading indicator is hidden below.
                            postExecute(from)
                        } else {
                            showAlertRefresh(basicResponse.message)
                        }
                    } else {
                        lossConnection()
                    }
                    // The indicator is hidden after every onResponse outcome, including a null
                    // response. The error callbacks below do not hide it here.
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }
}
