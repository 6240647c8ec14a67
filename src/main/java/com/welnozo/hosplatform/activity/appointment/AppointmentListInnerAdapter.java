/*
 * Binds one day's appointments into cards showing type, room, location, date and time, image and a
 * status label. Rows whose status is exactly Cancel get no tap action. Other rows open
 * AppointmentDetailActivity with the row's id, activity name, image and type code. A single
 * lastClickTime on the adapter throttles those taps across all rows. A switch on the lowercased
 * status sets the status text, its color and which of the status and room blocks show.
 */
package com.welnozo.hosplatform.activity.appointment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.util.Utility;

import java.util.List;

public class AppointmentListInnerAdapter extends RecyclerView.Adapter<AppointmentListInnerAdapter.ViewHolder> {

    /**
     * Shared by every row, so a tap on any card within 1000 ms of the last accepted tap is
     * dropped. It is compared with SystemClock.elapsedRealtime, which counts milliseconds since
     * boot, so the first tap normally passes.
     */
    private long lastClickTime = 0;
    Context context;
    /**
     * Held by reference. Each entry needs a non-null status and examination room, because binding
     * calls methods on both.
     */
    List<DAOAppointmentList.AppointmentByDate.AppointmentList> listChild;
    private String lang;

    public AppointmentListInnerAdapter(Context context, List<DAOAppointmentList.AppointmentByDate.AppointmentList> listChild) {
        this.context = context;
        this.listChild = listChild;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_appointment_inner, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(listChild.get(position).getAppointmentTypeName());
        holder.tvRoom.setText(listChild.get(position).getExaminationRoom());
        holder.tvLocation.setText(listChild.get(position).getServiceDeliveryLocationName());
        String _date = listChild.get(position).getAppointmentDate();
        holder.tvDateTime.setText(new Utility().convertDateHalfMonthTH(_date) + " " + listChild.get(position).getTime() + " " + context.getString(R.string.lbl_nor_th));
        // Glide loads the image asynchronously into imgAppointment. A null image skips the
        // request.
        if (listChild.get(position).getAppointmentImage() != null) {
            Glide.with(context).load(listChild.get(position).getAppointmentImage()).into(holder.imgAppointment);
        }

        // String.matches needs the whole status to match the pattern, case included. Only a status
        // of exactly Cancel skips the tap handler, while the switch below compares a lowercased
        // copy.
        if (!listChild.get(position).getAppointmentStatus().matches("Cancel")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: after a tap accepted at 5000 ms, a tap at 5600 gives 600, which is
                    // under 1000, so it is ignored. A tap at 6000 gives 1000 and goes through.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    // position is the value captured at bind time, so the intent uses the item
                    // this row was bound to.
                    toAppointmentDetail(listChild.get(position).getAppointmentId(), listChild.get(position).getActivityName(), listChild.get(position).getAppointmentImage(), listChild.get(position).getAppointmentTypeCode());
                    // Recorded after the activity start is requested, so the next second of taps
                    // is measured from here.
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
        } else {
            // A recycled row must not keep the tap handler of the appointment it showed before.
            holder.itemView.setOnClickListener(null);
        }

        // Every status but active shows the status text. Statuses not listed here leave the row
        // visibility and status text unchanged.
        holder.tvStatus.setVisibility(View.VISIBLE);
        // Statuses are compared in lowercase. For pending, cancel, reject and updated, llRoom is
        // set invisible and then visible, so it ends visible. Checkout ends with llRoom gone.
        // Active hides both llStatus and tvStatus and keeps the room block visible.
        switch (listChild.get(position).getAppointmentStatus().toLowerCase()) {
            case "pending":
                holder.llStatus.setVisibility(View.VISIBLE);
                holder.llRoom.setVisibility(View.INVISIBLE);
                holder.tvStatus.setText(context.getString(R.string.appointment_status_pending));
                holder.tvStatus.setTextColor(BaseTheme.getPendingAppointmentStatusColor(context));

                holder.llRoom.setVisibility(View.VISIBLE);
                break;
            case "active":
                holder.llStatus.setVisibility(View.INVISIBLE);
                holder.tvStatus.setVisibility(View.INVISIBLE);
                holder.llRoom.setVisibility(View.VISIBLE);
                break;
            case "cancel":
                holder.llStatus.setVisibility(View.VISIBLE);
                holder.llRoom.setVisibility(View.INVISIBLE);
                holder.tvStatus.setText(context.getString(R.string.appointment_status_cancel));
                holder.tvStatus.setTextColor(BaseTheme.getCancelAppointmentStatusColor(context));

                holder.llRoom.setVisibility(View.VISIBLE);
                break;
            case "reject":
                holder.llStatus.setVisibility(View.VISIBLE);
                holder.llRoom.setVisibility(View.INVISIBLE);
                holder.tvStatus.setText(context.getString(R.string.appointment_status_reject));
                holder.tvStatus.setTextColor(BaseTheme.getRejectAppointmentStatusColor(context));

                holder.llRoom.setVisibility(View.VISIBLE);
                break;
            case "checkedin":
                holder.llStatus.setVisibility(View.VISIBLE);
                holder.llRoom.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(context.getString(R.string.appointment_status_checked_in));
                holder.tvStatus.setTextColor(BaseTheme.getCheckInAppointmentStatusColor(context));

                holder.llRoom.setVisibility(View.VISIBLE);
                break;
            case "checkout":
                holder.llStatus.setVisibility(View.VISIBLE);
                holder.llRoom.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(context.getString(R.string.appointment_status_checkout_2));
                holder.tvStatus.setTextColor(BaseTheme.getCheckoutAppointmentStatusColor(context));
                holder.llRoom.setVisibility(View.GONE);
                break;
            case "updated":
                holder.llStatus.setVisibility(View.VISIBLE);
                holder.llRoom.setVisibility(View.INVISIBLE);
                holder.tvStatus.setText(context.getString(R.string.appointment_status_updated));
                holder.tvStatus.setTextColor(BaseTheme.getUpdateAppointmentStatusColor(context));

                holder.llRoom.setVisibility(View.VISIBLE);
                break;
        }

        // An empty room string hides the room label. The room text itself was set above and stays
        // empty.
        if (listChild.get(position).getExaminationRoom().isEmpty()) {
            holder.lblRoom.setVisibility(View.GONE);
        } else {
            holder.lblRoom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the detail screen from this adapter's context with the four strings as extras, plus
     * an int notification id of 0.
     */
    private void toAppointmentDetail(String appointmentId, String appointmentTitle, String appointmentImage, String appointmentTypeCode) {
        Intent intent = new Intent(context, AppointmentDetailActivity.class);
        intent.putExtra("APPOINTMENT_ID", appointmentId);
        intent.putExtra("NOTIFICATION_ID", 0);
        intent.putExtra("APPOINTMENT_TITLE", appointmentTitle);
        intent.putExtra("APPOINTMENT_IMAGE", appointmentImage);
        intent.putExtra("APPOINTMENT_TYPE_CODE", appointmentTypeCode);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0. The list must not be null.
        return listChild.isEmpty() ? 0 : listChild.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvLocation, tvDateTime, lblRoom, tvTag, tvRoom, tvStatus;
        ImageView imgAppointment;
        public View layout;
        RelativeLayout rlItem;
        LinearLayout llRoom, llStatus;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            tvTitle = v.findViewById(R.id.tvTitle);
            tvLocation = v.findViewById(R.id.tvLocation);
            tvDateTime = v.findViewById(R.id.tvDateTime);
            lblRoom = v.findViewById(R.id.lblRoom);
            imgAppointment = v.findViewById(R.id.imgAppointment);
            rlItem = v.findViewById(R.id.rlItem);
            tvTag = v.findViewById(R.id.tvTag);
            tvRoom = v.findViewById(R.id.tvRoom);
            tvStatus = v.findViewById(R.id.tvStatus);
            llRoom = v.findViewById(R.id.llRoom);
            llStatus = v.findViewById(R.id.llStatus);

        }
    }

}
