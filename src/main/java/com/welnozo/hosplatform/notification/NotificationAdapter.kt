/*
 * Shows a list of notifications in a RecyclerView, building a custom item view for each row based
 * on notifyType and placing it in the row's container. onCreateViewHolder inflates one shared row
 * layout. onBindViewHolder clears that container, picks the view class and wires its click
 * callback. Each callback applies a one-second debounce shared by the whole adapter. It then opens
 * the matching page unless the delete button was tapped, and forwards the click to the listener
 * given at construction. readUpdate marks an item read and rebinds all rows.
 */
package com.welnozo.hosplatform.notification

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.custom.view.CustomAppointmentNotiItem
import com.welnozo.hosplatform.custom.view.CustomAppointmentReqUpdateNotiItem
import com.welnozo.hosplatform.custom.view.CustomDrugRefillNotiItem
import com.welnozo.hosplatform.custom.view.CustomGeneralPersonalNotiItem
import com.welnozo.hosplatform.custom.view.CustomMissCallNotiItem
import com.welnozo.hosplatform.custom.view.CustomPaymentNotiItem
import com.welnozo.hosplatform.custom.view.CustomQueueNotiItem
import com.welnozo.hosplatform.custom.view.CustomTelemedNotiItem
import com.welnozo.hosplatform.model.NotificationDescModel
import com.welnozo.hosplatform.model.NotifyDescGeneral
import com.welnozo.hosplatform.pages.PageNavigation
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility

