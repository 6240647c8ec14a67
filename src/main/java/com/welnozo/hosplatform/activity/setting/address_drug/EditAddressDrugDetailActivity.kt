/*
 * Shows a form for adding, editing or deleting a drug address, with a cascading province,
 * district, sub-district and postcode picker that is filled from network lookups. open() packs a
 * mode string and address items into the Intent. onCreate reads them, fills the form in update
 * mode, wires the listeners and fetches the province list. Each picker shows
 * SelectorDialogFragment with the last fetched list, and key_select tells onSelected which level
 * answered, so it can clear the lower levels and fetch the next one. Saving validates the form,
 * may ask for confirmation, and then posts an AddressDrugBody; deleting posts the same request
 * with isActive false.
 */
package com.welnozo.hosplatform.activity.setting.address_drug

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.CompleteActivity
import com.welnozo.hosplatform.activity.setting.address_drug.response.AddressDrugBody
import com.welnozo.hosplatform.activity.setting.address_drug.response.AddressDrugListItems
import com.welnozo.hosplatform.activity.setting.address_drug.response.district.DistrictBody
import com.welnozo.hosplatform.activity.setting.address_drug.response.district.DistrictItem
import com.welnozo.hosplatform.activity.setting.address_drug.response.district.DistrictModel
import com.welnozo.hosplatform.activity.setting.address_drug.response.postcode.PostCodeBody
import com.welnozo.hosplatform.activity.setting.address_drug.response.postcode.PostCodeModel
import com.welnozo.hosplatform.activity.setting.address_drug.response.province.ProvinceItem
import com.welnozo.hosplatform.activity.setting.address_drug.response.province.ProvinceModel
import com.welnozo.hosplatform.activity.setting.address_drug.response.subdistrict.SubDistrictBody
import com.welnozo.hosplatform.activity.setting.address_drug.response.subdistrict.SubDistrictItem
import com.welnozo.hosplatform.activity.setting.address_drug.response.subdistrict.SubDistrictModel
import com.welnozo.hosplatform.databinding.ActivityEditAddressDrugDetailBinding
import com.welnozo.hosplatform.dialog.SelectorDialogFragment
import com.welnozo.hosplatform.dialog.SelectorListener
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.AddressPostListItem
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.SelectorDialogModel
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.Utils
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Implements SelectorListener so that SelectorDialogFragment can hand each pick back to
 * onSelected; a single callback serves all four pickers, and key_select tells them apart.
 */
class EditAddressDrugDetailActivity : BaseActivity(), SelectorListener {

