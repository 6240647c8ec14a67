/*
 * Lists appointments grouped by date. Each outer row shows its group's date and holds a nested
 * RecyclerView that lists that date's appointments through AppointmentListInnerAdapter. The
 * constructor also reads the user's language from StoreData and keeps the given listener, which
 * gets the row view and position when a row is tapped. The type passed in decides whether each
 * row's header block is shown.
 */
package com.welnozo.hosplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.appointment.AppointmentListInnerAdapter;
import com.welnozo.hosplatform.activity.appointment.DAOAppointmentList;
import com.welnozo.hosplatform.activity.appointment.ObjectAllDateTime;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;

import java.util.List;

public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.ViewHolder> {

    private List<DAOAppointmentList.AppointmentByDate> appointmentByDatesList;
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    private ObjectAllDateTime objectAllDateTime;
    private String lang;

    // 1 shows the header row; any other value hides it
    private int type = 1;

    /**
     * Pass type 1 to show each row's header. items must not be null, since getItemCount reads its
     * size.
     */
    public AppointmentListAdapter(int type, List<DAOAppointmentList.AppointmentByDate> items, Context ctx, OnItemClickListener mOnItemClickListener, ObjectAllDateTime objectAllDateTime) {
        appointmentByDatesList = items;
        mCtx = ctx;
        this.mOnItemClickListener = mOnItemClickListener;
        this.lang = new StoreData(ctx).getUserLang();
        this.objectAllDateTime = objectAllDateTime;
        this.type = type;
    }

    public int getItemCount() {
        return appointmentByDatesList.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's edits change what is shown once
     * the adapter is notified.
     */
    public List<DAOAppointmentList.AppointmentByDate> getItems() {
        return appointmentByDatesList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_appointment_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final DAOAppointmentList.AppointmentByDate objects = appointmentByDatesList.get(position);

        if (objects.getAppointmentGroupDate() != null) {
            // The date is only set when the group date is non-null. Otherwise the date text is
            // cleared.
            holder.tvDate.setText(new Utility().convertDateFormatAppointmentTH(objects.getAppointmentGroupDate()));
        } else {
            holder.tvDate.setText("");
        }

        // Builds a new inner adapter and layout manager on every bind, so a recycled row never
        // keeps the appointments of the group it showed before.
        AppointmentListInnerAdapter appointmentListInnerAdapter = new AppointmentListInnerAdapter(mCtx, appointmentByDatesList.get(position).getAppointmentList());
        holder.rvInnerAppointment.setLayoutManager(new LinearLayoutManager(mCtx));
        holder.rvInnerAppointment.setAdapter(appointmentListInnerAdapter);

        // For example, type 1 makes the header VISIBLE, while type 2 makes it GONE, which also
        // frees the space it would take.
        if (type == 1) {
            holder.llHead.setVisibility(View.VISIBLE);
        } else {
            holder.llHead.setVisibility(View.GONE);
        }

        // The whole row is clickable; the listener gets the position captured at bind time and
        // must not be null.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * Only tvDate, rvInnerAppointment and llHead are looked up from card_appointment_header; the
     * other view fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        TextView tvDateTime, tvLocation, tvTag, tvClinicCode, lblClinicCode, tvDate;
        RecyclerView rvInnerAppointment;
        RelativeLayout rlItem;
        LinearLayout llHead;

        public ViewHolder(View v) {
            super(v);
            layout = v;

            tvDate = v.findViewById(R.id.tv_date);
            rvInnerAppointment = v.findViewById(R.id.rv_inner_appointment);
            llHead = v.findViewById(R.id.ll_head);
        }
    }

    /**
     * Implemented by the caller to react to taps on an outer date row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
