/*
 * Shows the user's notifications, grouped under horizontal category tabs, for both signed-in users
 * (a non-empty API token) and guests. onCreate builds the category list from StoreData and wires
 * the category adapter, the observers and the read-all link; onResume then loads either the guest
 * list or the server list for viewModel.currentCategoryCode. Two LiveData streams drive the
 * screen: notificationDefaultList recomputes each tab's unread flag, and notificationList rebuilds
 * the notification adapter. Read and delete state is kept partly in StoreData id lists and partly
 * through view-model requests, and signed-in users also get notificationUpdate on destroy.
 */
package com.welnozo.hosplatform.notification

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.KYC
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.body.CancelNotificationBody
import com.welnozo.hosplatform.body.NotiReadStatusBody
import com.welnozo.hosplatform.body.NotificationListBody
import com.welnozo.hosplatform.body.ReadAllNotificationBody
import com.welnozo.hosplatform.databinding.ActivityNotificationListBinding
import com.welnozo.hosplatform.model.CategoryModel
import com.welnozo.hosplatform.model.NotificationDescModel
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils
import java.util.Locale

/**
 * Only the close image is routed through onClick; all other clicks are handled by lambdas and
 * adapter callbacks set up below.
 */
class NotificationListActivity : BaseActivity(), View.OnClickListener {

    /**
     * Lazy so the binding is inflated on first use in onCreate, once layoutInflater is available,
     * and then reused.
     */
    private val binding by lazy {
        ActivityNotificationListBinding.inflate(layoutInflater)
    }

    internal val viewModel: NotificationListViewModel by viewModels()
    /**
     * Stays null when StoreData has no stored categories, and every use is null-guarded.
     */
    private var categoryList: ArrayList<CategoryModel>? = null
    /**
     * Set only when a category tab is clicked, so until then the filter calls that pass
     * currentCategory?.categoryCode pass null, while the delete path passes
     * viewModel.currentCategoryCode instead.
     */
    var currentCategory: CategoryModel? = null
    private var categoryNotificationAdapter: CategoryAdapter? = null
    /**
     * Index of the last category marked isDefault, or null when none is marked.
     */
    private var defaultCategoryPosition: Int? = null
    private var currentDeletePosition: Int? = null
    /**
     * Latest list emitted by notificationList; deleteNotification indexes into it with the adapter
     * position, so the two must come from the same emission.
     */
    private var notificationDescModelList: List<NotificationDescModel> = ArrayList()


