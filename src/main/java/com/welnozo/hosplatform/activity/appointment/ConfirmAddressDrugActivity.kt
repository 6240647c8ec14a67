/*
 * Shows how a patient will receive drugs, with the delivery address and contact phone, and lets
 * them confirm that choice. There are four modes, picked by the type extra: a read-only
 * appointment view, a refill confirmation, a read-only refill view, and (for any other value) an
 * appointment confirmation. The companion launchers pack the extras, setViewValue reads them, and
 * initialEvent shapes the screen for the mode. In the confirming modes, callProfile leads to
 * setListTel, which fills the address list and the phone selector. Confirming builds one
 * AddressListItem in callConfirm and posts it; both success paths end in onFinish with RESULT_OK.
 */
package com.welnozo.hosplatform.activity.appointment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.luseen.autolinklibrary.AutoLinkTextView
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.reponse.AddressListItem
import com.welnozo.hosplatform.activity.appointment.reponse.ConfirmAddressDrugBody
import com.welnozo.hosplatform.activity.common.SelectorHospital
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.drug_refill.body.CheckSendProductAreaBody
import com.welnozo.hosplatform.activity.drug_refill.body.ConfirmAddressDrugRefillBody
import com.welnozo.hosplatform.activity.drug_refill.body.DrugCodesItem
import com.welnozo.hosplatform.activity.drug_refill.response.AddressItem
import com.welnozo.hosplatform.activity.drug_refill.response.MedicalAddressItem
import com.welnozo.hosplatform.activity.drug_refill.response.detail.CheckSendProductAreaModel
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillUpdateStatusBody
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.databinding.ActivityConfirmAddressDrugBinding
import com.welnozo.hosplatform.dialog.SelectorDialogFragment
import com.welnozo.hosplatform.dialog.SelectorListener
import com.welnozo.hosplatform.enums.ReceiveDrugChannelType
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.AddressPostListItem
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.OpdDetailAddressPostListModel
import com.welnozo.hosplatform.model.PhoneNumberItem
import com.welnozo.hosplatform.model.SelectorDialogModel
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.LinkTextBinder
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.NumericExtra
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.Utils
import com.welnozo.hosplatform.util.ViewUtils

import java.io.Serializable

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Acts as the click listener for the back, phone and confirm views, and as the SelectorListener
 * that receives rows picked in SelectorDialogFragment.
 */
