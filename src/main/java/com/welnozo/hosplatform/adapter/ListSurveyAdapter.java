/*
 * Shows survey entries in a RecyclerView, inflating item_list_survey for each row and filling it
 * in bindSurvey. Rows of type GENERAL show only a name and a logo loaded through Glide. Every
 * other type also shows an appointment number, a formatted appointment date and time, and a
 * completed or pending status badge. A click on a row goes through onItemClicked to the listener
 * given to setOnItemClickListener, which receives the adapter, the model and its position; while
 * no listener is set, clicks do nothing.
 */
package com.welnozo.hosplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.enums.SurveyType;
import com.welnozo.hosplatform.model.SurveyModel;
import com.welnozo.hosplatform.util.Utility;

import java.util.Formatter;
import java.util.List;

/**
 * Holds the list reference it was given, so a caller that changes that list must notify this
 * adapter before the rows show the change.
 */
public class ListSurveyAdapter extends RecyclerView.Adapter<ListSurveyAdapter.SurveyViewHolder> {

    private Context mContext;
    /**
     * Null until setOnItemClickListener is called; onItemClicked checks for that before
     * dispatching.
     */
    private OnItemClickListener mListener;
    private List<SurveyModel> items;

    public interface OnItemClickListener {
        void onItemClick(ListSurveyAdapter adapter, SurveyModel model, int position);
    }

    public ListSurveyAdapter(Context context, List<SurveyModel> items) {
        this.mContext = context;
        this.items = items;
    }

    @NonNull
    @Override
    public SurveyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_survey, parent, false);
        return new SurveyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyViewHolder holder, int position) {
        bindSurvey(holder, position);
    }

    /**
     * Both branches set the visibility of every optional view because holders are recycled: a
     * GENERAL row reusing a holder from an appointment row would otherwise keep the old status,
     * date and number on screen.
     */
    private void bindSurvey(SurveyViewHolder holder, final int position) {
        SurveyModel model = items.get(position);
        holder.tvName.setText(model.getName());
        Glide.with(mContext).load(model.getImageUrl()).into(holder.imgLogo);
        if (model.getType() == SurveyType.GENERAL) {
            holder.statusLayout.setVisibility(View.GONE);
            holder.tvDateTime.setVisibility(View.GONE);
            holder.tvAppointmentNumber.setVisibility(View.GONE);
        }
        else {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.tvDateTime.setVisibility(View.VISIBLE);
            holder.tvAppointmentNumber.setVisibility(View.VISIBLE);
            String appointmentNo = mContext.getString(R.string.survey_appointment_number) +
                    " " + model.getAppointmentId();
            holder.tvAppointmentNumber.setText(appointmentNo);

            // A non-empty date must be a date token, a space, then a time with at least two
            // colon-separated parts, or the array lookups below fail. The date token goes to
            // convertDateHalfMonthTH, and the time keeps only hours and minutes, so a time token
            // "14:30:00" shows as "14:30" followed by the lbl_nor_th text.
            if (!model.getAppointmentDate().equals("")) {
                String[] dateTimeAppointment = model.getAppointmentDate().split(" ");
                String lsDate = new Utility(mContext).convertDateHalfMonthTH(dateTimeAppointment[0]);
                Formatter time = new Formatter(new StringBuilder());
                String[] timeOriginal = dateTimeAppointment[1].split(":");
                String dateTimeText = mContext.getString(R.string.survey_appointment_date) + " " + lsDate + " " + timeOriginal[0] + ":" + timeOriginal[1] + " " + mContext.getString(R.string.lbl_nor_th);
                holder.tvDateTime.setText(dateTimeText);
            }
            else {
                // With an empty date the label is shown with no value after it.
                holder.tvDateTime.setText(mContext.getString(R.string.survey_appointment_date));
            }

            // Text and background change together, so a recycled holder always shows the badge
            // matching this model's state.
            if (model.isStatusComplete()) {
                holder.tvStatus.setText(mContext.getResources().getString(R.string.survey_status_complete));
                holder.tvStatus.setBackgroundResource(R.drawable.bg_survey_status_complete);
            }
            else {
                holder.tvStatus.setText(mContext.getResources().getString(R.string.survey_status_pending));
                holder.tvStatus.setBackgroundResource(R.drawable.bg_survey_status_incomplete);
            }
        }

        // The listener captures the position passed to this bind, so a click reports the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each child view once per inflated row, so later binds only set values.
     */
    class SurveyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvStatus;
        private TextView tvDateTime;
        private TextView tvAppointmentNumber;
        private ImageView imgLogo;
        private ViewGroup statusLayout;

        private SurveyViewHolder(@NonNull View itemView) {
            super(itemView);

            imgLogo = itemView.findViewById(R.id.img_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvAppointmentNumber = itemView.findViewById(R.id.tv_appointment_number);
            statusLayout = itemView.findViewById(R.id.status_layout);
        }
    }

    /**
     * The model is read from the list again at click time, so the listener gets whatever item sits
     * at that index now.
     */
    private void onItemClicked(int position) {
        if (mListener != null) {
            mListener.onItemClick(this, items.get(position), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
