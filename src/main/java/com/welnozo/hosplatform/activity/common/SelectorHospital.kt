/*
 * A bottom sheet that lists the user's stored hospitals, keeping only those that match an MRN
 * entry, and switches the active hospital when one is tapped. A tap loads the patient profile,
 * then stores the hospital config and a login record, then loads the theme. After that a loading
 * sheet covers a parallel load of menu config, master data and setting configs, and a 1.5 second
 * timer closes both sheets and reports the hospital to the listener. The companion helpers run the
 * same theme, profile, menu and config steps on a fresh instance that is never shown. On a failed
 * load an alert or network dialog appears and the chain stops.
 */
package com.welnozo.hosplatform.activity.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.setting.SettingConfigs
import com.welnozo.hosplatform.body.HospitalCodeBody
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.database.login.LogLogin
import com.welnozo.hosplatform.databinding.FragmentButtomSheetSelectorHospitalBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.HospitalListItem
import com.welnozo.hosplatform.model.MRNList
import com.welnozo.hosplatform.model.MenuConfigResponse
import com.welnozo.hosplatform.model.ProfileResponse
import com.welnozo.hosplatform.model.ThemeResponse
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.MasterData
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.view.HospitalSelectView
import java.util.Locale
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import retrofit2.Call

class SelectorHospital : BottomSheetDialogFragment(), HospitalSelectView.ClickHospitalListener {

    companion object {
        private const val TAG = "SelectorHospital"
        private const val TAG_SELECTOR_HOSPITAL_DIALOG = "selectorHospitalDialog"

        /**
         * Sets the fields on the new instance before show(), so onViewCreated and the click
         * handlers can read them. Only this path sets fragmentManager, which the loading sheet
         * needs.
         */
        @JvmStatic
        fun requestShow(
            fragmentManager: FragmentManager,
            mrnList: List<MRNList>?,
            viewGroup: ViewGroup?,
            cancel: Boolean = true,
            firstLogin: Boolean = false,
            listener: ClickSheetListener
        ) {
            SelectorHospital().apply {
                this.mrnList = mrnList
                this.listener = listener
                this.fragmentManager = fragmentManager
                this.viewGroup = viewGroup
                this.cancel = cancel
                this.firstLogin = firstLogin
            }.show(fragmentManager, TAG_SELECTOR_HOSPITAL_DIALOG)
        }

        /**
         * Uses a throwaway instance only for its private network helper. The instance is never
         * shown and has no listener, so only onLoad learns of success.
         */
        @JvmStatic
        fun callTheme(context: Context, hospitalCode: String, onLoad: OnLoad?) {
            SelectorHospital().getTheme(context, hospitalCode, onLoad)
        }

        @JvmStatic
        fun callProfile(context: Context, masterDataBody: MasterDataBody, onLoad: OnLoad?) {
            SelectorHospital().getPatientProfile(context, masterDataBody, onLoad)
        }

        /**
         * Fires the menu config request on a throwaway instance; loadMenuConfig is called only
         * when both code and status succeed.
         */
        @JvmStatic
        fun callMenuConfig(context: Context, hospitalCode: String, loadMenuConfig: LoadMenuConfig? = null) {
            SelectorHospital().getMenuConfig(context, hospitalCode, loadMenuConfig)
        }

        /**
         * Delegates to the code-matching lookup below. Nothing happens when no stored hospital
         * matches.
         */
        @JvmStatic
        fun setHospitalConfig(context: Context, hospitalCode: String) {
            SelectorHospital().setHospitalConfigWithHospitalCode(context, hospitalCode)
        }
    }

