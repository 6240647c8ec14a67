/*
 * Binds a list of appointment-request models into item_new_appointment rows, showing creation date
 * and time, medical welfare, clinic type, appointment type and a status badge. The list and click
 * listener are supplied once at construction, and the list is held by reference and never modified
 * here. Row taps are forwarded to the listener with the bound position, throttled by one timestamp
 * shared across every row.
 */
package com.welnozo.hosplatform.activity.new_appointment;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentModel;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;

import java.util.Formatter;
import java.util.List;

public class NewAppointmentAdapter extends RecyclerView.Adapter<NewAppointmentAdapter.ViewHolder> {

    private List<NewAppointmentModel> referralModelList;
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;
    private String lang;
    /**
     * Elapsed-realtime of the last accepted tap, shared by all rows, so a tap on any row within
     * 1000 ms of the previous accepted tap is dropped.
     */
    private long lastClickTime = 0;


    public NewAppointmentAdapter(List<NewAppointmentModel> referralResponseList, Context mCtx, OnItemClickListener _mOnItemClickListener) {
        this.referralModelList = referralResponseList;
        this.mCtx = mCtx;
        this.mOnItemClickListener = _mOnItemClickListener;
        // The cast requires the Context to be an Activity, otherwise construction throws
        // ClassCastException; its resources supply the status labels and badge backgrounds.
        this.activity = (Activity) mCtx;
        this.lang = new StoreData(mCtx).getUserLang();
    }

    @Override
    public int getItemCount() {
        return referralModelList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_appointment, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NewAppointmentModel model = referralModelList.get(position);

        // An empty create date hides the label with INVISIBLE, which keeps its layout space unlike
        // GONE. A non-empty value must hold a space-separated date and time with at least hour and
        // minute, or the index accesses below throw.
        if (!model.getCreateDate().equals("")) {
            String[] createDate = model.getCreateDate().split(" ");
            // Utility converts only the date part before the first space.
            String date = new Utility(mCtx).convertDateHalfMonthTH(createDate[0]);
            new Formatter();
            // Only hour and minute are kept, so a time part 14:30:00 becomes 14:30, followed by
            // the suffix string resource.
            String[] time = createDate[1].split(":");
            holder.tvCreateDate.setText(Html.fromHtml(String.format("<strong>" + "วันที่ทำรายการขอนัด" + "</strong> %s", date + " " + time[0] + ":" + time[1] + " " + mCtx.getString(R.string.lbl_nor_th))));
            holder.tvCreateDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvCreateDate.setVisibility(View.INVISIBLE);
        }

        String medicalWelfare = "สิทธิการรักษา " + model.getMedicalWelfare();
        holder.tvMedicalWelfare.setText((medicalWelfare));

        holder.tvClinic.setText(Html.fromHtml(String.format("<strong>" + "ประเภทคลินิกที่ขอตรวจ" + "</strong> %s", model.getClinicType())));


        // A null or empty appointment type still shows the bold label, with a dash in place of the
        // value.
        if (model.getAppointmentType() != null && !model.getAppointmentType().equals("")) {
            holder.tvAppointmentType.setText(Html.fromHtml(String.format("<strong>" + "ประเภทการนัดหมาย" + "</strong> %s", model.getAppointmentType())));
        } else {
            holder.tvAppointmentType.setText(Html.fromHtml(String.format("<strong>" + "ประเภทการนัดหมาย" + "</strong> %s", "-")));
        }

        // Reset on each bind because a recycled holder may have been set to GONE by an
        // unrecognized status on an earlier bind.
        holder.tvReferralStatus.setVisibility(View.VISIBLE);
        // Matching is exact and case-sensitive; any status other than Pending, Reject or Accept
        // hides the badge.
        if (model.getStatus().equals("Pending")) {
            holder.tvReferralStatus.setText(activity.getResources().getString(R.string.lbl_referral_pending_th));
            holder.tvReferralStatus.setBackground(activity.getResources().getDrawable(R.drawable.bg_referral_pending));
        } else if (model.getStatus().equals("Reject")) {
            holder.tvReferralStatus.setText(activity.getResources().getString(R.string.lbl_referral_reject_th));
            holder.tvReferralStatus.setBackground(activity.getResources().getDrawable(R.drawable.bg_referral_reject));
        } else if (model.getStatus().equals("Accept")) {
            holder.tvReferralStatus.setText(activity.getResources().getString(R.string.lbl_referral_accept_th));
            holder.tvReferralStatus.setBackground(activity.getResources().getDrawable(R.drawable.bg_referral_accept));
        } else {
            holder.tvReferralStatus.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Taps under 1000 ms after the last accepted one return before the listener runs,
                // and the timestamp moves only when a tap is forwarded.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                // position is the value captured at bind time, not looked up when the click
                // happens.
                mOnItemClickListener.onItemClick(v, position);
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvReferralStatus, tvCreateDate, tvMedicalWelfare, tvFromDateToDate, tvClinic, tvAppointmentType;
        public View layout;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            tvReferralStatus = v.findViewById(R.id.tvReferralStatus);
            tvCreateDate = v.findViewById(R.id.tvCreateDate);
            tvMedicalWelfare = v.findViewById(R.id.tvMedicalWelfare);
            tvFromDateToDate = v.findViewById(R.id.tvFromDateToDate);
            tvClinic = v.findViewById(R.id.tvClinic);
            tvAppointmentType = v.findViewById(R.id.tvAppointmentType);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
