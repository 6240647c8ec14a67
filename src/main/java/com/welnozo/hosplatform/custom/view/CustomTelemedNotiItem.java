package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.model.NotificationDescTelemed;
import com.welnozo.hosplatform.util.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One row for a telemedicine notification. All content is fixed once from the model, the date
 * string and the read flag.
 */
public class CustomTelemedNotiItem extends FrameLayout {
    private Context mCtx;
    private String createDatel;
    private boolean isRead;
    private NotificationDescTelemed notificationDescTelemed;
    private OnItemClickCustomTelemedListener mOnItemClickCustomTelemedListener;

    public void setOnItemClickCustomTelemedListener(OnItemClickCustomTelemedListener mOnItemClickCustomTelemedListener) {
        this.mOnItemClickCustomTelemedListener = mOnItemClickCustomTelemedListener;
    }

    public interface OnItemClickCustomTelemedListener {
        public void onItemClick(View lView, NotificationDescTelemed notificationDescTelemed);
    }

    /**
     * The fields are assigned before initCustomView because it reads all of them.
     */
    public CustomTelemedNotiItem(Context context, NotificationDescTelemed mNotificationDescTelemed, String createDate, boolean isRead) {
        super(context);
        this.mCtx = context;
        this.createDatel = createDate;
        this.notificationDescTelemed = mNotificationDescTelemed;
        this.isRead = isRead;
        initCustomView();
    }

    public CustomTelemedNotiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    private void initCustomView() {
        // Inflated without a parent, so the layout root's own layout_ attributes are dropped when
        // it is added.
        View mView = ((LayoutInflater) getContext().getSystemService(
                "layout_inflater")).inflate(
                R.layout.custom_noti_telemed, null);

        TextView tvNewTime = (TextView) mView.findViewById(R.id.tvTime);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        FrameLayout btnDelete = (FrameLayout) mView.findViewById(R.id.btnDelete);
        TextView tvText = (TextView) mView.findViewById(R.id.tvText);
        RelativeLayout rlNotificationItem = (RelativeLayout) mView.findViewById(R.id.rlNotificationItem);
        ImageView imgNew = (ImageView) mView.findViewById(R.id.imgNew);
        addView(mView);

        // INVISIBLE keeps the marker's space, so read and unread rows stay aligned.
        if (isRead) {
            imgNew.setVisibility(View.INVISIBLE);
        } else {
            imgNew.setVisibility(View.VISIBLE);
        }

        // Plain text, not HTML: newlines in the message show as line breaks and any tags appear
        // literally.
        tvText.setText(notificationDescTelemed.getConferenceMessage());
        tvTitle.setText(notificationDescTelemed.getConferenceTitle());


        // The row and the delete button share this callback. The listener must be set before any
        // tap and tells them apart by the view.
        rlNotificationItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickCustomTelemedListener.onItemClick(v, notificationDescTelemed);

            }
        });


        // Expects a "dd/MM/yyyy HH:mm:ss" string in the device's default time zone. If parsing
        // fails, the time text keeps its layout default.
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
                mOnItemClickCustomTelemedListener.onItemClick(v, notificationDescTelemed);

            }
        });
    }
}