    /**
     * Inflated on first access in onCreateView. Instances made by the companion helpers never
     * touch it.
     */
    private val binding by lazy { FragmentButtomSheetSelectorHospitalBinding.inflate(layoutInflater) }
    /**
     * Assigned only in requestShow, so showFixLoading and the tap-to-switch path must run on an
     * instance created there.
     */
    private lateinit var fragmentManager: FragmentManager
    var listener: ClickSheetListener? = null
    /**
     * Rebuilt from scratch on every onViewCreated so that recreating the view does not duplicate
     * rows.
     */
    private val finalList = ArrayList<HospitalListItem>()
    private var mrnList: List<MRNList>? = null
    private var viewGroup: ViewGroup? = null
    private var cancel = true
    /**
     * When true, cancelling cannot simply close the sheet: onCancel routes to showFixLoading, and
     * a tap switches hospitals even when status is false.
     */
    private var firstLogin = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        ScreenSecurity.applyToDialog(dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the cancel flag from requestShow. onHospitalClick later forces this to true.
        isCancelable = cancel
        binding.hospitalContainer.removeAllViews()
        binding.titleTextView.text = getString(R.string.choose_hospital_dialog_th)
        finalList.clear()
        val storeData = StoreData(requireActivity())
        val hospitalList = storeData.hospitalList
        // A hospital is kept when any MRN code, lowercased, contains its code as a substring. For
        // example, MRN "ABC01" keeps hospital "abc". A null hospital code becomes "", which any
        // non-null MRN code contains. The break adds each hospital at most once. A null or empty
        // mrnList leaves the sheet empty.
        hospitalList?.forEach { hospital ->
            if (hospital != null) {
                mrnList?.apply {
                    if (this.isEmpty()) return@apply
                    for (mrn in this) {
                        if (mrn.hospitalCode?.lowercase(Locale.ROOT)?.contains(hospital.hospitalCode?.lowercase(Locale.ROOT) ?: "") == true) {
                            finalList.add(hospital)
                            break
                        }
                    }
                }

            }
        }

        finalList.forEach {
            val hospitalSelectView = HospitalSelectView(requireActivity()).apply {
                // The tag holds the hospital code; onHospitalClick compares it to tick only the
                // tapped row.
                tag = it.hospitalCode
                setView(it, this@SelectorHospital)
            }
            binding.hospitalContainer.addView(hospitalSelectView)
        }
        setBlur(true)
    }

    /**
     * Used when a first-login user cancels. It shows a non-cancelable loading sheet and clears the
     * blur. After 1500 ms on the main thread it closes both sheets and reports null to the
     * listener, since no hospital was chosen.
     */
    private fun showFixLoading() {
        val loadingChangeHospital = LoadingChangHospital()
        loadingChangeHospital.isCancelable = false
        loadingChangeHospital.show(fragmentManager, "LOADING_HOSPITAL")
        setBlur(false)
        GlobalScope.launch(Dispatchers.Main) {
            delay(1500)
            dismiss()
            loadingChangeHospital.dismiss()
            listener?.onSheetClick(null)
        }
    }

    /**
     * firstLogin is checked first and wins over cancel. With cancel false and no first login, the
     * method does nothing, not even super.onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (firstLogin) {
            showFixLoading()
            return
        }
        if (cancel) {
            super.onCancel(dialog)
            setBlur(false)
            listener?.onDialogCancel()
        }
    }

    /**
     * Supplies the transparent bottom sheet style. This is the framework theme override, not the
     * private theme-loading overload below.
     */
    override fun getTheme(): Int {
        return R.style.MyTransparentBottomSheetDialogTheme
    }

    /**
     * Compares each row's tag with the tapped code to tick one row and untick the rest. The sheet
     * becomes cancelable here so the user can still leave if a later load fails.
     */
    override fun onHospitalClick(context: Context, status: Boolean, hospitalItem: HospitalListItem) {
        binding.hospitalContainer.forEach {
            (it as HospitalSelectView).isCheck(it.tag == hospitalItem?.hospitalCode)
        }
        isCancelable = true
        val storeData = StoreData(context)
        // A switch is attempted when status is true or on first login. Otherwise the blur is
        // removed, onDialogCancel fires and the sheet closes without changing hospitals.
        if (status || firstLogin) {
            val loadingChangeHospital = LoadingChangHospital()
            loadingChangeHospital.isCancelable = false
            // The profile is fetched with the tapped code and the stored username. Nothing else in
            // the chain runs unless it succeeds.
            getPatientProfile(context, MasterDataBody(hospitalItem?.hospitalCode, storeData.username), object : OnLoad {
                override fun onLoadSuccess() {
                    // This runs before the theme request, which then reads selectedHospitalCode
                    // from the store after the tapped hospital has been saved.
                    storeData.setHospitalConfig(hospitalItem)
                    LogLogin.create(context, storeData.username, hospitalItem?.hospitalCode)
                    // The loading sheet appears only after the profile and theme load. On a
                    // profile or theme error the alert shows and this sheet stays open.
                    getTheme(context, storeData.selectedHospitalCode, object : OnLoad {
                        override fun onLoadSuccess() {
                            loadingChangeHospital.show(fragmentManager, "LOADING_HOSPITAL")
                            // The three loads and the timer start as concurrent children of this
                            // IO coroutine.
                            GlobalScope.launch(Dispatchers.IO) {
                                val menuConfig = async { getMenuConfig(context, hospitalCode = storeData.selectedHospitalCode) }
                                val masterData = async { MasterData(context).getMasterData(MasterData.MasterDataVersion.V2, defaultHospitalCode = storeData.selectedHospitalCode) }
                                val settingConfigs = async { SettingConfigs(context).getSettingsConfigs(MasterDataBody(hospitalItem?.hospitalCode, StoreData(context).username)) }
                                // The timer itself does the closing on the main thread, 1500 ms
                                // after launch. It does not depend on whether the other jobs have
                                // finished.
                                val duration = async {
                                    delay(1500)
                                    withContext(Dispatchers.Main) {
                                        this@SelectorHospital.dismiss()
                                        loadingChangeHospital.dismiss()
                                        listener?.onSheetClick(hospitalItem)
                                    }
                                }
                                // Wait for all loads and the minimum loading time in order
                                runBlocking {
                                    menuConfig.await()
                                    masterData.await()
                                    settingConfigs.await()
                                    duration.await()
                                }
                            }
                        }
                    })
                }
            })
            return
        }

        setBlur(false)
        listener?.onDialogCancel()
        this.dismiss()
    }

