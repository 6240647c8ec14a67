/*
 * Lists ReferralModel entries as item_referral cards, each with a creation date, a medical-welfare
 * line, a from-to date range and a status badge. Dates arrive as a date token, a space, then a
 * time, and the date token is converted with convertDateHalfMonthTH. The creation date also keeps
 * hours and minutes, while the range shows dates only. Card clicks go to the constructor's
 * listener, throttled to one accepted click per second across the whole adapter.
 */
package com.welnozo.hosplatform.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.model.ReferralModel;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;

import java.util.Formatter;
import java.util.List;

public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ViewHolder> {


    private List<ReferralModel> referralModelList;

    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Activity activity;
    private String lang;
    /**
     * Shared by all cards, in SystemClock.elapsedRealtime milliseconds; 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;

    /**
     * The context must be an Activity, since it is cast to one here; that activity supplies the
     * status strings and drawables.
     */
    public ReferralAdapter(List<ReferralModel> referralModelList, Context mContext, OnItemClickListener onItemClickListener) {
        this.referralModelList = referralModelList;
        this.mCtx = mContext;
        this.mOnItemClickListener = onItemClickListener;
        this.activity = (Activity) mCtx;

        lang = new StoreData(mCtx).getUserLang();
    }

    @Override
    public int getItemCount() {
        return referralModelList.size();
    }

    public ReferralAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_referral, parent, false);
        ReferralAdapter.ViewHolder vh = new ReferralAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ReferralAdapter.ViewHolder holder, final int position) {

        ReferralModel item = referralModelList.get(position);

        // วันที่ส่งหนังสือ
        String lsCreateDateOriginal = item.getCreateDate();
        // A non-empty value must contain a space and a time with at least two colon-separated
        // parts. A time token "09:05:00" becomes "09:05" in the text below.
        if (!lsCreateDateOriginal.equals("")) {
            String[] separated = item.getCreateDate().split(" ");
            String lsDate = new Utility(mCtx).convertDateHalfMonthTH(separated[0]);
            Formatter time = new Formatter(new StringBuilder());
            String[] timeOriginal = separated[1].split(":");
            String lsCreateDate = lsDate + " " + timeOriginal[0] + ":" + timeOriginal[1] + " " + mCtx.getString(R.string.lbl_nor_th);
            String txtCreateDate = "วันที่ส่งหนังสือ " + lsCreateDate;
            holder.tvCreateDate.setText(txtCreateDate);
            holder.tvCreateDate.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the line's space in the card layout.
            holder.tvCreateDate.setVisibility(View.INVISIBLE);
        }

        // สิทธิการรักษา
        String medicalWelfare = "สิทธิการรักษา " + item.getMedicalWelfare();
        holder.tvMedicalWelfare.setText(medicalWelfare);

        // วันที่ขอใช้สิทธิ
        String lsStartDate = "";
        // Only the converted date is kept, but the value must still contain a space because the
        // time part is split. An empty from or to date leaves that side of the range blank.
        if (!item.getFromDate().equals("")) {
            String[] separated = item.getFromDate().split(" ");
            String lsDate = new Utility(mCtx).convertDateHalfMonthTH(separated[0]);
            Formatter time = new Formatter(new StringBuilder());
            String[] timeOriginal = separated[1].split(":");
            lsStartDate = lsDate;
        }

        String lsEndDate = "";
        if (!item.getToDate().equals("")) {
            String[] separated = item.getToDate().split(" ");
            String lsDate = new Utility(mCtx).convertDateHalfMonthTH(separated[0]);
            Formatter time = new Formatter(new StringBuilder());
            String[] timeOriginal = separated[1].split(":");
            lsEndDate = lsDate;
        }

        String txtFromDateToDate = "วันที่ขอใช้สิทธิ " + lsStartDate + " ถึง " + lsEndDate;
        holder.tvFromDateToDate.setText(txtFromDateToDate);

        // สถานะ
        holder.tvReferralStatus.setVisibility(View.VISIBLE);
        // The badge is made visible first because a recycled holder may have been hidden by the
        // last branch. getStatus must not return null, and the comparisons match case exactly.
        if (item.getStatus().equals("Pending")) {
            holder.tvReferralStatus.setText(activity.getResources().getString(R.string.lbl_referral_pending_th));
            holder.tvReferralStatus.setBackground(activity.getResources().getDrawable(R.drawable.bg_referral_pending));
        } else if(item.getStatus().equals("Reject")) {
            holder.tvReferralStatus.setText(activity.getResources().getString(R.string.lbl_referral_reject_th));
            holder.tvReferralStatus.setBackground(activity.getResources().getDrawable(R.drawable.bg_referral_reject));
        } else if(item.getStatus().equals("Accept")) {
            holder.tvReferralStatus.setText(activity.getResources().getString(R.string.lbl_referral_accept_th));
            holder.tvReferralStatus.setBackground(activity.getResources().getDrawable(R.drawable.bg_referral_accept));
        } else {
            holder.tvReferralStatus.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click within 1000 ms of the last accepted click on any card is dropped. The
                // time is recorded after the listener returns, so with an accepted click at 5000
                // ms, a click at 5600 ms is ignored and one at 6100 ms is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                mOnItemClickListener.onItemClick(v, position);
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

    }

    /**
     * Looks up the card's text views once; layout is the root view that receives clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        TextView tvReferralStatus;
        TextView tvCreateDate;
        TextView tvMedicalWelfare;
        TextView tvFromDateToDate;
        public ViewHolder(View v) {
            super(v);
            layout = v;
            tvReferralStatus = (TextView) v.findViewById(R.id.tvReferralStatus);
            tvCreateDate = (TextView) v.findViewById(R.id.tvCreateDate);
            tvMedicalWelfare = (TextView) v.findViewById(R.id.tvMedicalWelfare);
            tvFromDateToDate = (TextView) v.findViewById(R.id.tvFromDateToDate);
        }
    }
}
