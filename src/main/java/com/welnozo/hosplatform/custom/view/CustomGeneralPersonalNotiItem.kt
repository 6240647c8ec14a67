/*
 * A swipe-to-reveal notification row, built on ConstraintLayout, that inflates its binding once
 * and is then filled by setData from a NotifyDescGeneral. setData sets the title and short
 * description, shows or hides the unread marker, and turns off swiping for general broadcasts. It
 * also turns the creation time into relative text through TimeAgo, loads the icon with Glide, and
 * sends clicks on both the delete button and the row body to one listener. The listener is looked
 * up when a click happens, so it can be set before or after setData.
 */
package com.welnozo.hosplatform.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.databinding.CustomGeneralPersonalNotiItemBinding
import com.welnozo.hosplatform.model.NotifyDescGeneral
import com.welnozo.hosplatform.util.TimeAgo
import java.text.ParseException
import java.text.SimpleDateFormat

class CustomGeneralPersonalNotiItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView
    private val timeTextView: TextView
    private val descriptionTextView: TextView
    private val imageView: ImageView
    private val imgNew: ImageView
    private val tvTime: TextView
    private val btnDelete: TextView
    private val rlItem: RelativeLayout
    private var onItemClickCustomPersonalListener: OnItemClickCustomPersonalListener? = null
    private var swipeRevealLayout: SwipeRevealLayout

    init {
        val view = CustomGeneralPersonalNotiItemBinding.inflate(LayoutInflater.from(context), this, true)
        titleTextView = view.tvTitle
        timeTextView = view.tvTime
        descriptionTextView = view.tvContent
        imageView = view.imgPersonal
        imgNew = view.imgNew
        // tvTime is bound to the same view as timeTextView, and setData writes the time through
        // tvTime.
        tvTime = view.tvTime
        btnDelete = view.btnDelete
        rlItem = view.rlItem
        swipeRevealLayout = view.swpNoti
    }

    fun setData(data: NotifyDescGeneral, isRead: Boolean, createDate: String, notiType: String) {
        titleTextView.text = data.notificationTitle ?: ""
        descriptionTextView.text = data.shortNotificationDescription ?: ""
        if (isRead) {
            imgNew.visibility = View.INVISIBLE
        } else {
            imgNew.visibility = View.VISIBLE
        }
        // Lowercasing makes the match case-insensitive, so "GeneralBroadcast" also disables
        // swiping; other types leave the swipe state as it was.
        if (notiType.lowercase() == "generalbroadcast") {
            swipeRevealLayout.disableTouch()
        }

        // The pattern expects day/month/year followed by 24-hour time; a string that fails to
        // parse leaves the time text unchanged and only prints the stack trace.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        try {
            val strDate = sdf.parse(createDate)
            val timeAgo = TimeAgo(context)
            val time = timeAgo.timeAgo(strDate, createDate)
            tvTime.text = time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // A null or empty URL hides the icon view instead of loading anything.
        if (data.notificationIconUrl.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            Glide.with(context).load(data.notificationIconUrl).into(imageView)
        }

        // Delete and row taps both pass the same data, so the listener tells them apart by the
        // view it receives.
        btnDelete.setOnClickListener {
            onItemClickCustomPersonalListener?.onItemClick(it, data)
        }

        rlItem.setOnClickListener {
            onItemClickCustomPersonalListener?.onItemClick(it, data)
        }
    }

    fun setOnItemClickCustomPersonalListener(onItemClickCustomPersonalListener: OnItemClickCustomPersonalListener?) {
        this.onItemClickCustomPersonalListener = onItemClickCustomPersonalListener
    }

    interface OnItemClickCustomPersonalListener {
        fun onItemClick(view: View, notifyDescGeneral: NotifyDescGeneral)
    }

}