    /**
     * Inflated lazily on first access, which happens in onCreate right before its root becomes the
     * content view.
     */
    private val binding : ActivityEditAddressDrugDetailBinding by lazy {
        ActivityEditAddressDrugDetailBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The three extra keys are written by open() and read back by getExtras(), so a key
         * changed in one place must be changed in the other.
         */
        private const val EXTRA_DRUG_ADDRESS_TYPE : String = "drug_address_type"
        private const val EXTRA_DRUG_ADDRESS_DETAIL : String = "drug_address_detail"
        private const val EXTRA_DRUG_CURRENT_DEFAULT_ADDRESS_DETAIL : String = "drug_current_default_address_detail"

        /**
         * currentDefaultItem is optional and is only read when a medical-record address is
         * switched to default while saving. The items travel as Serializable extras because
         * getExtras reads them with getSerializableExtra.
         */
        @JvmStatic
        fun open(
            context: Context,
            type: String?,
            addressPostListItem: AddressPostListItem?,
            currentDefaultItem:AddressPostListItem? = null
        ){
            val intent = Intent(context, EditAddressDrugDetailActivity::class.java)
            intent.putExtra(EXTRA_DRUG_ADDRESS_DETAIL, addressPostListItem)
            intent.putExtra(EXTRA_DRUG_CURRENT_DEFAULT_ADDRESS_DETAIL, currentDefaultItem)
            intent.putExtra(EXTRA_DRUG_ADDRESS_TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * Compared case-insensitively with updateType to pick update mode; null or any other value
     * falls into add mode in setViewValue and detectIsDefault.
     */
    private var type : String? = null
    private var addressPostListItem: AddressPostListItem? = null
    private var currentDefaultItem: AddressPostListItem? = null
    private var updateType = "update"

    /**
     * The most recent lookup replies; each stays null until its call answers, and the matching
     * show method then opens an empty picker.
     */
    private var provinceModel : ProvinceModel? = null
    private var districtModel : DistrictModel? = null
    private var subDistrictModel : SubDistrictModel? = null
    private var postCodeModel : PostCodeModel? = null

    /**
     * Zero means nothing is chosen at that level, and checkValidate refuses to save while any of
     * these three is zero.
     */
    private var provinceId = 0
    private var districtId = 0
    private var subDistrictId = 0
    /**
     * Mirrors the switch; it is written by the switch listener and forced back to true by the two
     * default-address guards.
     */
    private var swtAddress : Boolean = false
    /**
     * Set to 1 to 4 just before each picker dialog opens, and onSelected dispatches on it; the
     * initial 0 matches no branch.
     */
    private var key_select = 0


    /**
     * getExtras must run before setViewValue, which reads type and the address item. initialTheme
     * runs after setViewValue so that the switch colour reflects the swtAddress value loaded from
     * the item.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val main = binding.main
        ViewUtils.applyScreen(main, this)


        getExtras()
        setViewValue()
        initialEvent()
        initialTheme()
    }

    private fun initialTheme(){
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setTextColor(binding.btnAddressDrug, this)
        BaseTheme.setButtonColor(binding.btnAddressDrug, this)
        BaseTheme.setTextColor(binding.tvTitleAddress, this)
        BaseTheme.setTextColor(binding.tvTitleProvince, this)
        BaseTheme.setTextColor(binding.tvTitleDistrict, this)
        BaseTheme.setTextColor(binding.tvTitleSubDistrict, this)
        BaseTheme.setTextColor(binding.tvTitleZipcode, this)
        BaseTheme.setTextColor(binding.tvTitleDesc, this)
        BaseTheme.setTextColor(binding.switchTitle, this)
        BaseTheme.setTextColor(binding.tvTitleRoad, this)
        BaseTheme.setTextColor(binding.defaultAddressTextView, this)
        BaseTheme.setSwitchButtonColor(binding.swcNotification, this, swtAddress)

        binding.imgBack.setColorFilter(BaseTheme.getNavigationBarTextColor(this), PorterDuff.Mode.SRC_IN)
        binding.imgDelete.setColorFilter(BaseTheme.getNavigationBarTextColor(this), PorterDuff.Mode.SRC_IN)
    }

    /**
     * The as? casts leave the fields null if an extra is missing or has another type; in update
     * mode a null item then gives zero ids and empty fields.
     */
    private fun getExtras() {
        if (intent != null) {
            addressPostListItem = intent.getSerializableExtra(EXTRA_DRUG_ADDRESS_DETAIL) as? AddressPostListItem
            currentDefaultItem = intent.getSerializableExtra(EXTRA_DRUG_CURRENT_DEFAULT_ADDRESS_DETAIL) as? AddressPostListItem
            type = intent.getStringExtra(EXTRA_DRUG_ADDRESS_TYPE)
        }
    }

    /**
     * In update mode this copies the ids from the item and starts the district, sub-district and
     * postcode lookups, so each picker already has its list when tapped. The three calls are not
     * awaited and may answer in any order, but each reply only fills its own model.
     */
    private fun setViewValue(){
        if (type?.lowercase() == updateType){
            provinceId = addressPostListItem?.provinceId ?: 0
            districtId = addressPostListItem?.districtId ?: 0
            subDistrictId = addressPostListItem?.subDistrictId ?: 0
            swtAddress = addressPostListItem?.isDefault ?: false

            binding.edtAddress.setText(addressPostListItem?.addressDesc ?: "")
            binding.edtProvince.setText(addressPostListItem?.provinceName ?: "")
            binding.edtDistrict.setText(addressPostListItem?.districtName ?: "")
            binding.edtSubDistrict.setText(addressPostListItem?.subDistrictName ?: "")
            binding.edtPostCode.setText(addressPostListItem?.zipCode ?: "")
            binding.edtDesc.setText(addressPostListItem?.other ?: "")
            binding.edtRoad.setText(addressPostListItem?.roadName)
            binding.swcNotification.isChecked = swtAddress

            // These calls also write the id fields again. provinceId and districtId are assigned
            // above before callSubDistrict and callPostCode build their bodies from those fields.
            callDistrict(provinceId)
            callSubDistrict(districtId)
            callPostCode(subDistrictId)
            // Enabled straight away rather than on reply, so the pickers can be tapped before the
            // lookups return; in that case they show an empty list.
            binding.edtDistrict.isEnabled = true
            binding.edtSubDistrict.isEnabled = true
            binding.edtPostCode.isEnabled = true

            binding.titleHeaderTextView.text = getString(R.string.update_address_drug)
            binding.imgDelete.visibility = View.VISIBLE
            // For a medical-record address only one read-only line is shown, built by
            // Utils.checkAddressDrugForDetail, and delete is hidden. The lookups above still run.
            // detectIsDefault skips validation for this kind, because the hidden fields are not
            // edited here.
            if (addressPostListItem?.isMedicalRecordAddress == true){
                binding.tvTitleAddress.text = getString(R.string.home_address_drug)
                binding.edtAddress.setText(Utils.checkAddressDrugForDetail(addressPostListItem))

                binding.tvTitleAddress.visibility = View.VISIBLE
                binding.edtAddress.visibility = View.VISIBLE
                binding.tvTitleProvince.visibility = View.GONE
                binding.edtProvince.visibility = View.GONE
                binding.tvTitleDistrict.visibility = View.GONE
                binding.edtDistrict.visibility = View.GONE
                binding.tvTitleSubDistrict.visibility = View.GONE
                binding.edtSubDistrict.visibility = View.GONE
                binding.tvTitleZipcode.visibility = View.GONE
                binding.edtPostCode.visibility = View.GONE
                binding.tvTitleDesc.visibility = View.GONE
                binding.edtDesc.visibility = View.GONE
                binding.imgDelete.visibility = View.GONE
                binding.edtRoad.visibility = View.GONE
                binding.tvTitleRoad.visibility = View.GONE

                binding.edtAddress.isEnabled = false
            }else{
                binding.imgDelete.visibility = View.VISIBLE
            }
        }else{
            // Add mode: there is nothing to delete, and the ids stay 0 until the user picks each
            // level.
            binding.imgDelete.visibility = View.GONE
            binding.titleHeaderTextView.text = getString(R.string.add_address_drug)
        }
    }

    /**
     * Province, district, sub-district and postcode are edited only through picker dialogs opened
     * by click; the three free-text fields get the touch handler instead. callProvince runs last
     * and enables the province field once its reply arrives.
     */
    private fun initialEvent() {
        setTouchEvent(binding.edtAddress)
        setTouchEvent(binding.edtRoad)
        setTouchEvent(binding.edtDesc)

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.btnAddressDrug.setOnClickListener {
            detectIsDefault()
        }

        binding.edtProvince.setOnClickListener {
            showProvince()
        }

        binding.edtDistrict.setOnClickListener {
            showDistrict()
        }

        binding.edtSubDistrict.setOnClickListener {
            showSubDistrict()
        }

        binding.edtPostCode.setOnClickListener {
            showPostCode()
        }

        binding.imgDelete.setOnClickListener {
            checkDefaultAddress()
        }

        // Besides user taps, this also fires when code sets isChecked to a new value, as the
        // default guards do, so the colour and swtAddress stay in step with the switch.
        binding.swcNotification.setOnCheckedChangeListener { compoundButton, b ->
            BaseTheme.setSwitchButtonColor(binding.swcNotification, this, b)
            swtAddress = b
        }

        binding.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.edtRoad.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        callProvince()
    }

    /**
     * Routes the save button. In update mode a medical-record address skips validation and any
     * other address must pass it, and both then go through the default-state check. In add mode a
     * valid form is sent at once, without the confirmation dialog.
     */
    private fun detectIsDefault(){
        if (type?.lowercase() == updateType){
            if(addressPostListItem?.isMedicalRecordAddress == true){
                checkIsDefaultState()
            } else {
                when (checkValidate()) {
                    true -> checkIsDefaultState()
                    false -> Unit
                }
            }
        } else {
            when (checkValidate()) {
                true -> callUpdateAddressDrug()
                false -> Unit
            }
        }
    }

    /**
     * An address that is already the default cannot be switched off here. For example, if
     * isDefault is true and swtAddress is false, the message for this code is shown, the switch is
     * turned back on and nothing is sent; the user has to tap save again. In every other case the
     * confirmation dialog is shown.
     */
    private fun checkIsDefaultState(){
        val intStringId = 11070245
        when (addressPostListItem?.isDefault == true && !swtAddress){
            true -> {
                showAlertMessage(getTextDb(intStringId))
                swtAddress = true
                binding.swcNotification.isChecked = true
            }
            false -> showDialogSave()
        }
    }

    /**
     * Deleting is blocked for the default address: the message for this code is shown and the
     * switch is forced on. Any other address goes to the delete confirmation.
     */
    private fun checkDefaultAddress(){
        val intStringId = 11070246
        when (addressPostListItem?.isDefault == true){
            true -> {
                showAlertMessage(getTextDb(intStringId))
                swtAddress = true
                binding.swcNotification.isChecked = true
            }
            false -> showDialogDelete()
        }
    }

    /**
     * The dialog is not cancelable, so the user must press OK or Cancel. OK sends the save with
     * isActive true and then dismisses; Cancel just dismisses.
     */
    private fun showDialogSave(){
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_address)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvBody: TextView = dialog.findViewById(R.id.tvBody)
        val btnOK: Button = dialog.findViewById(R.id.btnOK)
        val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
        // The body text is looked up by message code through getTextDb, not from a string
        // resource.
        var intStringId  = 11070243

        BaseTheme.setButtonTextColorForAlert(btnOK, this)
        BaseTheme.setButtonTextColorForAlert(btnCancel, this)

        btnOK.text = getString(R.string.btn_ok_th)
        btnCancel.text = getString(R.string.btn_cancel_th)
        tvBody.text = getTextDb(intStringId)

        btnOK.setOnClickListener {
            callUpdateAddressDrug()
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Resolves a numeric message code to display text through MessageUiManager for this activity.
     */
    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    /**
     * Uses the same layout as the save dialog. OK expresses deletion by sending the same update
     * request with isActive false, which also carries the form's current values.
     */
    private fun showDialogDelete(){
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_address)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvBody: TextView = dialog.findViewById(R.id.tvBody)
        val btnOK: Button = dialog.findViewById(R.id.btnOK)
        val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
        val intStringId  = 11070244

        btnOK.text = getString(R.string.btn_ok_th)
        btnCancel.text = getString(R.string.btn_cancel_th)
        BaseTheme.setButtonTextColorForAlert(btnOK, this)
        BaseTheme.setButtonTextColorForAlert(btnCancel, this)

        tvBody.text = getTextDb(intStringId)

        btnOK.setOnClickListener {
            callUpdateAddressDrug( isActive = false)
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one alert appears at
     * a time. Address and postcode are checked by their text, the three area levels by their ids.
     * For example, after the province is changed on a full form, districtId is 0, so the district
     * message is shown even though the address is filled.
     */
    private fun checkValidate() : Boolean{
        if (binding.edtAddress.text.isEmpty()){
            val msg = getString(R.string.drug_no_address)
            showAlertMessage(msg)
            return false
        } else if (provinceId == 0){
            val msg = getString(R.string.drug_no_province)
            showAlertMessage(msg)
            return false
        } else if (districtId == 0){
            val msg = getString(R.string.drug_no_district)
            showAlertMessage(msg)
            return false
        } else if (subDistrictId == 0){
            val msg = getString(R.string.drug_no_sub_district)
            showAlertMessage(msg)
            return false
        } else if (binding.edtPostCode.text.isEmpty()){
            val msg = getString(R.string.drug_no_zip_code)
            showAlertMessage(msg)
            return false
        } else {
            return true
        }
    }

    /**
     * Builds and posts the save request; isActive false marks a delete. pageTitle matches type
     * exactly, so only the exact value "UPDATE" gives the update title; any other value gives the
     * add title.
     */
    private fun callUpdateAddressDrug(isActive: Boolean = true){
        val pageTitle = when (type) {
            "UPDATE" -> getString(R.string.update_address_drug)
            else -> getString(R.string.add_address_drug)
        }

        // Medical record address that is already the default and stays default: nothing to send
        if (addressPostListItem?.isMedicalRecordAddress == true && addressPostListItem?.isDefault == true && swtAddress){
            // The message for this code is shown on the completion screen, and this screen closes
            // without a network call.
            CompleteActivity.open(
                this,
                pageTitle,
                getTextDb(11070248),
                true,
                false,
                0,
            )
            finish()
            return
        }

        // The loading indicator started here is hidden by onResponse, lossConnection,
        // showAlertMessage or onTokenExpire, depending on which callback ends the call.
        ViewUtils.showLoading(this, true)
        // Only the exact value "CREATE" forces "OTH". Otherwise the item's own type is kept,
        // falling back to "OTH", so type "UPDATE" with a null addressType also gives "OTH".
        val addressType = when (type) {
            "CREATE" -> "OTH"
            else -> addressPostListItem?.addressType ?: "OTH"
        }
        val addressDrugList = ArrayList<AddressDrugListItems?>()
        // When a medical-record address that is not yet default is being switched on as the
        // default, and this is not a delete, the request carries currentDefaultItem instead,
        // marked isDefault false and isActive true. If currentDefaultItem is null, the list stays
        // empty and is sent that way.
        if (addressPostListItem?.isMedicalRecordAddress == true && addressPostListItem?.isDefault == false && swtAddress && isActive){
            currentDefaultItem?.let {
                addressDrugList.add(
                    AddressDrugListItems(
                        it.addressId ?: 0,
                        it.addressDesc ?: "",
                        it.provinceId ?: 0,
                        it.provinceName ?: "",
                        it.districtId ?: 0,
                        it.districtName ?: "",
                        it.subDistrictId ?: 0,
                        it.subDistrictName ?: "",
                        it.zipCode ?: "",
                        "",
                        it.other ?: "",
                        false,
                        true,
                        it.addressType ?: "",
                        it.roadName ?: "",
                        it.roadId ?: ""
                    )
                )
            }
        } else {
            // Otherwise one item is built from the form, with ids from the fields and names from
            // the text boxes. The addressId is 0 when there is no item, as in add mode. A
            // medical-record address sends its stored addressDesc, because edtAddress holds the
            // formatted text from Utils.
            addressDrugList.add(
                AddressDrugListItems(
                    addressPostListItem?.addressId ?: 0,
                    if (addressPostListItem?.isMedicalRecordAddress == true) addressPostListItem?.addressDesc ?: "" else binding.edtAddress.text.toString(),
                    provinceId,
                    binding.edtProvince.text.toString(),
                    districtId,
                    binding.edtDistrict.text.toString(),
                    subDistrictId,
                    binding.edtSubDistrict.text.toString(),
                    binding.edtPostCode.text.toString(),
                    "",
                    binding.edtDesc.text.toString(),
                    swtAddress,
                    isActive,
                    addressType,
                    binding.edtRoad.text.toString(),
                    addressPostListItem?.roadId ?: ""
                )
            )
        }

        // The user, the selected hospital code and the HN come from StoreData; a new StoreData
        // instance is created for each value.
        val body = AddressDrugBody(
            StoreData(this).username,
            StoreData(this).selectedHospitalCode,
            StoreData(this).hnNo,
            addressDrugList
        )

        // Success needs both code 200 and isStatus true. It opens the completion screen with the
        // server message and closes this one; any other reply shows the server message in an
        // alert. A null response only hides the loading indicator.
        SystemConnectionManager(this@EditAddressDrugDetailActivity, true)
            .callUpdateAddressDrug(body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    response?.let{
                        val responseBody =  it as BasicResponse
                        if (responseBody.code == 200 && responseBody.isStatus){
                            CompleteActivity.open(
                                this@EditAddressDrugDetailActivity,
                                pageTitle,
                                responseBody.message,
                                true,
                                false,
                                0,
                            )
                            this@EditAddressDrugDetailActivity.finish()
                        } else {
                            showAlertMessage(responseBody.message)
                        }
                    }

                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
                }

                // An error body, a missing error body or a transport failure all go through
                // lossConnection, which shows the network error dialog.
                override fun onBodyError(responseBodyError: ResponseBody) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                // A request error shows the given message instead of the network dialog.
                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                // When the token expires, the loading indicator is hidden and the duplicate-login
                // dialog is shown.
                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
                    Utility(this@EditAddressDrugDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * Runs once from initialEvent with the loading indicator shown. The as? cast leaves
     * provinceModel null if the reply has another type, and the province picker is then empty.
     */
    private fun callProvince(){
        ViewUtils.showLoading(this, true)
        SystemConnectionManager(this@EditAddressDrugDetailActivity, true)
            .callProvince( object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    response?.let{
                        provinceModel = response as? ProvinceModel
                        binding.edtProvince.isEnabled = true
                    }
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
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
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
                    Utility(this@EditAddressDrugDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * Records the province id before the request, so the field holds the chosen id even if the
     * lookup fails. This call does not show the loading indicator itself, but its reply hides it.
     */
    private fun callDistrict(provinceId: Int) {
        this.provinceId = provinceId
        val body = DistrictBody(
            provinceId
        )

        SystemConnectionManager(this@EditAddressDrugDetailActivity, true)
            .callDistrict( body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    response?.let{
                        districtModel = response as? DistrictModel
                        binding.edtDistrict.isEnabled = true
                    }
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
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
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
                    Utility(this@EditAddressDrugDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * The body combines the current provinceId field with the new district id, so the province
     * must already be set, as it is in setViewValue and in onSelected.
     */
    private fun callSubDistrict(districtId: Int) {
        this.districtId = districtId
        val body = SubDistrictBody(
            provinceId,
            districtId
        )

        SystemConnectionManager(this@EditAddressDrugDetailActivity, true)
            .callSubDistrict( body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    response?.let{
                        subDistrictModel = response as? SubDistrictModel
                        binding.edtSubDistrict.isEnabled = true
                    }
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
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
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
                    Utility(this@EditAddressDrugDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * The body takes province and district from the fields and the sub-district from the argument;
     * the reply holds a single postcode entry, not a list.
     */
    private fun callPostCode(subDistrictId: Int) {
        this.subDistrictId = subDistrictId
        val body = PostCodeBody(
            provinceId,
            districtId,
            subDistrictId
        )

        SystemConnectionManager(this@EditAddressDrugDetailActivity, true)
            .callPostCode( body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    response?.let{
                        postCodeModel = response as? PostCodeModel
                        binding.edtPostCode.isEnabled = true
                    }
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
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
                    ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
                    Utility(this@EditAddressDrugDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * Each picker entry uses the province code as its id and the Thai name as its label;
     * onSelected later matches the label, not the code. key_select is set before the dialog opens
     * so that the pick is routed to the province branch.
     */
    private fun showProvince(){
        val list = ArrayList<SelectorDialogModel>()
        provinceModel?.data?.let {
            for (item in it){
                list.add(
                    SelectorDialogModel(
                        item.provinceCode,
                        item.provinceNameTH
                    )
                )
            }
        }
        key_select = 1
        SelectorDialogFragment.requestShow(
            supportFragmentManager,
            list,
            getString(R.string.province)
        )
    }

    private fun showDistrict(){
        val list = ArrayList<SelectorDialogModel>()
        districtModel?.data?.let {
            for (item in it){
                list.add(
                    SelectorDialogModel(
                        item.districtCode,
                        item.districtNameTH
                    )
                )
            }
        }
        key_select = 2
        SelectorDialogFragment.requestShow(
            supportFragmentManager,
            list,
            getString(R.string.district)
        )
    }

    private fun showSubDistrict(){
        val list = ArrayList<SelectorDialogModel>()
        subDistrictModel?.data?.let {
            for (item in it){
                list.add(
                    SelectorDialogModel(
                        item.subdistrictCode,
                        item.subdistrictNameTH
                    )
                )
            }
        }
        key_select = 3
        SelectorDialogFragment.requestShow(
            supportFragmentManager,
            list,
            getString(R.string.sub_district)
        )
    }

    /**
     * The postcode reply gives at most one entry, and it is added only when both its id and its
     * postCode are non-empty; otherwise the picker opens empty.
     */
    private fun showPostCode(){
        val list = ArrayList<SelectorDialogModel>()
        if(!postCodeModel?.data?.id.isNullOrEmpty()
            && !postCodeModel?.data?.postCode.isNullOrEmpty()){
            list.add(
                SelectorDialogModel(
                    postCodeModel?.data?.id ?: "",
                    postCodeModel?.data?.postCode ?: ""
                )
            )
        }
        key_select = 4
        SelectorDialogFragment.requestShow(
            supportFragmentManager,
            list,
            getString(R.string.zipcode)
        )
    }

    /**
     * Hides the loading indicator before showing the network error dialog, so the two are never
     * shown at once.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
        ScbAlert(this@EditAddressDrugDetailActivity).networkErrorDialog()
    }

    /**
     * Also used by checkValidate when no loading indicator is shown; hiding it then does no harm.
     */
    private fun showAlertMessage(msg: String){
        ViewUtils.showLoading(this@EditAddressDrugDetailActivity, false)
        ScbAlert(this@EditAddressDrugDetailActivity).alertWithMessageDialog(msg)
    }

    /**
     * Makes the field focusable on first touch. Returning false lets the EditText handle the touch
     * as usual, so the cursor and keyboard still appear.
     */
    private fun setTouchEvent(edt : EditText){
        edt.setOnTouchListener(View.OnTouchListener { view, _ ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            return@OnTouchListener false
        })
    }

    /**
     * Finds the numeric id by comparing the picked label with the Thai names in the cached model;
     * the first match starts the next lookup. The return inside the inline forEach leaves
     * onSelected entirely. If no name matches, the lower levels are still cleared but nothing is
     * fetched.
     */
    override fun onSelected(data: SelectorDialogModel, position: Int) {
        when(key_select){
            1 -> {
                binding.edtProvince.setText(data?.name)
                binding.edtDistrict.text.clear()
                binding.edtSubDistrict.text.clear()
                binding.edtPostCode.text.clear()
                // Resetting the lower ids makes checkValidate block saving until the district and
                // sub-district are picked again. For example, after a province change, save shows
                // the missing-district message.
                districtId = 0
                subDistrictId = 0
                (provinceModel?.data ?: ArrayList<ProvinceItem>()).forEach {
                    if (it.provinceNameTH == data?.name){
                        callDistrict(it.id?: 0)
                        return
                    }
                }
            }
            // Only the sub-district id is reset here; callSubDistrict writes the new district id
            // once a name matches.
            2 -> {
                binding.edtDistrict.setText(data?.name)
                binding.edtSubDistrict.text.clear()
                binding.edtPostCode.text.clear()
                subDistrictId = 0

                (districtModel?.data ?: ArrayList<DistrictItem>()).forEach {
                    if (it.districtNameTH == data?.name){
                        callSubDistrict(it.id?: 0)
                        return
                    }
                }
            }
            // subDistrictId is not reset here; callPostCode overwrites it when a name matches. The
            // postcode text is cleared, so the postcode has to be picked again before
            // checkValidate passes.
            3 -> {
                binding.edtSubDistrict.setText(data?.name)
                binding.edtPostCode.text.clear()

                (subDistrictModel?.data ?: ArrayList<SubDistrictItem>()).forEach {
                    if (it.subdistrictNameTH == data?.name){
                        callPostCode(it.id?: 0)
                        return
                    }
                }
            }
            // The postcode is stored only as text; checkValidate and the request body both read it
            // from the field.
            4 -> {
                binding.edtPostCode.setText(data?.name)
            }
        }
    }
}