class NotificationAdapter(
    var items: List<NotificationDescModel>, private val mCtx: Context,
    private val mOnItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    /**
     * mCtx must be an Activity, since the navigation calls need one; any other Context makes this
     * cast throw when the adapter is built.
     */
    private val activity: Activity = mCtx as Activity
    private val utility = Utility()
    private val lang = StoreData(mCtx).userLang
    /**
     * Time of the last accepted click, shared by every row, so a tap on one notification also
     * blocks taps on other notifications for one second.
     */
    private var lastClickTime: Long = 0


    /**
     * Receives every accepted click after any navigation has run, including taps on the delete
     * button; view tells which part of the item was tapped, and position is the row's index at the
     * time it was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = items[position]

        // Holders are reused, so the item view added in an earlier bind is removed before a new
        // one is built for this row.
        holder.rlNotification.removeAllViews()
        // A recycled holder may have been hidden by an unsupported item
        holder.layout.visibility = View.VISIBLE

        if (obj.notifyType == "Appointment")
        {
            val item = CustomAppointmentNotiItem(mCtx, obj.notifyDescAppointment, obj.isRead, obj.createDate)
            // Clicks within 1000 ms of the last accepted one are dropped: with lastClickTime at
            // 5000, a tap at 5600 is ignored and one at 6100 goes through; the time is stored only
            // after a click is handled, so ignored taps do not extend the window.
            item.setOnItemClickCustomAppointmentListener { view, notifyDescAppointment ->
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnItemClickCustomAppointmentListener

                // A tap on the delete button skips navigation here but still reaches
                // mOnItemClickListener below, which is left to handle the deletion.
                if (view?.id != R.id.btnDelete)
                {
                    // appointmentStatus is taken as non-null here, and a null value throws;
                    // appointments whose status contains "Cancel" open no page, yet the click is
                    // still forwarded.
                    if(notifyDescAppointment.appointmentStatus!!.contains("Cancel")){
                        //nothing
                    }else{
                        // The action picks the target: OPEN_PAYMENT_LIST goes to the payment list,
                        // and any other action goes to the appointment detail page.
                        if(obj.notifyAction == "OPEN_PAYMENT_LIST"){
                            NotificationManagement.toPaymentList(activity)
                        }else{
                            NotificationManagement.toAppointmentDetail(activity,
                                notifyDescAppointment.appointmentId,
                                notifyDescAppointment.activityName,
                                obj.notiId,
                                notifyDescAppointment.appointmentImage,
                                notifyDescAppointment.appointmentTypeCode)
                        }
                    }
                }

                mOnItemClickListener.onItemClick(view, position)

                lastClickTime = SystemClock.elapsedRealtime()
            }
            holder.rlNotification.addView(item)

        }else if (obj.notifyType == "Queue")
        {
            val item = CustomQueueNotiItem(mCtx, obj.notifyDescQueue, obj.isRead, obj.createDate)
            item.setOnItemClickCustomQueueListener { view, notifyDescQueue ->
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnItemClickCustomQueueListener

                if (view?.id != R.id.btnDelete)
                {
                    // The queue detail is opened with the notification id and the queue id read
                    // from obj, not from the callback argument.
                    NotificationManagement.toQueueDetail(activity, obj.notiId, obj.notifyDescQueue.id)
                }

                mOnItemClickListener.onItemClick(view, position)

                lastClickTime = SystemClock.elapsedRealtime()
            }
            holder.rlNotification.addView(item)

        }else if (obj.notifyType == "Payment")
        {
            val item = CustomPaymentNotiItem(mCtx, obj.notifyDescPayment, obj.createDate, obj.isRead)
            item.setOnItemClickCustomPaymentListener { view, notifyDescPayment ->
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnItemClickCustomPaymentListener

                if (view?.id != R.id.btnDelete)
                {
                    // notifyDescPayment must be non-null when the item is tapped, because the
                    // non-null assertion throws otherwise.
                    NotificationManagement.toPaymentReceipt(activity, notifyDescPayment?.logPaymentId, obj.notiId, notifyDescPayment!!)
                }

                mOnItemClickListener.onItemClick(view, position)

                lastClickTime = SystemClock.elapsedRealtime()
            }
            holder.rlNotification.addView(item)

        }else if (obj.notifyType == "Conference")
        {
            val item = CustomTelemedNotiItem(mCtx, obj.notificationDescTelemed, obj.createDate, obj.isRead)
            item.setOnItemClickCustomTelemedListener { view, notificationDescTelemed ->
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnItemClickCustomTelemedListener

                if (view?.id != R.id.btnDelete)
                {
                    // Opens the video call page with this notification's telemed description.
                    NotificationManagement.toLiveKit(activity, obj.notificationDescTelemed)
                }

                mOnItemClickListener.onItemClick(view, position)

                lastClickTime = SystemClock.elapsedRealtime()
            }
            holder.rlNotification.addView(item)

        }else if (obj.notifyType == "MissCall")
        {
            val item = CustomMissCallNotiItem(mCtx, obj.notifyDescMissCallModel, obj.createDate, obj.isRead)
            item.setOnItemClickCustomMissCallListener { view, notifyDescMissCallModel ->
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnItemClickCustomMissCallListener

                // Miss-call items only forward the click; this adapter opens no page for them.
                mOnItemClickListener.onItemClick(view, position)

                lastClickTime = SystemClock.elapsedRealtime()
            }
            holder.rlNotification.addView(item)

        }else if (obj.notifyType == "AppointmentReqUpdate")
        {
            val item = CustomAppointmentReqUpdateNotiItem(mCtx, obj.notifyDescAppointmentReqUpdate, obj.isRead, obj.createDate)
            item.setOnItemClickCustomAppointmentReqUpdateListener { view, appointmentReqUpdateModel ->
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnItemClickCustomAppointmentReqUpdateListener

                // Request-update items likewise only forward the click to the outer listener.
                mOnItemClickListener.onItemClick(view, position)

                lastClickTime = SystemClock.elapsedRealtime()
            }
            holder.rlNotification.addView(item)

        }else if (obj.notifyType == "DrugRefill")
        {
            val item = CustomDrugRefillNotiItem(mCtx, obj.notifyDescDrugRefill, obj.isRead, obj.createDate)
            item.setOnItemClickCustomDrugRefillListener { view, notifyDescDrugRefill ->
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnItemClickCustomDrugRefillListener

                if (view?.id != R.id.btnDelete)
                {
                    // The refill detail page is looked up by dispId and refillDate, and both are
                    // converted to strings.
                    NotificationManagement.toDrugRefillDetail(activity, obj.notifyDescDrugRefill.dispId.toString(), obj.notifyDescDrugRefill.refillDate.toString())
                }

                mOnItemClickListener.onItemClick(view, position)

                lastClickTime = SystemClock.elapsedRealtime()
            }
            holder.rlNotification.addView(item)

        }else if (obj.notifyType == "GeneralPersonal" || obj.notifyType == "GeneralBroadcast")
        {
            val item = CustomGeneralPersonalNotiItem(mCtx)
            // Without a description the row cannot be drawn, so it is hidden and no item view is
            // added.
            if (obj.notifyDescGeneralPersonal != null) {
                item.setData(obj.notifyDescGeneralPersonal, obj.isRead, obj.createDate, obj.notifyType)

                item.setOnItemClickCustomPersonalListener(object :
                    CustomGeneralPersonalNotiItem.OnItemClickCustomPersonalListener {
                    override fun onItemClick(
                        view: View,
                        notifyDescPersonal: NotifyDescGeneral
                    ) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return

                        // notifyAction picks one of three targets: an in-app web page, an external
                        // web page, or NotificationDetailsActivity for any other action, including
                        // null.
                        if(obj.notifyAction == "OPEN_INTERNAL_WEBVIEW"){
                            if (view?.id != R.id.btnDelete) {
                                var title = activity.getString(R.string.notification_subject_title)
                                // The subject becomes the page title only when it is non-empty;
                                // otherwise the string resource is used.
                                if(obj.notifyDescGeneralPersonal.subject?.isNotEmpty() == true){
                                    title = obj.notifyDescGeneralPersonal.subject.toString()
                                }

                                PageNavigation.openDirectWebSitePage(
                                    activity,
                                    title,
                                    obj.notifyDescGeneralPersonal.notificationWebLink
                                )
                            }
                        }else{
                            if(obj.notifyAction == "OPEN_EXTERNAL_WEBVIEW"){
                                if (view?.id != R.id.btnDelete) {
                                    var link = obj.notifyDescGeneralPersonal.notificationWebLink
                                    // Nothing opens when the link is null, but the click is still
                                    // forwarded below.
                                    if(link != null){
                                        PageNavigation.openWebPage(
                                            activity,
                                            link
                                        )
                                    }
                                }
                            }else{
                                //Go to Notification detail page
                                if (view?.id != R.id.btnDelete) {
                                    // The detail page receives the description, theme config, id
                                    // and type so it can render the notification on its own.
                                    activity.startActivity(
                                        NotificationDetailsActivity.createIntent(
                                            activity,
                                            obj.notifyDescGeneralPersonal,
                                            obj.themeConfig,
                                            obj.notiId,
                                            obj.notifyType
                                        )
                                    )
                                }
                            }
                        }

                        mOnItemClickListener.onItemClick(view, position)

                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                })
                holder.rlNotification.addView(item)
            }else{
                holder.layout.visibility = View.GONE
            }
        }else{
            // Unknown notifyType values produce an empty, hidden row.
            holder.layout.visibility = View.GONE
        }
    }



    /**
     * Only rlNotification is looked up from the row layout, and each bind places one custom item
     * view into it; the other view fields stay null in this adapter.
     */
    inner class ViewHolder(var layout: View) : RecyclerView.ViewHolder(layout) {
        var tvTitle: TextView? = null
        var tvLocation: TextView? = null
        var tvDateTime: TextView? = null
        var tvTag: TextView? = null
        var tvClinicCode: TextView? = null
        var tvContent: TextView? = null
        var tvTime: TextView? = null
        var btnDelete: TextView? = null
        var lblClinicCode: TextView? = null
        var imgAppointment: ImageView? = null
        var imgNew: ImageView? = null
        var rlNotification: RelativeLayout = layout.findViewById(R.id.rlNotification)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun readUpdate(position: Int) {
        // Marks the item read in place, then rebinds every row so its item view is rebuilt with
        // the new isRead value; position must be within items.
        items[position].isRead = true
        notifyDataSetChanged()
    }
}