    /**
     * The match is the reverse of onViewCreated: the given code must contain the stored code.
     * Every match calls setHospitalConfig, so the last match in list order wins. For example,
     * "abc01" matches stored "abc" and then "abc0", leaving "abc0". A null stored code matches any
     * input.
     */
    private fun setHospitalConfigWithHospitalCode(context: Context, hospitalCode: String) {
        val storeData = StoreData(context)
        val hospitalList = storeData.hospitalList
        hospitalList?.forEach { hospital ->
            if (hospital != null) {
                if (hospitalCode.lowercase(Locale.ROOT).contains(hospital.hospitalCode?.lowercase(Locale.ROOT) ?: "") == true) {
                    storeData.setHospitalConfig(hospital)
                }
            }
        }
    }

    // Theme
    private fun getTheme(context: Context, hospitalCode: String, onLoad: OnLoad?) {
        // A null response body triggers neither a callback nor an alert. A non-null body is cast
        // to ThemeResponse; code 200 applies the colours and then calls onLoad, and any other code
        // shows its message if one exists.
        SystemConnectionManager(context, true).callTheme(
            HospitalCodeBody(StoreData(context).username, hospitalCode),
            object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>, `object`: Any?) {
                    `object`?.apply {
                        if ((this as ThemeResponse).code == 200) {
                            BaseTheme.setThemeColor(this)
                            onLoad?.onLoadSuccess()
                        } else {
                            message?.let { showAlertMessage(context, it) }
                        }
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    showLossConnectionDialog(context)
                }

                override fun onBodyErrorIsNull() {
                    showLossConnectionDialog(context)
                }

                override fun onFailure(t: Throwable) {
                    showLossConnectionDialog(context)
                }

                // On token expiry the duplicate-login dialog appears and onLoad is not called, as
                // with every failure branch.
                override fun onTokenExpire(msg: String) {
                    Utility(context).showDuplicateLoginDialog(msg)
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(context, msgError)
                }
            }
        )
    }

    /**
     * Profiles are stored only after a 200 code and a non-empty list, and onLoad runs after they
     * are saved. A null body does nothing.
     */
    private fun getPatientProfile(context: Context, masterDataBody: MasterDataBody, onLoad: OnLoad?) {
        SystemConnectionManager(context, true).callGetPatientProfile(
            masterDataBody,
            object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>, `object`: Any?) {
                    if(`object` != null){
                        val rs = `object` as ProfileResponse
                        if (rs.code != 200) {
                            rs.message?.let { showAlertMessage(context, it) }
                            return
                        }
                        val profileList = rs.profileList
                        if (profileList == null || profileList.isEmpty()) {
                            // An empty or missing profile list shows UI message 300006 from
                            // MessageUiManager and stops the chain.
                            showAlertMessage(context, getTextDb(context,300006))
                            return
                        }

                        val storeData = StoreData(context)
                        storeData.setProfiles(profileList)
                        onLoad?.onLoadSuccess()
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    showLossConnectionDialog(context)
                }

                override fun onBodyErrorIsNull() {
                    showLossConnectionDialog(context)
                }

                override fun onFailure(t: Throwable) {
                    Log.e(TAG, "getPatientProfile onFailure: " + t.message)
                    showLossConnectionDialog(context)
                }

                override fun onTokenExpire(msg: String) {
                    Utility(context).showDuplicateLoginDialog(msg)
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(context, msgError)
                }
            }
        )


    }

    /**
     * Success needs both code 200 and status true. A null status counts as failure and shows the
     * message.
     */
    private fun getMenuConfig(context: Context, hospitalCode: String, loadMenuConfig: LoadMenuConfig? = null) {
        val storeData = StoreData(context)
        SystemConnectionManager(context, false).callGetSystemMenuConfig(
            context, hospitalCode,
            object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>, `object`: Any?) {
                    if(`object` != null){
                        val rs = `object` as MenuConfigResponse
                        if (rs.code != 200) {
                            rs.message?.let { showAlertMessage(context, it) }
                            return
                        }
                        val status = rs.status
                        if (status == true) {
                            applyMenuConfig(storeData, rs)
                            loadMenuConfig?.onLoadMenuConfig()

                        } else {
                            rs.message?.let { showAlertMessage(context, it) }
                        }
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    showLossConnectionDialog(context)
                }

                override fun onBodyErrorIsNull() {
                    showLossConnectionDialog(context)
                }

                override fun onFailure(t: Throwable) {
                    Log.e(TAG, "getMenuConfig onFailure: " + t.message)
                    showLossConnectionDialog(context)
                }

                override fun onTokenExpire(msg: String) {
                    Utility(context).showDuplicateLoginDialog(msg)
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(context, msgError)
                }
            }
        )
    }

    private fun applyMenuConfig(storeData: StoreData, menuConfigResponse: MenuConfigResponse) {
        // A missing or non-numeric value falls back to 300 (5 * 60). For example, "120" gives 120
        // and "x" gives 300.
        val firstCheck = menuConfigResponse.firstCheckOnlyOne?.toIntOrNull() ?: 5 * 60
        ExtraTelemed.setFirstCheckOnlyOne(firstCheck)
        // Same fallback rule, with a default of 60.
        val nextCheck = menuConfigResponse.nextCheckOnlyOne?.toIntOrNull() ?: 60
        ExtraTelemed.setNextCheckOnlyOne(nextCheck)

        // Missing link, version and date are stored as "" and 0F rather than being skipped.
        storeData.setPlayStoreUrl(menuConfigResponse.playStoreLink ?: "")
        storeData.setRequiredAppVersionAndroid(menuConfigResponse.versionAndroid ?: "")
        storeData.setMenuConfigCurrentDate(menuConfigResponse.currentDate ?: 0F)

        menuConfigResponse.menuConfig?.let {
            // The list is serialised with Gson and wrapped as {menu_config:<json>}. A null or
            // empty list leaves the previously stored menu config unchanged.
            if (it.isNotEmpty()) storeData.setMenuConfig("{menu_config:${Gson().toJson(menuConfigResponse.menuConfig)}}")
        }
    }

    //ExtraDialog&Alert
    fun showAlertMessage(context: Context, msg: String) {
        // Shows a message dialog on the given context rather than on this fragment, so it also
        // works for the unshown instances.
        ScbAlert(context).alertWithMessageDialog(msg)
    }

    fun showLossConnectionDialog(ctx: Context) {
        ScbAlert(ctx).networkErrorDialog()
    }

    /**
     * Does nothing when no view group was passed. Otherwise true blurs it asynchronously with
     * radius 25 and sampling 2, and false removes the blur.
     */
    private fun setBlur(status: Boolean) {
        viewGroup?.apply {
            if (status) {
                Blurry.with(this@SelectorHospital.context).radius(25).sampling(2).async().onto(this)
            } else {
                Blurry.delete(this)
            }
        }
    }

    /**
     * Looks up a UI message text by its numeric code.
     */
    fun getTextDb(context: Context,msgCode: Int): String {
        return MessageUiManager.with(context).getMessageUi(msgCode)
    }

    /**
     * onSheetClick receives the chosen hospital after a switch, or null from the first-login
     * cancel path. onDialogCancel fires on a plain cancel or when a tap does not switch.
     */
    interface ClickSheetListener {
        fun onSheetClick(hospitalItem: HospitalListItem?)
        fun onDialogCancel()
    }

    /**
     * Called only on success; every failure ends in a dialog with no callback.
     */
    interface OnLoad {
        fun onLoadSuccess()
    }

    /**
     * Called only after applyMenuConfig has stored the response.
     */
    interface LoadMenuConfig {
        fun onLoadMenuConfig()
    }

}
