/*
 * Shows a list of alert options in a RecyclerView, each row with the alert name and a check icon
 * that appears only for selected entries. onCreateViewHolder inflates item_reminder_selection, and
 * ViewHolder caches the title and icon views. onBindViewHolder styles each row from the model's
 * isCheck flag and passes row taps to the OnItemClickListener given at construction. The caller
 * owns the selection state: it changes the models and hands the list back through updateSelected,
 * which redraws every row.
 */
package com.welnozo.hosplatform.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.model.AlertAppointmentModel;

import java.util.List;

public class ReminderSelectionAdapter extends RecyclerView.Adapter<ReminderSelectionAdapter.ViewHolder> {
    private List<AlertAppointmentModel> alertAppointmentModelList;
    private Context mCtx;
    private Activity activity;
    private OnItemClickListener mOnItemClickListener;

    /**
     * mCtx must be an Activity, because the constructor casts it; a non-Activity context throws
     * ClassCastException here.
     */
    public ReminderSelectionAdapter(List<AlertAppointmentModel> alertAppointmentModelList, Context mCtx, OnItemClickListener mOnItemClickListener) {
        this.alertAppointmentModelList = alertAppointmentModelList;
        this.mCtx = mCtx;
        this.mOnItemClickListener = mOnItemClickListener;
        activity = (Activity) mCtx;
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null; an empty list shows no rows.
        return alertAppointmentModelList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_selection, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AlertAppointmentModel model = alertAppointmentModelList.get(position);
        holder.tvAlertTitle.setText(model.getAlertName());

        // Both branches set the icon visibility and the text color because recycled rows keep the
        // previous item's state. Without the else branch, unselected rows could show a stale check
        // icon and theme color.
        if (model.isCheck()) {
            holder.imgCheck.setVisibility(View.VISIBLE);
            BaseTheme.setTextColor(holder.tvAlertTitle, mCtx);
            BaseTheme.setImageTintColor(holder.imgCheck, mCtx);
        } else {
            holder.imgCheck.setVisibility(View.GONE);
            holder.tvAlertTitle.setTextColor(ContextCompat.getColor(mCtx, R.color.black));
        }

        // The listener receives the adapter position rather than the model, so it looks the item
        // up in its own list.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        TextView tvAlertTitle;
        AppCompatImageView imgCheck;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            tvAlertTitle = v.findViewById(R.id.tvAlertTitle);
            imgCheck = v.findViewById(R.id.imgCheck);
        }


    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds
     * even when only one isCheck flag changed.
     */
    public void updateSelected(List<AlertAppointmentModel> alertAppointmentModelList) {
        this.alertAppointmentModelList = alertAppointmentModelList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
