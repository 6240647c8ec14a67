/*
 * Builds one queue notification row from a queue model, a read flag and a creation time, using
 * data binding. The check-in status chooses between a failure layout with its description and a
 * normal layout with queue name and location. Queue number, status message and waiting count are
 * filled in either way. The waiting count's text size depends on whether it parses as a whole
 * number. The row click is wired only for items that did not fail, while delete is always wired;
 * both go to the same listener method.
 */
package com.welnozo.hosplatform.custom.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.CustomNotiQueueBinding;
import com.welnozo.hosplatform.model.NotifyDescQueueModel;
import com.welnozo.hosplatform.util.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomQueueNotiItem extends FrameLayout {

    /**
     * Set in initCustomView; gives typed access to the inflated layout's views.
     */
    CustomNotiQueueBinding binding;
    private Context mCtx;
    private String createDate;
    boolean isRead;

    private NotifyDescQueueModel notifyDescQueueModel;
    /**
     * Read when a click happens, so it can be set after construction.
     */
    private OnItemClickCustomQueueListener mOnItemClickCustomQueueListener;

    public void setOnItemClickCustomQueueListener(OnItemClickCustomQueueListener mOnItemClickCustomQueueListener) {
        this.mOnItemClickCustomQueueListener = mOnItemClickCustomQueueListener;
    }

    public interface OnItemClickCustomQueueListener {
        public void onItemClick(View lView, NotifyDescQueueModel queueSummary);
    }

    /**
     * Unlike the other notification rows, this constructor takes isRead before createDate. Fields
     * are set before initCustomView reads them.
     */
    public CustomQueueNotiItem(Context context, NotifyDescQueueModel notifyDescQueueModel, boolean isRead, String createDate) {
        super(context);
        this.mCtx = context;
        this.isRead = isRead;
        this.createDate = createDate;
        this.notifyDescQueueModel = notifyDescQueueModel;
        initCustomView();
    }

    public CustomQueueNotiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    private void initCustomView() {
        // Inflated with this as parent for layout parameters but not attached, then added at
        // match-parent size.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_noti_queue, this, false);
        addView(binding.getRoot(), new LayoutParams(MATCH_PARENT, MATCH_PARENT));


        // The whole test holds exactly when checkinStatus equals "Fail". The null check is what
        // keeps equals from being called on null.
        if (notifyDescQueueModel.checkinStatus != null && !notifyDescQueueModel.checkinStatus.isEmpty() && !notifyDescQueueModel.checkinStatus.equals("null") && notifyDescQueueModel.checkinStatus.equals("Fail")) {
            binding.llBottomQueue.setVisibility(GONE);
            binding.llBottomQueueFail.setVisibility(VISIBLE);
            binding.llQueueLocation.setVisibility(GONE);
            binding.tvQueueFail.setText(notifyDescQueueModel.checkinDesc);
            binding.tvTitle.setText("ลงทะเบียนคิวตรวจไม่สำเร็จ");

        } else {
            binding.llBottomQueue.setVisibility(VISIBLE);
            binding.llBottomQueueFail.setVisibility(GONE);
            binding.llQueueLocation.setVisibility(VISIBLE);
            binding.tvTitle.setText(notifyDescQueueModel.queueName);
        }

        // A null location leaves the layout's own text in place.
        if (notifyDescQueueModel.location != null) {
            binding.tvLocation.setText(notifyDescQueueModel.location);

        }


        if (notifyDescQueueModel.queueStatusMessage != null && !notifyDescQueueModel.queueStatusMessage.equals("")) {
            binding.tvCurrentQueueNo.setText(notifyDescQueueModel.queueStatusMessage);
        } else {
            // A null or empty status message gives an empty line.
            binding.tvCurrentQueueNo.setText("");
        }

        if (notifyDescQueueModel.queueNo != null && !notifyDescQueueModel.queueNo.equals("")) {
            binding.tvQueueNo.setText(notifyDescQueueModel.queueNo);
        } else {
            // A missing or empty queue number shows a dash.
            binding.tvQueueNo.setText("-");
        }
        if (notifyDescQueueModel.amountQueueForWaiting != null && !notifyDescQueueModel.amountQueueForWaiting.equals("")) {
            binding.tvWaiting.setText(notifyDescQueueModel.amountQueueForWaiting);
            // Plain numbers are shown larger than free text
            try {
                // Only a value that parses as an int keeps the 36dp size. For example, "12"
                // passes, while "12.5" or any words throw and fall back to 26dp.
                Integer.parseInt(notifyDescQueueModel.amountQueueForWaiting);
                binding.tvWaiting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36.0f);

            } catch (Exception e) {
                binding.tvWaiting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0f);
            }
        } else {
            // A missing waiting count shows a dash at the layout's own text size.
            binding.tvWaiting.setText("-");
        }
        if (isRead) {
            binding.imgNew.setVisibility(INVISIBLE);
        } else {
            binding.imgNew.setVisibility(VISIBLE);
        }


        // Same day/month/year 24-hour format as the other rows. If parsing fails, tvTime is left
        // as laid out.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date mDate = null;
        try {
            mDate = sdf.parse(createDate);
            TimeAgo mTime = new TimeAgo(mCtx);
            String mstTime = mTime.timeAgo(mDate, createDate);
            binding.tvTime.setText(mstTime);
        } catch (ParseException e) {
            e.printStackTrace();

        }


        // This is the negation of the earlier check, so a failed check-in row gets no row click
        // and responds only to delete.
        if (notifyDescQueueModel.checkinStatus == null || notifyDescQueueModel.checkinStatus.isEmpty() || notifyDescQueueModel.checkinStatus.equals("null") || !notifyDescQueueModel.checkinStatus.equals("Fail")) {
            binding.rlNotificationItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickCustomQueueListener.onItemClick(v, notifyDescQueueModel);

                }
            });
        }


        // Delete reports through the same callback as the row, so the listener must distinguish
        // them by the view passed.
        binding.btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickCustomQueueListener.onItemClick(v, notifyDescQueueModel);

            }
        });
    }


}
