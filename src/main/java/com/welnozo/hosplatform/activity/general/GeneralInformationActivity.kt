/*
 * Shows a list of general-information menu cards for one generalId. The id and header title arrive
 * as intent extras, the list is fetched through SystemConnectionManager, and a successful
 * non-empty result is bound to a MenuCardAdapter. Tapping a card either opens WebSiteActivity,
 * when the item has a link, or opens another instance of this screen for that item's own
 * generalId. onCreate must read the extras before the load starts, because the request uses
 * generalId. Every callback path turns the loading indicator off again, either directly or through
 * lossConnection or showAlertMessage.
 */
package com.welnozo.hosplatform.activity.general

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.adapter.MenuCardAdapter
import com.welnozo.hosplatform.databinding.ActivityGeneralInformationBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.GeneralInformationModel
import com.welnozo.hosplatform.model.GeneralInformationResponse
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

class GeneralInformationActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use
     * shares the same binding.
     */
    private val binding by lazy { ActivityGeneralInformationBinding.inflate(layoutInflater) }
    private var generalId: Int = 0
    private var generalInformationAdapter: MenuCardAdapter<GeneralInformationModel>? = null
    private var title: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        getExtras()
        initialEvent()
        initialTheme()
        loadGeneralInformation()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    private fun getExtras() {
        if (intent != null) {
            // getInt yields 0 for a missing key, and the elvis covers a null extras bundle, so
            // generalId is 0 in both cases and that 0 is still sent with the request.
            generalId = intent.extras?.getInt(EXTRAS_GENERAL_ID) ?: 0
            title = intent.getStringExtra(EXTRAS_GENERAL_TITLE)
        }
        binding.tvTitleHeader.text = title
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            this.finish()
        }
        // The layout manager is set here, before setGeneralItem attaches the adapter once the
        // network reply arrives.
        binding.rvGeneralInfo.setHasFixedSize(true)
        binding.rvGeneralInfo.layoutManager = LinearLayoutManager(this)
    }

    private fun loadGeneralInformation() {
        ViewUtils.showLoading(this, true)
        SystemConnectionManager(this, false).callGetSystemGeneralInformation(
            generalId,
            object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    // A null response falls through to lossConnection at the end; a response of
                    // another type becomes null data and reaches the failure branch with an empty
                    // message.
                    if (response != null) {
                        val data = response as? GeneralInformationResponse

                        if (data != null && data.code == 200) {
                            // Success
                            val generalInformationModelList = data.generalInformationModelList
                            // An empty or missing list only hides the loading indicator: no
                            // adapter is attached and no message is shown.
                            if (generalInformationModelList == null || generalInformationModelList.isEmpty()) {
                                ViewUtils.showLoading(this@GeneralInformationActivity, false)
                                return
                            }

                            ViewUtils.showLoading(this@GeneralInformationActivity, false)
                            setGeneralItem(generalInformationModelList)
                            return
                        } else {
                            // Failure
                            showAlertMessage(data?.message ?: "")
                            return
                        }
                    }
                    lossConnection()
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onTokenExpire(msg: String) {
                    // Loading is cleared directly here because this path uses neither
                    // lossConnection nor showAlertMessage.
                    ViewUtils.showLoading(this@GeneralInformationActivity, false)
                    Utility(this@GeneralInformationActivity).showDuplicateLoginDialog(msg)
                }
            }
        )
    }

    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    private fun setGeneralItem(generalInformationModelList: List<GeneralInformationModel>) {
        // Each card shows the item's name and imageUrl; a click reads name, link and generalId by
        // position from the same list given to the adapter. A non-empty link opens
        // WebSiteActivity; otherwise another instance of this screen opens with the item's
        // generalId and its name as the title, with isHome left false.
        generalInformationAdapter = MenuCardAdapter(
            items = generalInformationModelList,
            itemLayoutRes = R.layout.item_general_information,
            name = { it.name },
            imageUrl = { it.imageUrl },
            onItemClick = { _: View, position: Int ->
                val name = generalInformationModelList[position].name
                val link = generalInformationModelList[position].link
                val generalId = generalInformationModelList[position].generalId

                if (!link.isNullOrEmpty()) {
                    openWebSitePage(name!!, link!!)
                } else {
                    // Goes through the companion open, so the new screen runs its own request for
                    // this generalId.
                    open(this, generalId, name)
                }
            }
        )

        binding.rvGeneralInfo.adapter = generalInformationAdapter
    }

    private fun openWebSitePage(name: String, link: String) {
        val intent = Intent(this, WebSiteActivity::class.java)
        // WebSiteActivity receives the title and URL under the literal keys NAME and LINK.
        intent.putExtra("NAME", name)
        intent.putExtra("LINK", link)
        startActivity(intent)
    }

    companion object {

        private const val EXTRAS_GENERAL_ID = "general_id"
        private const val EXTRAS_GENERAL_TITLE = "general_title"

        /**
         * Stores the id and title under the private keys that getExtras reads back. IS_HOME is not
         * read in this class; the whole intent is handed to BaseTheme.setHeaderIcon.
         */
        @JvmStatic
        fun open(context: Context, generalId: Int, title: String?, isHome: Boolean = false) {
            val intent = Intent(context, GeneralInformationActivity::class.java).apply {
                putExtra(EXTRAS_GENERAL_ID, generalId)
                putExtra(EXTRAS_GENERAL_TITLE, title)
                putExtra("IS_HOME", isHome)
            }

            context.startActivity(intent)
        }
    }
}