class ConfirmAddressDrugActivity : BaseActivity(), View.OnClickListener, SelectorListener {
    /**
     * Mode string read from EXTRA_DRUG_ADDRESS_TYPE and compared against "VIEW",
     * "CONFIRM_DRUG_REFILL" and "CONFIRM_DRUG_REFILL_VIEW"; null or any other value takes the
     * appointment-confirmation branches.
     */
    private var type: String? = null
    /**
     * Index of the chosen address. setListTel sets it to the default item's index in
     * addressPostListItems, and the adapter callback sets it to the tapped row; callConfirm and
     * onSelected read it.
     */
    private var p_address: Int = 0
    private var p_tel: Int = 0
    /**
     * Hospital number copied from StoreData in onCreate and sent in the area-check and
     * status-update bodies.
     */
    private var hnNo: String? = null
    private var appointmentId: String? = null
    private var refillId: String? = null
    private var storeData: StoreData? = null
    /**
     * Selector rows built from addressPostListItems with null entries skipped. A size of at least
     * one gates both the address check in checkValidate and the address copy in callConfirm.
     */
    private val listAddress = ArrayList<SelectorDialogModel>()
    /**
     * Phone selector rows: every "MC" phone from the profile, followed by one trailing "OTHER"
     * row.
     */
    private val listTel = ArrayList<SelectorDialogModel>()
    private var addressPostListItems: List<AddressPostListItem?>? = null
    /**
     * Becomes true once an address counts as chosen, either because a default item exists or
     * because a row was tapped; checkValidate needs it when the recycler list is shown.
     */
    private var isClickAdapter: Boolean = false
    /**
     * Parsed from a string extra; stays 0 when the parse yields null. openDrugRefillView always
     * passes "0".
     */
    private var emsDeliveryAddressId: Int = 0
    /**
     * Receive channel sent in the confirm body. It starts at "-1", setViewValue sets "POST", and
     * radioChannel switches it between "POST" and "ONSITE".
     */
    private var get_drug: String? = "-1"
    private var drugAddressAdapter: DrugAddressAdapter? = null
    /**
     * Tells onSelected which selector produced the pick: 1 for addresses, 2 for phones.
     */
    private var key_select: Int = 0
    private var eligible_name: String? = ""
    private val phoneNumbers = ArrayList<PhoneNumberItem>()
    private var opdDetailAddressPostListModel: OpdDetailAddressPostListModel? = null
    private var addressDrugRefill: AddressItem? = null
    private var medicalAddressItem: MedicalAddressItem? = null
    /**
     * Set only when the default-channel extra is present; initialEvent applies it to the radio
     * group outside VIEW mode.
     */
    private var defaultReceiveDrugChannel: ReceiveDrugChannelType? = null
    /**
     * Present only in refill confirmation; forwarded unchanged to the send-area check.
     */
    private var drugCodes: List<DrugCodesItem>? = null

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityConfirmAddressDrugBinding.inflate(layoutInflater) }

    /**
     * Extra keys shared by the launchers below and setViewValue; a key renamed on one side only
     * leaves that value null on the other.
     */
    companion object {
        const val EXTRA_DRUG_ADDRESS_APPOINTMENT_ID = "drug_address_appointment_id"
        const val EXTRA_DRUG_ADDRESS_REFILL_ID = "drug_address_refill_id"
        const val EXTRA_DRUG_ADDRESS_TYPE = "drug_address_type"
        const val EXTRA_DRUG_ADDRESS_DRUG_POST = "drug_address_drug_post"
        const val EXTRA_DRUG_MEDICAL_ADDRESS_DRUG_POST = "drug_medical_address_drug_post"
        const val EXTRA_EMS_DELIVERY_ADDRESS_ID = "ems_delivery_address_id"
        const val EXTRA_ELIGIBLE_NAME = "eligible_name"
        const val EXTRA_DEFAULT_CHANNEL = "default_channel"
        const val EXTRA_DRUG_CODES = "drug_codes"


        /**
         * Opens the read-only appointment view. defaultReceiveDrugChannel must be null or the
         * exact name of a ReceiveDrugChannelType constant, because setViewValue passes it to
         * valueOf, which throws IllegalArgumentException for any other string.
         */
        fun openView(
            context: Context,
            appointmentId: String?,
            eligible_name: String?,
            opdDetailAddressPostListModels: OpdDetailAddressPostListModel?,
            emsDeliveryAddressId: String?,
            defaultReceiveDrugChannel: String?
        ) {
            val intent = Intent(context, ConfirmAddressDrugActivity::class.java)
            intent.putExtra(EXTRA_DRUG_ADDRESS_APPOINTMENT_ID, appointmentId)
            intent.putExtra(EXTRA_DRUG_ADDRESS_TYPE, "VIEW")
            intent.putExtra(EXTRA_DRUG_ADDRESS_DRUG_POST, opdDetailAddressPostListModels)
            intent.putExtra(EXTRA_EMS_DELIVERY_ADDRESS_ID, emsDeliveryAddressId)
            intent.putExtra(EXTRA_ELIGIBLE_NAME, eligible_name)
            intent.putExtra(EXTRA_DEFAULT_CHANNEL, defaultReceiveDrugChannel)
            context.startActivity(intent)
        }

        /**
         * Opens refill confirmation for a result. The context must be an Activity or the cast
         * throws. The drug-code list must be Serializable at runtime for the cast to succeed. On
         * success, onFinish returns RESULT_OK under request code 300.
         */
        @JvmStatic
        fun openDrugRefill(
            context: Context,
            emsDeliveryAddressId: String?,
            id: String?,
            eligible_name: String?,
            drugCodes: List<DrugCodesItem>?
        ) {
            val intent = Intent(context, ConfirmAddressDrugActivity::class.java)
            intent.putExtra(EXTRA_DRUG_ADDRESS_TYPE, "CONFIRM_DRUG_REFILL")
            intent.putExtra(EXTRA_DRUG_ADDRESS_REFILL_ID, id)
            intent.putExtra(EXTRA_EMS_DELIVERY_ADDRESS_ID, emsDeliveryAddressId)
            intent.putExtra(EXTRA_ELIGIBLE_NAME, eligible_name)
            intent.putExtra(EXTRA_DRUG_CODES, drugCodes as Serializable?)
            (context as Activity).startActivityForResult(intent, 300)
        }

        /**
         * Opens the read-only refill view from address objects already loaded. These must be
         * Serializable for putExtra to accept them, since setViewValue reads them back with
         * getSerializableExtra.
         */
        @JvmStatic
        fun openDrugRefillView(
            context: Context,
            addressItem: AddressItem?,
            medicalAddressItem: MedicalAddressItem?,
            eligible_name: String?
        ) {
            val intent = Intent(context, ConfirmAddressDrugActivity::class.java)
            intent.putExtra(EXTRA_DRUG_ADDRESS_TYPE, "CONFIRM_DRUG_REFILL_VIEW")
            intent.putExtra(EXTRA_DRUG_ADDRESS_DRUG_POST, addressItem)
            intent.putExtra(EXTRA_DRUG_MEDICAL_ADDRESS_DRUG_POST, medicalAddressItem)
            intent.putExtra(EXTRA_EMS_DELIVERY_ADDRESS_ID, "0")
            intent.putExtra(EXTRA_ELIGIBLE_NAME, eligible_name)
            context.startActivity(intent)
        }
    }

    /**
     * setViewValue must run before initialEvent, because initialEvent branches on type,
     * defaultReceiveDrugChannel and the parsed extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        storeData = StoreData(this)

        hnNo = storeData!!.hnNo
        // Initial detail text. initialEvent later replaces it whenever getTextDb returns non-empty
        // text; setAutoLink ignores null or empty text, so this string stays in that case.
        val step: String = getString(R.string.step_update_address_drug_detail1)
        setAutoLink(step, binding.lblBehavioralDetail)

        initialTheme()
        setViewValue()
        initialEvent()
        // The confirm buttons start disabled. Only the scroll checks in scrollListener and
        // observeUI enable them, once the end of the content is visible.
        setDisableButton(false)

    }

    /**
     * Applies theme colours to the header, titles, radio buttons and both confirm buttons,
     * whichever of them the mode later hides.
     */
    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setTextColor(binding.tvTitleTypeGetDrug, this)
        BaseTheme.setTextColor(binding.tvTitleAddressDrug, this)
        BaseTheme.setTextColor(binding.tvTitleTel, this)
        BaseTheme.setTextColor(binding.tvWarningTel, this)
        BaseTheme.setTextColor(binding.tvTitleOther, this)
        BaseTheme.setTextColor(binding.tvWarningOther, this)
        BaseTheme.setTextColor(binding.lblBehavioral, this)
        BaseTheme.setTextColor(binding.tvEligible, this)
        BaseTheme.setRadioButtonColor(binding.rgbPostOffice, this)
        BaseTheme.setRadioButtonColor(binding.rgbHospital, this)
        BaseTheme.setButtonColor(binding.btnConfirmAddressDrug, this)
        BaseTheme.setButtonColor(binding.btnConfirmDrugRefill, this)
    }

    private fun setViewValue() {
        // The asterisk marks the phone as required. Both read-only modes reset the title to plain
        // text without it.
        binding.tvTitleTel.text = getString(R.string.contact_tel) + "*"
        if (intent != null) {
            type = intent.getStringExtra(EXTRA_DRUG_ADDRESS_TYPE)
            // Example: the extra "12" gives 12, while a missing extra (or one the parser rejects)
            // gives 0.
            emsDeliveryAddressId =
                NumericExtra.parse(intent.getStringExtra(EXTRA_EMS_DELIVERY_ADDRESS_ID))?.toInt()
                    ?: 0
            eligible_name = intent.getStringExtra(EXTRA_ELIGIBLE_NAME)
            if (intent.getStringExtra(EXTRA_DEFAULT_CHANNEL) != null) {
                // valueOf needs the exact constant name, for example "POST" or "ONSITE"; any other
                // string throws and stops onCreate.
                defaultReceiveDrugChannel = ReceiveDrugChannelType.valueOf(
                    intent.getStringExtra(EXTRA_DEFAULT_CHANNEL)!!
                )
            }
            if (type == "VIEW") {
                binding.tvTitleTel.text = getString(R.string.contact_tel)
                appointmentId = intent.getStringExtra(EXTRA_DRUG_ADDRESS_APPOINTMENT_ID)
                opdDetailAddressPostListModel =
                    intent.getSerializableExtra(EXTRA_DRUG_ADDRESS_DRUG_POST) as OpdDetailAddressPostListModel?
            } else if (type == "CONFIRM_DRUG_REFILL") {
                refillId = intent.getStringExtra(EXTRA_DRUG_ADDRESS_REFILL_ID)
                // The cast expects the list stored by openDrugRefill; it is null when the extra is
                // missing.
                drugCodes = intent.getSerializableExtra(EXTRA_DRUG_CODES) as MutableList<DrugCodesItem>?
            } else if (type == "CONFIRM_DRUG_REFILL_VIEW") {
                binding.tvTitleTel.text = getString(R.string.contact_tel)
                // Both refill-view objects may be null; initialEvent shows "-" for whichever one
                // is missing.
                addressDrugRefill =
                    intent.getSerializableExtra(EXTRA_DRUG_ADDRESS_DRUG_POST) as AddressItem?
                medicalAddressItem =
                    intent.getSerializableExtra(EXTRA_DRUG_MEDICAL_ADDRESS_DRUG_POST) as MedicalAddressItem?
            } else {
                appointmentId = intent.getStringExtra(EXTRA_DRUG_ADDRESS_APPOINTMENT_ID)
            }
        }
        // POST is the starting channel in every mode; initialEvent may switch it through
        // radioChannel when a default channel was passed.
        get_drug = "POST"
    }

    /**
     * Switches both confirm buttons together, tint and enabled state alike, even though each mode
     * shows at most one of them.
     */
    private fun setDisableButton(isEnable: Boolean) {
        if (isEnable) {
            binding.btnConfirmAddressDrug.backgroundTintList =
                ColorStateList.valueOf(BaseTheme.getColorPrimary(this))
            binding.btnConfirmDrugRefill.backgroundTintList =
                ColorStateList.valueOf(BaseTheme.getColorPrimary(this))
            binding.btnConfirmDrugRefill.isEnabled = true
            binding.btnConfirmAddressDrug.isEnabled = true
        } else {
            binding.btnConfirmAddressDrug.backgroundTintList =
                ColorStateList.valueOf(BaseTheme.getColorDisable(this))
            binding.btnConfirmDrugRefill.backgroundTintList =
                ColorStateList.valueOf(BaseTheme.getColorDisable(this))
            binding.btnConfirmDrugRefill.isEnabled = false
            binding.btnConfirmAddressDrug.isEnabled = false
        }
    }

    /**
     * Checks the layout once, before it is drawn. If the scroll view is shorter than the screen
     * and its content already ends inside it, no scroll event will ever fire, so the buttons are
     * enabled here. Example: screen 2000px, scroll height 1500, content bottom 1200, scrollY 0;
     * 1200 <= 1500, so the buttons enable.
     */
    private fun scrollListener() {
        binding.scroll.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val btm = binding.scroll.viewTreeObserver
                // Removes itself first, so each call makes exactly one check; returning true lets
                // the frame draw.
                btm.removeOnPreDrawListener(this)
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val height = displayMetrics.heightPixels
                if (binding.scroll.height < height) {
                    if (binding.scroll.getChildAt(0).bottom <= binding.scroll.height + binding.scroll.scrollY) {
                        setDisableButton(true)
                    }
                }
                return true
            }
        })
    }

    /**
     * Enables the buttons once the user scrolls to the end, and runs a one-time check for content
     * that needs no scrolling.
     */
    private fun observeUI() {
        // add scroll listener to know if the user has reached the bottom of scroller
        scrollListener()
        binding.scroll.viewTreeObserver.addOnScrollChangedListener(object :
            ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                // The end is reached when the content bottom is no lower than the visible bottom.
                // Example: content bottom 3000, height 1500, scrollY 1500; 3000 <= 3000, so the
                // buttons enable. Scrolling back up does not disable them again.
                if (binding.scroll.getChildAt(0).bottom <= binding.scroll.height + binding.scroll.scrollY) {
                    setDisableButton(true)
                    Log.d("test-scroll-view", "down " + binding.scroll.height)
                } else {
                    Log.d("test-scroll-view", "up")
                }
            }
        })
    }

    /**
     * Wires the listeners, loads the message texts, and then configures the views for one of the
     * four modes.
     */
    private fun initialEvent() {
        setTouchEvent(binding.edtOther)
        binding.imgBack.setOnClickListener(this)
        binding.btnConfirmDrugRefill.setOnClickListener(this)
        binding.btnConfirmAddressDrug.setOnClickListener(this)
        // The default channel is applied before the radio listener is attached, so its check call
        // does not clear the phone field or disable the buttons.
        if (defaultReceiveDrugChannel != null && type != "VIEW") {
            radioChannel(defaultReceiveDrugChannel!!)
        }
        binding.edgGroupGetDrug.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            // Changing the channel changes the layout height. The buttons are disabled and the
            // one-time scroll check runs again, then the phone and other fields are cleared, so
            // the phone must be picked again. When radioChannel calls check on the id that is
            // already checked, RadioGroup returns without another callback.
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                if (checkedId == R.id.rgbPostOffice) {
                    radioChannel(ReceiveDrugChannelType.POST)
                } else {
                    radioChannel(ReceiveDrugChannelType.ONSITE)
                }
                setDisableButton(false)
                scrollListener()
                setDefault()
            }
        })


        // Message texts come from MessageUiManager by numeric code. Each mode branch below may
        // replace the detail text again with its own code.
        val textLinkWarning = getTextDb(1104002)
        setAutoLink(textLinkWarning, binding.lblBehavioralDetail)
        binding.tvWarningTel.text = getTextDb(1104003)
        binding.tvWarningOther.text = getTextDb(1104004)

        // Read-only appointment view: hides the channel choice and buttons, removes the compound
        // drawables, and lets the address fields show every line.
        if (type == "VIEW") {
            binding.btnConfirmAddressDrug.visibility = View.GONE
            binding.btnConfirmDrugRefill.visibility = View.GONE
            binding.lblBehavioral.visibility = View.VISIBLE
            binding.lblBehavioralDetail.visibility = View.VISIBLE
            binding.tvTitleTypeGetDrug.visibility = View.GONE
            binding.edgGroupGetDrug.visibility = View.GONE
            binding.tvWarningTel.visibility = View.GONE
            binding.tvWarningEligible.visibility = View.GONE
            binding.edtAddressDrug.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.edtHomeAddressDrug.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            );
            binding.edtTel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.tvTitle.text = getString(R.string.address_drug_title)
            binding.edtAddressDrug.ellipsize = null
            binding.edtAddressDrug.maxLines = Int.MAX_VALUE
            binding.edtAddressDrug.visibility = View.VISIBLE
            binding.edtHomeAddressDrug.ellipsize = null
            binding.edtHomeAddressDrug.maxLines = Int.MAX_VALUE
            binding.edtHomeAddressDrug.visibility = View.VISIBLE
            binding.homeAddress.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            val textLinkDetail = getTextDb(1104002)
            setAutoLink(textLinkDetail, binding.lblBehavioralDetail)
            // The home address comes from StoreData for the selected hospital; null or empty shows
            // "-".
            if (storeData!!.getAddress(storeData!!.selectedHospitalCode) != null && storeData!!.getAddress(
                    storeData!!.selectedHospitalCode
                )!!.isNotEmpty()
            ) {
                binding.edtHomeAddressDrug.setText(storeData!!.getAddress(storeData!!.selectedHospitalCode))
            } else {
                binding.edtHomeAddressDrug.setText("-")
            }
            // Without a post model, only the address shows "-"; the phone field keeps whatever
            // text it already had.
            if (opdDetailAddressPostListModel != null) {
                if (opdDetailAddressPostListModel!!.mobile != null) {
                    binding.edtTel.setText(opdDetailAddressPostListModel!!.mobile.toString())
                } else {
                    binding.edtTel.setText("-")
                }
                binding.edtAddressDrug.setText(Utils.checkAddressDrugPost(opdDetailAddressPostListModel))
            } else {
                binding.edtAddressDrug.setText("-")
            }
            observeUI()
        } else if (type == "CONFIRM_DRUG_REFILL") {
            binding.tvTitle.text = getString(R.string.request_drug_refill)
            binding.tvEligible.text = getString(R.string.current_treatment)
            binding.btnConfirmAddressDrug.visibility = View.GONE
            binding.tvTitleTypeGetDrug.visibility = View.GONE
            binding.edgGroupGetDrug.visibility = View.GONE
            binding.btnConfirmDrugRefill.visibility = View.VISIBLE
            binding.edtAddressDrug.visibility = View.GONE
            binding.edtHomeAddressDrug.visibility = View.GONE
            binding.homeAddress.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.edtTel.setOnClickListener(this)
            binding.tvTitleAddressDrug.text = getString(R.string.address_drug)
            val textLinkDetail = getTextDb(1302014)
            setAutoLink(textLinkDetail, binding.lblBehavioralDetail)
            showEligible()
            callProfile()
        } else if (type == "CONFIRM_DRUG_REFILL_VIEW") {
            binding.btnConfirmAddressDrug.visibility = View.GONE
            binding.btnConfirmDrugRefill.visibility = View.GONE
            binding.tvTitleTypeGetDrug.visibility = View.GONE
            binding.edgGroupGetDrug.visibility = View.GONE
            binding.tvWarningEligible.visibility = View.GONE
            binding.edtAddressDrug.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.edtHomeAddressDrug.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            );
            binding.edtTel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.tvTitle.text = getString(R.string.request_drug_refill)
            binding.tvEligible.text = getString(R.string.current_treatment)
            binding.edtAddressDrug.ellipsize = null
            binding.edtAddressDrug.maxLines = Int.MAX_VALUE
            binding.edtAddressDrug.visibility = View.VISIBLE
            binding.edtHomeAddressDrug.ellipsize = null
            binding.edtHomeAddressDrug.maxLines = Int.MAX_VALUE
            binding.edtHomeAddressDrug.visibility = View.VISIBLE
            binding.homeAddress.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.tvWarningTel.visibility = View.GONE
            binding.tvWarningOther.visibility = View.GONE
            val textLinkDetail = getTextDb(1302014)
            setAutoLink(textLinkDetail, binding.lblBehavioralDetail)
            showEligible()
            if (medicalAddressItem != null) {
                binding.edtHomeAddressDrug.setText(Utils.checkMedicalAddress(medicalAddressItem))
            } else {
                binding.edtHomeAddressDrug.setText("-")
            }

            if (addressDrugRefill != null) {
                binding.edtAddressDrug.setText(Utils.checkAddressDrugRefillPost(addressDrugRefill))
                // A null or empty mobile shows "-".
                if (addressDrugRefill!!.getMobile() != null && addressDrugRefill!!.getMobile().length >= 1) {
                    binding.edtTel.setText(addressDrugRefill!!.getMobile().toString())
                } else {
                    binding.edtTel.setText("-")
                }
            } else {
                binding.edtAddressDrug.setText("-")
                binding.edtTel.setText("-")
            }
            observeUI()
        } else {
            val textLinkDetail = getTextDb(11070250)
            setAutoLink(textLinkDetail, binding.lblBehavioralDetail)
            binding.edtAddressDrug.visibility = View.GONE
            binding.edtHomeAddressDrug.visibility = View.GONE
            binding.homeAddress.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.edtTel.setOnClickListener(this)
            binding.tvWarningEligible.visibility = View.GONE
            callProfile()
            showEligible()
        }
    }

    /**
     * Keeps get_drug, the address and behavioural sections, and the checked radio button in step.
     * ONSITE hides the address sections, and callConfirm then sends no address fields.
     */
    private fun radioChannel(channelType: ReceiveDrugChannelType) {
        when (channelType) {
            ReceiveDrugChannelType.POST -> {
                get_drug = "POST"
                binding.relAddress.visibility = View.VISIBLE
                binding.linBehavioral.visibility = View.VISIBLE
                binding.edgGroupGetDrug.check(R.id.rgbPostOffice)
            }

            ReceiveDrugChannelType.ONSITE -> {
                get_drug = "ONSITE"
                binding.relAddress.visibility = View.GONE
                binding.linBehavioral.visibility = View.GONE
                binding.edgGroupGetDrug.check(R.id.rgbHospital)
            }
        }
    }

    /**
     * Loads the profile for the selected hospital and user. setListTel runs only on success, and
     * the scroll watcher that enables the buttons is attached only there.
     */
    private fun callProfile() {
        val body = MasterDataBody(storeData!!.selectedHospitalCode, storeData!!.username)
        SelectorHospital.callProfile(this@ConfirmAddressDrugActivity, body, object : SelectorHospital.OnLoad {
            override fun onLoadSuccess() { setListTel() }
        })
    }

    /**
     * Shows "-" for a null or empty name; the eligibility warning text is set only when a name
     * exists.
     */
    private fun showEligible() {
        binding.reEligible.visibility = View.VISIBLE
        if (eligible_name == "" || eligible_name == null) {
            binding.edtEligible.setText("-")
        } else {
            binding.edtEligible.setText(eligible_name)
            val textLink = getTextDb(1104008)
            binding.tvWarningEligible.text = textLink
        }
    }

    /**
     * Clears the phone choice and the typed number and hides the other-number row, so a stale
     * choice cannot be confirmed after a channel change.
     */
    private fun setDefault() {
        binding.relOther.visibility = View.GONE
        binding.edtTel.setText("")
        binding.edtOther.setText("")
    }

    /**
     * Rebuilds the address and phone selectors from StoreData. Clearing first keeps repeated loads
     * from piling up rows.
     */
    private fun setListTel() {
        listAddress.clear()
        listTel.clear()
        phoneNumbers.clear()
        // Without profiles, the lists stay empty and only the scroll watcher is attached.
        if (storeData!!.getProfiles() != null) {
            addressPostListItems = storeData!!.getAddressPostList(storeData!!.selectedHospitalCode)
            var index = 0
            var isRecord = 0
            // index counts every entry, null ones included, so a default item's p_address is its
            // position in addressPostListItems. Example: [null, A as default] gives one selector
            // row and p_address 1.
            for (item in addressPostListItems!!) {
                if (item != null) {
                    // isRecord stays 0 when no item is the medical record address, and the user is
                    // then warned after the loop.
                    if (item.isMedicalRecordAddress == true) {
                        isRecord = 1
                    }
                    // With several default items, p_address ends at the last one and each of them
                    // is added as checked.
                    if (item.isDefault == true) {
                        isClickAdapter = true
                        p_address = index
                        // The !! throws if Utils.checkAddressDrug returns null for this item.
                        val address: String = Utils.checkAddressDrug(item)!!
                        listAddress.add(
                            SelectorDialogModel(
                                item.addressId.toString(),
                                address,
                                true
                            )
                        )
                    } else {
                        val address: String = Utils.checkAddressDrug(item)!!
                        listAddress.add(
                            SelectorDialogModel(
                                item.addressId.toString(),
                                address,
                                false
                            )
                        )
                    }
                }
                index++
            }
            if (isRecord == 0) {
                showDialogValidate(getString(R.string.no_have_main_address))
            }
            // With no addresses, the title is reset to the plain address label.
            if (listAddress.size == 0) {
                binding.tvTitleAddressDrug.text = getString(R.string.address_drug)
            }

            val profile = storeData!!.getProfile(storeData!!.selectedHospitalCode)
            // Both the profile and its phone list are asserted non-null, so either missing throws
            // here.
            val phone = profile!!.phoneNumber!!
            for (i in phone) {
                // Only "MC" phones are offered; every other phone type is dropped.
                if (i!!.phoneType == "MC") {
                    listTel.add(SelectorDialogModel(i.phoneType.toString(), i.phoneNumber!!, false))
                    phoneNumbers.add(i)
                }
            }
            // Always the last row. Its label is R.string.other, which checkValidate and
            // callConfirm compare against the phone field text.
            listTel.add(SelectorDialogModel("OTHER", getString(R.string.other), false))
            drugAddressAdapter = DrugAddressAdapter(object : DrugAddressCallback {
                // Marks only the tapped row as checked, changing the shared row objects, and hands
                // the adapter a fresh list. Example: tapping row 2 of 3 gives false, false, true.
                override fun onClick(position: Int, code: String) {
                    val listAddress = ArrayList<SelectorDialogModel>()
                    p_address = position
                    isClickAdapter = true
                    var index = 0
                    for (i in this@ConfirmAddressDrugActivity.listAddress) {
                        if (index == position) {
                            i.isCheck = true
                        } else {
                            i.isCheck = false
                        }
                        listAddress.add(i)
                        index++
                    }
                    drugAddressAdapter!!.setData(listAddress)
                }
            })
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = drugAddressAdapter
            drugAddressAdapter!!.setData(listAddress)
        }
        // Attaches the scroll watcher only after the list is filled, so it measures the final
        // content.
        observeUI()
    }

    /**
     * Builds the single address entry sent to the server from the chosen address and the phone.
     */
    private fun callConfirm() {
        val addressListItemList = ArrayList<AddressListItem>()
        val addressListItem = AddressListItem()
        // Address fields are copied only for POST with at least one address. Otherwise the entry
        // carries an empty description and the mobile only.
        if (listAddress.size >= 1 && get_drug == "POST") {
            val addressItem = addressPostListItems!!.get(p_address)
            // The !! throws when the chosen entry or its addressId is null.
            addressListItem.setAddressId(addressItem?.addressId!!)
            addressListItem.setAddressDesc(addressItem?.addressDesc)
            addressListItem.setRoadName(addressItem?.roadName)
            addressListItem.setDistrictName(addressItem?.districtName)
            addressListItem.setSubDistrictName(addressItem?.subDistrictName)
            addressListItem.setProvinceName(addressItem?.provinceName)
            addressListItem.setZipCode(addressItem?.zipCode)
            addressListItem.setOther(addressItem?.other)
            addressListItem.setAddressType(addressItem?.addressType)

        } else {
            addressListItem.setAddressDesc("")
        }
        // When the phone field shows the other label, the typed number from edtOther is sent
        // instead of that label.
        if (binding.edtTel.text.toString() == getString(R.string.other)) {
            addressListItem.setMobile(binding.edtOther.text.toString())
        } else {
            addressListItem.setMobile(binding.edtTel.text.toString())
        }
        addressListItemList.add(addressListItem)
        callConfirmAddressDrug(addressListItemList)
    }

    /**
     * Both bodies have the same shape and status "active". The refill body carries refillId; the
     * appointment body carries appointmentId.
     */
    private fun callConfirmAddressDrug(addressListItemList: List<AddressListItem>) {
        if (type == "CONFIRM_DRUG_REFILL") {
            val body = ConfirmAddressDrugRefillBody(
                refillId,
                storeData!!.hnNo,
                get_drug,
                addressListItemList,
                emsDeliveryAddressId,
                "active",
                storeData!!.username,
                storeData!!.selectedHospitalCode
            )
            SystemConnectionManager(this@ConfirmAddressDrugActivity, true).callConfirmAddressDrugRefill(
                body,
                object : OnCallbackListener<Any?, Any?> {
                    // Loading is hidden before the result is handled; a 200 result then starts the
                    // send-area check, which shows its own loading.
                    override fun onResponse(call: Call<Any?>, response: Any?) {
                        ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
                        if (response != null) {
                            val res = response as BasicResponse?
                            if (res!!.code == 200) {
                                //success
                                // Both lists are emptied once a 200 response arrives. The
                                // selectors stay empty until setListTel runs again.
                                listAddress.clear()
                                listTel.clear()
                                callCheckSendProductArea()
                            } else {
                                //error message
                                showAlertMessage(
                                    res.getMessage()
                                )
                            }
                        }
                    }

                    // A bad body, a null body and a transport failure all end in the network-error
                    // dialog; a request error shows its own message.
                    override fun onBodyError(responseBodyError: ResponseBody) {
                        lossConnection()
                    }

                    override fun onBodyErrorIsNull() {
                        lossConnection()
                    }

                    override fun onRequestError(msgError: String) {
                        showAlertMessage(msgError)
                    }

                    override fun onFailure(t: Throwable?) {
                        lossConnection()
                    }

                    // An expired token hides the loading and shows the duplicate-login dialog
                    // instead of an error.
                    override fun onTokenExpire(msg: String?) {
                        ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
                        Utility(this@ConfirmAddressDrugActivity).showDuplicateLoginDialog(msg)
                    }
                })
        } else {
            val body = ConfirmAddressDrugBody(
                appointmentId,
                storeData!!.hnNo,
                get_drug,
                addressListItemList,
                emsDeliveryAddressId,
                "active",
                storeData!!.username,
                storeData!!.selectedHospitalCode
            )
            Log.d("log_confirm_drug", "confirm address for appointment " + appointmentId)
            SystemConnectionManager(this@ConfirmAddressDrugActivity, true).callConfirmAddress(
                body,
                object : OnCallbackListener<Any?, Any?> {
                    // A 200 result finishes with RESULT_OK. Any other code shows the server
                    // message, and the loading is hidden either way afterwards.
                    override fun onResponse(call: Call<Any?>, response: Any?) {
                        if (response != null) {
                            val res = response as BasicResponse?
                            Log.d("log_confirm_drug", Gson().toJson(res))
                            if (res!!.code == 200) {
                                //success
                                listAddress.clear()
                                listTel.clear()
                                onFinish()
                            } else {
                                //error message
                                showAlertMessage(
                                    res.message
                                )
                            }
                        }
                        ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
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

                    override fun onFailure(t: Throwable?) {
                        lossConnection()
                    }

                    override fun onTokenExpire(msg: String?) {
                        ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
                        Utility(this@ConfirmAddressDrugActivity).showDuplicateLoginDialog(msg)
                    }
                })
        }
    }

    /**
     * Hides the loading before the network-error dialog, so the spinner does not stay over it.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
        ScbAlert(this@ConfirmAddressDrugActivity).networkErrorDialog()
    }

    /**
     * Hides the loading before showing the given message in an alert.
     */
    private fun showAlertMessage(msg: String?) {
        ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
        ScbAlert(this@ConfirmAddressDrugActivity).alertWithMessageDialog(msg)
    }

    /**
     * Handles back, phone and confirm taps. Each confirm tap runs checkValidate first, and nothing
     * is sent when it fails.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                finish()
            }

            R.id.edtTel -> {
                showTel()
            }

            R.id.btnConfirmAddressDrug -> {
                if (checkValidate()) {
                    // Appointment confirmation always asks first. ONSITE shows an OK-only dialog
                    // that confirms; POST shows an accept or cancel dialog.
                    if (get_drug == "ONSITE") {
                        showCustomAlertDialog(getTextDb(1104005))
                    } else {
                        showCustomAlertAcceptDialog(getTextDb(1104006))
                    }
                }
            }

            R.id.btnConfirmDrugRefill -> {
                // Refill confirmation sends without a dialog.
                if (checkValidate()) {
                    callConfirm()
                }
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its dialog: channel,
     * address, phone, empty other number, then other number length.
     */
    private fun checkValidate(): Boolean {
        if (get_drug == "-1") {
            showAlertMessage(getString(R.string.validate_type_address_drug))
            return false
        } else if (binding.edtAddressDrug.visibility == View.VISIBLE) {
            if (binding.edtAddressDrug.getText().length == 0 && listAddress.size >= 1 && get_drug == "POST") {
                showDialogValidate(getString(R.string.validate_address_drug))
                return false
            }
        } else {
            if (!isClickAdapter && listAddress.size >= 1 && get_drug == "POST") {
                showDialogValidate(getString(R.string.validate_address_drug))
                return false
            }
        }
        if (binding.edtTel.getText().length == 0) {
            showDialogValidate(getString(R.string.validate_address_tel))
            return false
        }
        if (binding.edtTel.getText().toString() == getString(R.string.other)) {
            if (binding.edtOther.getText().length == 0) {
                showDialogValidate(getString(R.string.validate_address_drug_other_null))
                return false
            }
        }
        // The typed number needs at least 10 characters. Example: "081234567" has 9 and fails,
        // while "0812345678" passes. An empty field was already caught above with its own message.
        if (binding.edtTel.getText().toString() == getString(R.string.other)) {
            if (binding.edtOther.getText().length < 10) {
                showDialogValidate(getString(R.string.validate_address_drug_other))
                return false
            }
        }
        return true
    }

    private fun showAddressDrug() {
        key_select = 1
        SelectorDialogFragment.requestShow(
            supportFragmentManager,
            listAddress,
            getString(R.string.address_drug),
            null
        )
    }

    /**
     * key_select 2 makes onSelected write the pick into the phone field.
     */
    private fun showTel() {
        key_select = 2
        SelectorDialogFragment.requestShow(
            supportFragmentManager,
            listTel,
            getString(R.string.contact_tel),
            null
        )
    }

    private fun setTouchEvent(view: EditText) {
        // Let the field scroll its own text while it sits inside the outer scroll view
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // The parent may intercept touches again once the finger lifts; masking removes
                // the pointer-index bits from the action. Returning false lets the field handle
                // the touch itself.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        })
    }

    /**
     * Shows a message with one dismiss button: the postpone layout, with OK hidden and the cancel
     * button relabelled. It cannot be cancelled by back or an outside tap.
     */
    private fun showDialogValidate(message: String) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_postpone)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        BaseTheme.setButtonTextColorForAlert(btnOK, this)
        BaseTheme.setButtonTextColorForAlert(btnCancel, this)
        tvBody.text = message
        btnOK.visibility = View.GONE
        btnCancel.text = "ตกลง"
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }



    /**
     * Accept or cancel dialog. OK sends the confirmation and then closes; cancel only closes.
     */
    private fun showCustomAlertAcceptDialog(msg: String?) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_accept)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        BaseTheme.setButtonTextColorForAlert(btnOK, this)
        BaseTheme.setButtonTextColorForAlert(btnCancel, this)
        tvBody.text = msg
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callConfirm()
                dialog.dismiss()
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * OK-only dialog whose single button sends the confirmation.
     */
    private fun showCustomAlertDialog(msg: String?) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_ok)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        tvBody.text = msg
        BaseTheme.setButtonTextColorForAlert(btnOK, this)
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callConfirm()
                dialog.dismiss()
            }
        })
        dialog.show()
    }


    /**
     * Turns literal backslash-quote into a quote and a literal backslash-n into a line break.
     * Example: the text a\nb, written with a real backslash, becomes two lines. Null or empty text
     * leaves the view unchanged.
     */
    private fun setAutoLink(text: String?, autoLinkTextView: AutoLinkTextView) {
        var text = text
        if (text != null) {
            text = text.replace("\\\"", "\"")
            text = text.replace("\\n", System.getProperty("line.separator") ?: "\n")
        }

        if (!text.isNullOrEmpty()) {
            LinkTextBinder.bind(
                autoLinkTextView,
                text,
                ContextCompat.getColor(this, R.color.link),
                { url ->
                    val intent = Intent(this, WebSiteActivity::class.java)
                    intent.putExtra("NAME", getTextDb(1302005))
                    intent.putExtra("LINK", url)
                    intent.putExtra("VALUE_DIS_PID", refillId)
                    intent.putExtra("VALUE_APPOINTMENT_ID", appointmentId)
                    startActivity(intent)
                },
                { email ->
                    Utils.toEmail(this@ConfirmAddressDrugActivity, email)
                },
                null
            )

            // The font is applied only when it loads.
            val typeFace = ResourcesCompat.getFont(this, R.font.db_helvethaica_xv)
            if (typeFace != null) {
                autoLinkTextView.typeface = typeFace
            }
        }
    }

    /**
     * Returns the stored text unescaped the same way as in setAutoLink. A missing code returns
     * null, so callers that use !! throw.
     */
    private fun getTextDb(msgCode: Int): String? {
        val msgTxt = MessageUiManager.with(this).getMessageUi(msgCode)
        if (msgTxt != null) {
            return msgTxt.replace("\\\"", "\"")
                .replace("\\n", System.getProperty("line.separator")!!)
        }
        return msgTxt
    }

    /**
     * Acts on a selector pick according to key_select.
     */
    override fun onSelected(data: SelectorDialogModel, position: Int) {

        when (key_select) {
            1 -> {
                // The label depends on whether the address at p_address is the medical record
                // address; the !! throws when that entry or its flag is null.
                if (addressPostListItems!!.get(p_address)?.isMedicalRecordAddress!!) {
                    binding.lblBehavioral.text = getString(R.string.lbl_referral_remark)
                } else {
                    binding.lblBehavioral.text = getString(R.string.step_update_address_drug)
                }
            }

            2 -> {
                // Choosing the other row shows the number input that checkValidate then requires.
                binding.edtTel.setText(data.name.toString())
                if (data.name == getString(R.string.other)) {
                    binding.relOther.visibility = View.VISIBLE
                } else {
                    binding.relOther.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs after a refill confirm returns 200 and checks whether drugs can be sent to the chosen
     * delivery area for these drug codes.
     */
    private fun callCheckSendProductArea() {
        ViewUtils.showLoading(this@ConfirmAddressDrugActivity, true)
        val body = CheckSendProductAreaBody(hnNo, drugCodes, emsDeliveryAddressId, refillId, storeData!!.username, storeData!!.selectedHospitalCode)
        SystemConnectionManager(this@ConfirmAddressDrugActivity, true).callCheckSendProductArea(
            body, object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>, response: Any?) {
                    if (response != null) {
                        val res = response as CheckSendProductAreaModel?
                        if (res!!.code == 200) {
                            // If sending is possible, an OK dialog finishes the screen. Otherwise
                            // the user is offered the update-status dialog, with the server
                            // message or, when that is null or empty, stored text as a fallback.
                            if (res.isStatusCanSend()) {
                                showCustomAlertConfirmAddressDrugDialog(res.getMessage())
                            } else {
                                if (res.getMessage() == null || res.getMessage().length == 0) {
                                    var textDb = getTextDb(11070236)!!
                                    showCustomAlertUpdateStatus(textDb)
                                } else {
                                    showCustomAlertUpdateStatus(res.getMessage())
                                }
                            }
                        } else {
                            // A non-200 code only shows the message, and the screen stays open.
                            showAlertMessage(res.getMessage())
                        }
                    }
                    ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
                }

                override fun onBodyError(responseBodyError: ResponseBody?) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String?) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable?) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String?) {
                    ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
                    Utility(this@ConfirmAddressDrugActivity).showDuplicateLoginDialog(msg)
                }

            })


    }


    /**
     * Sends the status "patientreject" for this refill, with the patient and user details.
     */
    private fun callDrugRefillUpdateStatus() {
        ViewUtils.showLoading(this@ConfirmAddressDrugActivity, true)
        val body = DrugRefillUpdateStatusBody(hnNo, refillId, "patientreject", storeData!!.username, storeData!!.selectedHospitalCode)
        SystemConnectionManager(this@ConfirmAddressDrugActivity, true).callDrugRefillUpdateStatus(
            body, object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>, response: Any?) {
                    // A non-null response shows its message in the finishing dialog.
                    if (response != null) {
                        val res = response as BasicResponse?
                        showCustomAlertConfirmAddressDrugDialog(res!!.getMessage())
                    }
                    ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)

                }

                override fun onBodyError(responseBodyError: ResponseBody?) {
                    lossConnection()

                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String?) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable?) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String?) {
                    ViewUtils.showLoading(this@ConfirmAddressDrugActivity, false)
                    Utility(this@ConfirmAddressDrugActivity).showDuplicateLoginDialog(msg)
                }

            })
    }

    /**
     * Shown when the area check says sending is not possible. OK only closes the dialog, while
     * cancel sends the reject status. Button labels come from the message store, and msg must be
     * non-null.
     */
    private fun showCustomAlertUpdateStatus(msg: String?) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_accept_status)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        btnOK.text = getTextDb(11070238)
        btnCancel.text = getTextDb(11070237)
        BaseTheme.setButtonTextColorForAlert(btnOK, this)
        BaseTheme.setButtonTextColorForAlert(btnCancel, this)
        tvBody.text = msg!!.replace("\\\"", "\"")
            .replace("\\n", System.getProperty("line.separator")!!)
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callDrugRefillUpdateStatus()
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    /**
     * OK-only dialog whose button finishes the screen with RESULT_OK.
     */
    private fun showCustomAlertConfirmAddressDrugDialog(msg: String?) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_ok)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        tvBody.text = msg
        BaseTheme.setButtonTextColorForAlert(btnOK, this)
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                onFinish()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Returns RESULT_OK with an empty intent. Only the refill launcher starts this screen for a
     * result; the other launchers ignore it.
     */
    private fun onFinish() {
        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

}
