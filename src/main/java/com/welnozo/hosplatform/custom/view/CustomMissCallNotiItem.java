/*
 * Builds one missed-call notification row. The constructor stores the model, creation time and
 * read flag, then initCustomView inflates the layout, fills the new-dot, message, title and
 * relative time, and wires the clicks. The row and the delete button both call the same listener
 * method with the clicked view and the model, so the listener can tell them apart only through
 * that view.
 */
package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.model.NotifyDescMissCallModel;
import com.welnozo.hosplatform.util.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomMissCallNotiItem extends FrameLayout {
    private String createDatel;
    private boolean isRead;
    private Context mCtx;
    private NotifyDescMissCallModel notifyDescMissCallModel;
    /**
     * Read when a click happens, not when the handlers are attached, so the setter still takes
     * effect if it is called after construction.
     */
    private OnItemClickCustomMissCallListener mOnItemClickCustomMissCallListener;

    public void setOnItemClickCustomMissCallListener(OnItemClickCustomMissCallListener mOnItemClickCustomMissCallListener) {
        this.mOnItemClickCustomMissCallListener = mOnItemClickCustomMissCallListener;
    }

    public interface OnItemClickCustomMissCallListener {
        void onItemClick(View lView, NotifyDescMissCallModel notifyDescMissCallModel);
    }

    /**
     * All fields are assigned before initCustomView runs, because it reads every one of them while
     * building the view.
     */
    public CustomMissCallNotiItem(Context context, NotifyDescMissCallModel notifyDesc, String createDate, boolean isRead) {
        super(context);
        this.mCtx = context;
        this.createDatel = createDate;
        this.notifyDescMissCallModel = notifyDesc;
        this.isRead = isRead;
        initCustomView();
    }

    public CustomMissCallNotiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    private void initCustomView() {
        // Inflated with no parent, so the layout root's own parameters are dropped and addView
        // gives it the FrameLayout defaults.
        View mView = ((LayoutInflater) getContext().getSystemService(
                "layout_inflater")).inflate(
                R.layout.custom_noti_miss_call, null);

        TextView tvNewTime = (TextView) mView.findViewById(R.id.tvTime);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        FrameLayout btnDelete = (FrameLayout) mView.findViewById(R.id.btnDelete);
        TextView tvText = (TextView) mView.findViewById(R.id.tvText);
        RelativeLayout rlNotificationItem = (RelativeLayout) mView.findViewById(R.id.rlNotificationItem);
        ImageView imgNew = (ImageView) mView.findViewById(R.id.imgNew);
        addView(mView);

        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows stay aligned.
        if (isRead) {
            imgNew.setVisibility(View.INVISIBLE);
        } else {
            imgNew.setVisibility(View.VISIBLE);
        }
        // Html.fromHtml treats raw newlines as plain whitespace, so each one becomes a break tag
        // to keep the message's line breaks.
        String message = notifyDescMissCallModel.getConferenceMessage().replace("\n", "<br>");
        tvText.setText(Html.fromHtml(message));
        tvTitle.setText(notifyDescMissCallModel.getConferenceTitle());


        rlNotificationItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickCustomMissCallListener.onItemClick(v, notifyDescMissCallModel);

            }
        });


        // Expects day/month/year with 24-hour time and seconds. Text that does not fit throws
        // ParseException, and tvNewTime then keeps its layout text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date mDate = null;
        try {
            mDate = sdf.parse(createDatel);
            TimeAgo mTime = new TimeAgo(mCtx);
            tvNewTime.setText(mTime.timeAgo(mDate, createDatel));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickCustomMissCallListener.onItemClick(v, notifyDescMissCallModel);

            }
        });
    }
}