    var notificationAdapter: NotificationAdapter? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Lets the layout draw behind the status bar, which is then made transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // When BackToPage.finishPage returns false, the activity finishes itself.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!BackToPage.finishPage(
                        this@NotificationListActivity,
                        intent
                    )
                ) finish()
            }

        })

        binding.readAllTextView.paintFlags = binding.readAllTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // An empty token means a guest. For example, with token "" and stored categories
        // [A(requiredLogin=false), B(requiredLogin=true)], only A is kept.
        categoryList = if (StoreData(this@NotificationListActivity).getAPIToken() != "") {
            StoreData(this@NotificationListActivity).getNotificationCategory()
        } else {
            // guests only see categories that do not require login
            StoreData(this@NotificationListActivity).getNotificationCategory()
                ?.filter {
                    it.requiredLogin == false
                } as ArrayList<CategoryModel>?
        }

        categoryNotificationAdapter = CategoryAdapter(object : NotificationCategoryCallback{
            // Clears isSelect on every category and sets it on the one whose code matches id; if
            // several share that code, the last one becomes currentCategory.
            override fun onClick(id: String, position: Int) {
                categoryList?.let { listCategory->
                    listCategory.forEach {
                        it.isSelect = false
                        if (it.categoryCode == id) {
                            it.isSelect = true
                            currentCategory = it
                        }
                    }
                }
                binding.categoryRecycler.smoothScrollToPosition(position)
                // A full refresh is used because the old and new selected tabs both change.
                categoryNotificationAdapter?.notifyDataSetChanged()
                viewModel.filterNotification(currentCategory?.categoryCode,this@NotificationListActivity)
            }

        })


        binding.categoryRecycler.apply {
            adapter = categoryNotificationAdapter
            layoutManager = LinearLayoutManager(this@NotificationListActivity, LinearLayoutManager.HORIZONTAL,false)
        }

        // When several categories are marked default, the last one wins both the scroll position
        // and viewModel.currentCategoryCode; with defaults at indexes 1 and 3, position 3 is used.
        categoryList?.let { listCategory->
            listCategory.forEachIndexed { index,data ->
                if (data.isDefault == true) {
                    defaultCategoryPosition = index
                    viewModel.currentCategoryCode = data.categoryCode
                }
            }
            categoryNotificationAdapter?.setData(listCategory)
            defaultCategoryPosition?.let {
                binding.categoryRecycler.smoothScrollToPosition(it)
            }
        }

        // Guests skip this request.
        getNotificationStatus()

        observeUI()

        binding.readAllTextView.setOnClickListener {
            // For a signed-in user, broadcasts are marked read locally, and other unread items are
            // collected and flagged read in memory. The server request is sent only when at least
            // one id was collected: three unread non-broadcast items send a body with those three
            // ids, and an already-read list sends nothing. Guests record every id as read locally.
            if (StoreData(this@NotificationListActivity).getAPIToken() != "") {
                val listData = viewModel.defaultNotificationList
                val readNotificationId= ArrayList<Int>()
                listData.forEach {
                    if (it.getNotifyType() == "GeneralBroadcast") {
                        NotificationLocal.updateReadStatusLocal(this@NotificationListActivity, it.getNotiId())
                    } else {
                        if (!it.isRead()) {
                            readNotificationId.add(it.getNotiId())
                            it.setRead(true)
                        }
                    }
                }

                val body = ReadAllNotificationBody().apply {
                    hospitalCode = StoreData(this@NotificationListActivity).getSelectedHospitalCode()
                    hnNo = StoreData(this@NotificationListActivity).getHnNo()
                    username = StoreData(this@NotificationListActivity).getUsername()
                    readNotificationList = readNotificationId
                }
                if (readNotificationId.isNotEmpty()) {
                    viewModel.readNotificationAll(body)
                }
            } else {
                val listData = viewModel.defaultNotificationList
                listData.forEach {
                    NotificationLocal.updateReadGuestStatusLocal(this@NotificationListActivity, it.getNotiId())
                }
            }

            // Refilters so the badges and list reflect the new read state.
            viewModel.filterNotification(currentCategory?.categoryCode,this@NotificationListActivity)
        }
    }

    private fun getNotificationStatus() {
        if (StoreData(this@NotificationListActivity).getAPIToken() != "") {
            viewModel.getNotificationStatus()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the close listener and the list's layout manager are set again
        // each time.
        initialEvent()

        // With no default category, the first stored category is used. With no categories at all,
        // the list and read-all link are hidden, and loading still runs with a null code.
        if (viewModel.currentCategoryCode.isNullOrEmpty()) {
            if (!categoryList.isNullOrEmpty()) {
                viewModel.currentCategoryCode = categoryList?.get(0)?.categoryCode
            } else {
                binding.readAllTextView.visibility = View.GONE
                binding.rvNotification.visibility = View.GONE
            }
        }

        // Guests load from local data; signed-in users send hospital code, username, KYC
        // verification and HN number to the server.
        if (StoreData(this@NotificationListActivity).getAPIToken() == "") {
            viewModel.loadNotificationGuestList(viewModel.currentCategoryCode,this@NotificationListActivity)
        } else {
            StoreData(this@NotificationListActivity).run {
                val bodyNotificationListBody = NotificationListBody(
                    getSelectedHospitalCode(),
                    getUsername(),
                    KYC.isVerify(),
                    getHnNo()
                )
                viewModel.loadNotificationList(bodyNotificationListBody,viewModel.currentCategoryCode,this@NotificationListActivity)
            }
        }
    }

    override fun onDestroy() {
        // Sent before super.onDestroy and only for signed-in users.
        if (StoreData(this@NotificationListActivity).getAPIToken() != "") {
            viewModel.notificationUpdate(this@NotificationListActivity)
        }

        super.onDestroy()
    }

    private fun initialEvent() {
        binding.imgClose.setOnClickListener(this)

        binding.rvNotification.setHasFixedSize(true)
        binding.rvNotification.layoutManager = LinearLayoutManager(this)
        binding.rvNotification.itemAnimator = DefaultItemAnimator()
    }

    private fun observeUI() {
        viewModel.loading.observe(this, Observer {
            ViewUtils.showLoading(this, it)
        })

        viewModel.notificationDefaultList.observe(this,Observer { dataDefault->
            val listRead =  if (StoreData(this@NotificationListActivity).getAPIToken() != "") {
                StoreData(this@NotificationListActivity).getNotificationRead()
            } else {
                StoreData(this@NotificationListActivity).getNotificationReadGuest()
            } ?: ArrayList<Int>()
            // Marks the current category selected without clearing other tabs, then recomputes
            // isNotify from scratch. A category is flagged when some notification lists its code
            // (or the category code is "all", in any case) and that notification is neither marked
            // read nor in listRead. For example, unread id 5 with categories ["A"] and listRead
            // [2] flags both A and ALL.
            categoryList?.let { categoryList->
                categoryList.forEach { category->
                    if (viewModel.currentCategoryCode == category.categoryCode) {
                        category.isSelect = true
                    }
                    category.isNotify = false
                    dataDefault.forEach { notification->
                        if (notification.getNotifyCategory().contains(category.categoryCode) || category.categoryCode.lowercase(Locale.ROOT) == "all") {
                            if (!notification.isRead() && !listRead.contains(notification.getNotiId())) {
                                category.isNotify = true
                            }
                        }
                    }
                }
            }
            categoryNotificationAdapter?.notifyDataSetChanged()
        })

        // Every emission replaces the stored list and builds a new adapter for it.
        viewModel.notificationList.observe(this@NotificationListActivity, Observer {response->
            notificationDescModelList = response
            setNotificationList(response)

        })

        viewModel.deleteNotification.observe(this@NotificationListActivity,Observer{
            // Only a failed delete shows an alert, with the server message.
            if (!it.isStatus()) {
                showAlertMessage(it.getMessage())
            }
        })

        viewModel.errorResponse.observe(this@NotificationListActivity,Observer{
            // A null message is shown as an empty alert.
            showAlertMessage(it.getMsg() ?: "")
        })

        viewModel.errorNetwork.observe(this@NotificationListActivity,Observer{
            showAlertMessage(it.getMsg() ?: "")
        })

    }

    fun showAlertMessage(msg: String) {
        ScbAlert(this@NotificationListActivity).alertWithMessageDialog(msg)
    }

    private fun updateReadStatusToWebService(hn: String, notiId: Int) {
        val body = NotiReadStatusBody(hn, notiId.toString())
        viewModel.updateReadStatusToWebService(body)
    }

    /**
     * Adds the id to the guest delete list, creating the list on first use; an id already present
     * leaves storage untouched.
     */
    internal fun deleteGuestStatusLocal(notificationId: Int) {
        val listData = StoreData(this@NotificationListActivity).getNotificationDeleteGuest()
        listData?.let { listDelete ->
            if (!listDelete.contains(notificationId)) {
                listDelete.add(notificationId)
                StoreData(this@NotificationListActivity).setNotificationDeleteGuest(listDelete)
            }
        } ?: run {
            val listDelete = ArrayList<Int>()
            if (!listDelete.contains(notificationId)) {
                listDelete.add(notificationId)
                StoreData(this@NotificationListActivity).setNotificationDeleteGuest(listDelete)
            }
        }
    }

    internal fun deleteStatusLocal(notificationId: Int) {
        // Like the guest variant, a new list is stored when none has been stored yet.
        val listData = StoreData(this@NotificationListActivity).getNotificationDelete()
        listData?.let { listDelete ->
            if (!listDelete.contains(notificationId)) {
                listDelete.add(notificationId)
                StoreData(this@NotificationListActivity).setNotificationDelete(listDelete)
            }
        } ?: run {
            val listDelete = ArrayList<Int>()
            listDelete.add(notificationId)
            StoreData(this@NotificationListActivity).setNotificationDelete(listDelete)
        }
    }

    /**
     * Remembers the position and asks the server to cancel that notification. The position must be
     * valid for notificationDescModelList.
     */
    internal fun deleteNotification(position: Int) {
        currentDeletePosition = position
        val body = CancelNotificationBody(notificationDescModelList[position].getNotiId())
        viewModel.deleteNotification(body)
    }

    /**
     * Clicks are told apart by the clicked view's id: the delete button deletes, and any other
     * view marks the item read.
     */
    private fun setNotificationList(notificationDescModelList: List<NotificationDescModel>) {
        notificationAdapter = NotificationAdapter(notificationDescModelList,this, object : NotificationAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                when(view?.id) {
                    R.id.btnDelete -> {
                        // Broadcast deletions, even for logged-in users, are only hidden locally
                        // (a signed-in user's list is sent with the broadcast status).
                        // Other types are recorded locally and also cancelled on the server.
                        if (notificationDescModelList[position].getNotifyType().lowercase(Locale.ROOT) == "generalbroadcast") {
                            if (StoreData(this@NotificationListActivity).getAPIToken() != "") deleteStatusLocal(notificationDescModelList[position].getNotiId())
                            else deleteGuestStatusLocal(notificationDescModelList[position].getNotiId())
                        } else {
                            if (notificationDescModelList[position].getNotifyType().lowercase(Locale.ROOT) != "generalbroadcast") {
                                deleteStatusLocal(notificationDescModelList[position].getNotiId())
                                deleteNotification(position)
                            }

                        }
                        // Refilters with the view model's category code so the deleted item drops
                        // out of the list.
                        viewModel.filterNotification(viewModel.currentCategoryCode,this@NotificationListActivity)
                    }

                    else -> {
                        // A signed-in user's broadcast is marked read locally; other unread types
                        // go through NotificationLocal.updateNotiReadStatus; guests record the id
                        // in the guest read list. In every case the item is then flagged read in
                        // memory, its row is refreshed and the list is refiltered.
                        if (StoreData(this@NotificationListActivity).getAPIToken() != "") {
                            if (notificationDescModelList[position].getNotifyType() == "GeneralBroadcast") {
                                NotificationLocal.updateReadStatusLocal(this@NotificationListActivity, notificationDescModelList[position].getNotiId())
                            } else {
                                if (notificationDescModelList[position].isRead().not()) {
                                    NotificationLocal.updateNotiReadStatus(
                                        this@NotificationListActivity,
                                        notificationDescModelList[position].getNotifyType(),
                                        notificationDescModelList[position].getNotiId()
                                    )
                                }
                            }
                        } else {
                            NotificationLocal.updateReadGuestStatusLocal(this@NotificationListActivity, notificationDescModelList[position].getNotiId())
                        }
                        notificationDescModelList[position].setRead(true)
                        notificationAdapter!!.readUpdate(position)
                        viewModel.filterNotification(currentCategory?.categoryCode,this@NotificationListActivity)

                    }
                }
            }

        })
        binding.rvNotification.adapter = notificationAdapter
    }

    /**
     * The close button takes the same route as the back press.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgClose -> {
                if (!BackToPage.finishPage(this@NotificationListActivity, intent)) finish()
            }
        }
    }
}
