package com.welnozo.hosplatform.activity.appointment

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailFilesModel
import com.welnozo.hosplatform.body.CheckInLogBody
import com.welnozo.hosplatform.body.CheckInVerifyRequest
import com.welnozo.hosplatform.databinding.ActivityAppointmentDetailBinding
import com.welnozo.hosplatform.model.CheckInNewQuestionModel
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.util.StoreData
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date

/**
 * Appointment detail screen that receives view clicks itself and check-in callbacks through
 * CheckInListener.
 */
class AppointmentDetailActivity : BaseActivity(), View.OnClickListener,
    CheckInListener {

    private var count_files = 0

    private var appointmentImage: String? = null
    private var lang: String? = null
    private var phone: String? = null
    private var appointmentTitle: String? = null
    private var hnNo: String? = null
    private var startDate: String? = null
    private var endDate: String? = null

    private var appointmentId: String? = null
    private var from: Date? = null
    private var to: Date? = null

    private var notificationId = 0
    private var alertId: String? = null
    private var storeData: StoreData? = null
    private var selectedHospitalCode: String? = null

    private var bottomSheetDialog: BottomSheetPickerFile? = null
    var date: DatePickerDialog.OnDateSetListener? = null
    private var dateSelected = 0
    private var clickDisableOnResume = false
    private var click_from_btn = 0
    private var appointmentBehavioralAdapter: AppointmentBehavioralAdapter? = null
    private var maxSize = 0
    private var limitAttachFiles = 0
    private var postpone_start_day = 0
    private var postpone_end_day = 0
    private var change_telemed_start_day = 0
    private var change_telemed_end_day = 0
    private var change_hos_start_day = 0
    private var change_hos_end_day = 0
    private var postponeFinish = false
    private var cancelPostponeFinish = false
    private var opdDetailModel: OpdDetailModel? = null
    private var checkinQuestionModel: CheckInNewQuestionModel? = null
    var checkInLogBody: CheckInLogBody? = null
    private var surveyId = 0
    private var surveyUserId = 0
    private var isPendingCheckin = false
    private var isChangeToTelemed = false
    private var isChangeToHos = false
    private var appointmentTypeCode: String? = null
    private var isShowCancel = false
    private var isShowPostpone = false
    private var currentCheckinVerifyBody: CheckInVerifyRequest? = null
    private var lastClickTime: Long = 0
    private var msgCheckinPending: String? = null

    private var appointmentThumbnailTreatmentFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    /**
     * The four file lists are val, so each list object stays the same for the activity's lifetime
     * and can only be changed in place.
     */
    private val appointmentThumbnailTreatmentFilesModels: ArrayList<AppointmentThumbnailFilesModel> =
        ArrayList()


    private val appointmentThumbnailLabFilesModels: ArrayList<AppointmentThumbnailFilesModel> =
        ArrayList()
    private var appointmentThumbnailLabFilesAdapter: AppointmentThumbnailFilesAdapter? = null

    private val appointmentThumbnailXRAYFilesModels: ArrayList<AppointmentThumbnailFilesModel> =
        ArrayList()
    private var appointmentThumbnailXRAYFilesAdapter: AppointmentThumbnailFilesAdapter? = null

    private val appointmentThumbnailDocumentFilesModels: ArrayList<AppointmentThumbnailFilesModel> =
            ArrayList()
    private var appointmentThumbnailDocumentFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    private var checkClickedPostpone = false
    /**
     * Bound to the main looper, so any task posted here, such as checkInRunnable, runs on the UI
     * thread and may touch views.
     */
    private val handleCheckIn = Handler(Looper.getMainLooper())
    private var checkInRunnable: Runnable? = null
    private var allowSetReceiveDrugChannel = true
    private var requireAcceptTermTelemed = true

    /**
     * Each calendar starts at the current time, in the default time zone and locale, when the
     * activity object is created.
     */
    val myCalendar: Calendar = Calendar.getInstance()
    var myCalendar_from: Calendar = Calendar.getInstance()
    var myCalendar_to: Calendar = Calendar.getInstance()

    /**
     * Inflated once, on first access, and the same binding is returned afterwards. It reads
     * layoutInflater, so it must not be accessed before the activity is attached to its context.
     */
    private val binding by lazy { ActivityAppointmentDetailBinding.inflate(layoutInflater) }

    companion object {
        private const val VIEW_NAME = "AppointmentCheckIn"

        /**
         * Static so that any activity can call it without an instance of this screen.
         */
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            // A flags value of 0 hides the keyboard whether it was shown implicitly or explicitly.
            imm.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

}
