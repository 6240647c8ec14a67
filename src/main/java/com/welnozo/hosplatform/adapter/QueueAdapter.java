/*
 * Renders QueueModel entries as item_queue cards showing queue number, status message, waiting
 * count, doctor, service name and service date. The three queue figures are coloured by
 * queueStatus, compared without regard to case: "verified" red, "rejected" gold, anything else or
 * null black. Clicks on the top or bottom area of a card both go to the listener given to the
 * constructor, with the position captured at bind time. Dates are formatted by ConvertDateManager,
 * and the last-update line is cut from that formatted text by token position.
 */
package com.welnozo.hosplatform.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.model.QueueModel;
import com.welnozo.hosplatform.util.ConvertDateManager;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;

import java.util.List;

public class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.ViewHolder> {
    /**
     * Looks up each child view once per inflated card; layout is the card's root view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View layout;

        public TextView tvTitleQueue;
        public TextView tvDesc;
        public TextView lblQueueNo;
        public TextView tvQueueNo;
        public TextView lblCurrentQueueNo;
        public TextView tvCurrentQueueNo;
        public TextView lblWaiting;
        public TextView tvWaiting;
        public TextView tvDoctor;
        public RelativeLayout rlTopQueue;
        public TextView btnDelete;
        public ImageView imgCheckInQueue;
        public TextView tvQLastUpdate;
        private LinearLayout llBottomQueue;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            tvTitleQueue = (TextView) v.findViewById(R.id.tvTitleQueue);
            tvDesc = (TextView) v.findViewById(R.id.tvDesc);
            lblQueueNo = (TextView) v.findViewById(R.id.lblQueueNo);
            tvQueueNo = (TextView) v.findViewById(R.id.tvQueueNo);
            lblCurrentQueueNo = (TextView) v.findViewById(R.id.lblCurrentQueueNo);
            tvCurrentQueueNo = (TextView) v.findViewById(R.id.tvCurrentQueueNo);
            lblWaiting = (TextView) v.findViewById(R.id.lblWaiting);
            tvWaiting = (TextView) v.findViewById(R.id.tvWaiting);
            tvDoctor = (TextView) v.findViewById(R.id.tvDoctor);
            imgCheckInQueue = (ImageView) v.findViewById(R.id.imgCheckInQueue);
            rlTopQueue = (RelativeLayout) v.findViewById(R.id.rlTopQueue);
            llBottomQueue = (LinearLayout) v.findViewById(R.id.llBottomQueue);
            tvQLastUpdate = (TextView) v.findViewById(R.id.tvQLastUpdate);

        }
    }
    /**
     * Read on every bind and also returned by getItems, so callers that change it must notify the
     * adapter before the cards reflect it.
     */
    public List<QueueModel> queueModelList;
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Activity activity;
    private String lang;
    private Utility utility;

    /**
     * The context must be an Activity, since it is cast to one here. The user language is read
     * once from StoreData at construction and is not refreshed later.
     */
    public QueueAdapter(List<QueueModel> items, Context mContext, OnItemClickListener onItemClickListener) {
        this.queueModelList = items;
        this.mCtx = mContext;
        this.mOnItemClickListener = onItemClickListener;
        this.activity = (Activity) mCtx;
        utility = new Utility();
        lang = new StoreData(mCtx).getUserLang();
    }

    @Override
    public int getItemCount() {
        return queueModelList.size();
    }

    public List<QueueModel> getItems(){
        return queueModelList;
    }

    public QueueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_queue, parent, false);
        QueueAdapter.ViewHolder vh = new QueueAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final QueueAdapter.ViewHolder holder, final int position) {

        QueueModel item = queueModelList.get(position);

        holder.tvCurrentQueueNo.setText(item.queueStatusMessage);

        // queueNo must not be null; an empty value shows as a dash.
        if (item.queueNo.isEmpty()) {
            holder.tvQueueNo.setText("-");
        }
        else {
            holder.tvQueueNo.setText(item.queueNo);
        }

        holder.tvWaiting.setText(item.amountQueueForWaiting);

        // String.valueOf turns whatever doctor holds into text, so a null value shows as the word
        // null.
        holder.tvDoctor.setText(String.valueOf(item.doctor));

        holder.imgCheckInQueue.setVisibility(View.GONE);

        holder.tvTitleQueue.setText("ประเภทบริการ " + item.queueName);

        // Date and time are joined with a space first, so convertDateQueueDetail receives one
        // combined string.
        holder.tvDesc.setText("วันที่รับบริการ " + ConvertDateManager.with(mCtx).convertDateQueueDetail(item.queueDate + " " + item.queueTime));

        // Every path sets all three colours because holders are recycled; without the black
        // branches, a card reusing a red or gold holder would keep that colour.
        if (item.queueStatus != null) {
            if (item.queueStatus.toLowerCase().equals("verified")) {
                holder.tvQueueNo.setTextColor(mCtx.getResources().getColor(R.color.font_red));
                holder.tvCurrentQueueNo.setTextColor(mCtx.getResources().getColor(R.color.font_red));
                holder.tvWaiting.setTextColor(mCtx.getResources().getColor(R.color.font_red));
            } else if (item.queueStatus.toLowerCase().equals("rejected")) {
                holder.tvQueueNo.setTextColor(mCtx.getResources().getColor(R.color.gold));
                holder.tvCurrentQueueNo.setTextColor(mCtx.getResources().getColor(R.color.gold));
                holder.tvWaiting.setTextColor(mCtx.getResources().getColor(R.color.gold));
            } else {
                holder.tvQueueNo.setTextColor(mCtx.getResources().getColor(R.color.black));
                holder.tvCurrentQueueNo.setTextColor(mCtx.getResources().getColor(R.color.black));
                holder.tvWaiting.setTextColor(mCtx.getResources().getColor(R.color.black));
            }
        } else {
            holder.tvQueueNo.setTextColor(mCtx.getResources().getColor(R.color.black));
            holder.tvCurrentQueueNo.setTextColor(mCtx.getResources().getColor(R.color.black));
            holder.tvWaiting.setTextColor(mCtx.getResources().getColor(R.color.black));
        }

        // The check-in image is shown only for finished entries and is hidden again on every other
        // bind.
        if (item.isFinish) {
            holder.imgCheckInQueue.setVisibility(View.VISIBLE);
        }
        else {
            holder.imgCheckInQueue.setVisibility(View.GONE);
        }

        // Both click areas call the listener directly, so the constructor must receive a non-null
        // one.
        holder.rlTopQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        holder.llBottomQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        // Splits the converted update date on whitespace and shows tokens 3 and 4. With fewer than
        // five tokens the exception is caught and the last-update text is cleared.
        String[] lsUpdate = ConvertDateManager.with(mCtx).convertDateQueueDetail(item.updateDate).split("\\s+");

        try {
            holder.tvQLastUpdate.setText(mCtx.getResources().getString(R.string.tv_last_update) + " " + lsUpdate[3] + " " + lsUpdate[4]);
        } catch (Exception e) {
            holder.tvQLastUpdate.setText("");
        }
    }
}
