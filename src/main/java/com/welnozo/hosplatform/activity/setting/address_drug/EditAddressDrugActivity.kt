/*
 * Shows the patient's saved drug-delivery addresses and opens the detail screen to create or
 * update one. Each time the screen resumes, it requests the patient profile for the selected
 * hospital and user, takes the first profile's address list, remembers the item flagged default
 * and hands the list to a new RecyclerView adapter. Tapping a row opens the detail screen in
 * "UPDATE" mode with that item and the remembered default, while the add button opens it in
 * "CREATE" mode with no items. The add button is enabled only while the address count is below a
 * stored limit, and every error callback hides the loading indicator before showing a dialog.
 */
package com.welnozo.hosplatform.activity.setting.address_drug

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.databinding.ActivityEditAddressDrugBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.AddressPostListItem
import com.welnozo.hosplatform.model.ProfileListItem
import com.welnozo.hosplatform.model.ProfileResponse
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

class EditAddressDrugActivity : BaseActivity() {
    private val binding by lazy { ActivityEditAddressDrugBinding.inflate(layoutInflater) }
    /**
     * Profile list from the latest non-null response; only its first entry is read for addresses.
     */
    private var profileModel: List<ProfileListItem?>? = null
    /**
     * Default address from a load, passed to the detail screen on update; a later load with no
     * default item leaves the earlier value in place.
     */
    private var currentDefaultItem: AddressPostListItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialEvent()
        initialTheme()

        // The empty-state text is looked up in the message store by code rather than taken from a
        // string resource.
        binding.emptyTextView.text = getTextDb(11070251)
    }

    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    /**
     * Builds a fresh adapter on every call, so each reload replaces the previous adapter and click
     * listener; the click index i is applied straight to addressPostListItems, so adapter
     * positions must match this list's order.
     */
    private fun setList(addressPostListItems: List<AddressPostListItem?>?) {
        val adapter = EditAddressDrugListAdapter(this)
        adapter.setItemClickListener { i ->
            EditAddressDrugDetailActivity.open(
                this,
                "UPDATE",
                addressPostListItems!![i],
                currentDefaultItem
            )
        }
        binding.recView.layoutManager = LinearLayoutManager(this)
        binding.recView.adapter = adapter
        adapter.updateData(addressPostListItems)
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setButtonColor(binding.btnAddressDrug, this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener { finish() }
        binding.btnAddressDrug.setOnClickListener {
            EditAddressDrugDetailActivity.open(
                this,
                "CREATE",
                null,
                null
            )
        }
    }

    /**
     * Runs from onResume, so the list reloads after returning from the create or update screen.
     */
    private fun callProfile() {
        ViewUtils.showLoading(this, true)
        val requestBody: MasterDataBody = MasterDataBody(
            StoreData(this).selectedHospitalCode,
            StoreData(this).username
        )
        val manager: SystemConnectionManager = SystemConnectionManager(this, true)
        manager.callGetPatientProfile(
            requestBody,
            object : OnCallbackListener<Any?, Any> {
                override fun onResponse(call: Call<Any?>, response: Any?) {
                    if (response != null) {
                        val profileResponse: ProfileResponse = response as ProfileResponse
                        profileModel = profileResponse.profileList
                        var addressPostListItemList: List<AddressPostListItem?>?
                        if (profileModel != null && !(profileModel!!.isEmpty())) {
                            StoreData(this@EditAddressDrugActivity).setProfiles(profileModel?.filterNotNull())
                            val profileListItem: ProfileListItem? =
                                if (profileModel != null) profileModel!![0] else null
                            addressPostListItemList =
                                if (profileListItem != null) profileListItem.addressPostList else null
                            if (addressPostListItemList != null) {
                                // If more than one item is flagged default, the last one in list
                                // order is kept.
                                for (item in addressPostListItemList) {
                                    if (item != null) {
                                        if (item.isDefault == true) {
                                            currentDefaultItem = item
                                        }
                                    }
                                }
                            }
                            setList(addressPostListItemList)
                            // A null address list counts as zero, so the button stays enabled
                            // whenever the limit is above zero.
                            setDisableButton(if (addressPostListItemList != null) addressPostListItemList.size else 0)
                            // Zero addresses shows the empty text and hides the list, but keeps
                            // the add button so a first address can be added.
                            if ((if (addressPostListItemList != null) addressPostListItemList.size else 0) == 0) {
                                hideAddressList()
                                binding.btnAddressDrug.visibility = View.VISIBLE
                            } else {
                                binding.recView.visibility = View.VISIBLE
                                binding.emptyTextView.visibility = View.GONE
                                binding.btnAddressDrug.visibility = View.VISIBLE
                            }
                        } else {
                            hideAddressList()
                        }
                    } else {
                        hideAddressList()
                    }
                    // Loading is hidden only here on the success path; the failure callbacks hide
                    // it themselves.
                    ViewUtils.showLoading(this@EditAddressDrugActivity, false)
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

                // A token-expiry reply is handled apart from the other errors and shows the
                // duplicate-login dialog instead of the network alert.
                override fun onTokenExpire(msg: String?) {
                    ViewUtils.showLoading(this@EditAddressDrugActivity, false)
                    Utility(this@EditAddressDrugActivity).showDuplicateLoginDialog(msg!!)
                }
            }
        )
    }

    /**
     * Also hides the add button, so the zero-address branch has to show it again afterwards.
     */
    fun hideAddressList() {
        binding.recView.visibility = View.GONE
        binding.emptyTextView.visibility = View.VISIBLE
        binding.btnAddressDrug.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        callProfile()
    }

    /**
     * Compares the address count with the stored limit: with a limit of 3, a size of 2 gives the
     * primary tint and an enabled button, while a size of 3 or more gives the disabled tint and a
     * disabled button.
     */
    private fun setDisableButton(size: Int) {
        val isEnabled = size < StoreData(this).drugAddressLimit
        if (isEnabled) {
            binding.btnAddressDrug.backgroundTintList =
                ColorStateList.valueOf(BaseTheme.getColorPrimary(this))
            binding.btnAddressDrug.isEnabled = true
        } else {
            binding.btnAddressDrug.backgroundTintList =
                ColorStateList.valueOf(BaseTheme.getColorDisable(this))
            binding.btnAddressDrug.isEnabled = false
        }
    }

    /**
     * Shared by the body-error, null-body and failure callbacks; each hides loading and then shows
     * the generic network-error dialog.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    /**
     * Used for request errors, so the server's message text is shown to the user as it arrives.
     */
    private fun showAlertMessage(msg: String?) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }
}
