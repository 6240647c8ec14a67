/*
 * Builds one row for an appointment update-request notification as a FrameLayout. initCustomView
 * inflates the data-bound layout and fills it from the model, read flag and creation timestamp
 * stored by the constructor. Unlike the plain appointment row, the image is always a bundled
 * drawable and the body shows the appointment message. The date label gets the converted date
 * first and then has the time appended. The delete button always reports clicks, and the row
 * reports them only when the status is not exactly "Cancel".
 */
package com.welnozo.hosplatform.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.CustomAppointmentReqUpdateNotiBinding;
import com.welnozo.hosplatform.model.NotifyDescAppointmentReqUpdateModel;
import com.welnozo.hosplatform.util.ConvertDateManager;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomAppointmentReqUpdateNotiItem extends FrameLayout {
    private Context mCtx;
    private CustomAppointmentReqUpdateNotiBinding binding;
    private NotifyDescAppointmentReqUpdateModel notifyDescAppointmentReqUpdateModel;
    private OnItemClickCustomAppointmentReqUpdateListener onItemClickCustomAppointmentReqUpdateListener;
    private String lang;
    boolean isRead;
    private String createDate;

    public interface OnItemClickCustomAppointmentReqUpdateListener {
        void onItemClick(View view, NotifyDescAppointmentReqUpdateModel pos);
    }

    public void setOnItemClickCustomAppointmentReqUpdateListener(OnItemClickCustomAppointmentReqUpdateListener listener) {
        this.onItemClickCustomAppointmentReqUpdateListener = listener;
    }

    /**
     * The fields are assigned before initCustomView because it reads them. The lang value is only
     * read afterwards.
     */
    public CustomAppointmentReqUpdateNotiItem(Context context, NotifyDescAppointmentReqUpdateModel notifyDescAppointmentReqUpdateModel, boolean isRead, String createDate) {
        super (context);
        this.mCtx = context;
        this.isRead = isRead;
        this.createDate = createDate;
        this.notifyDescAppointmentReqUpdateModel = notifyDescAppointmentReqUpdateModel;
        initCustomView();
        StoreData store = new StoreData(mCtx);
        lang = store.getUserLang();

    }

    public CustomAppointmentReqUpdateNotiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
        StoreData store = new StoreData(mCtx);
        lang = store.getUserLang();
    }

    @SuppressLint("SimpleDateFormat")
    private void initCustomView() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The root is inflated unattached and then added with MATCH_PARENT params so that it fills
        // this frame.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_appointment_req_update_noti, this, false);
        View view = binding.getRoot();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT
        );

        addView(view, layoutParams);

        // Only an empty date is checked here, and in that case the date label is hidden.
        if(!notifyDescAppointmentReqUpdateModel.appointmentDate.equals("")) {
            String convertRst =  ConvertDateManager.with(mCtx).convertDateNotification(notifyDescAppointmentReqUpdateModel.appointmentDate);

            binding.tvDateTime.setText(convertRst);
        } else{
            binding.tvDateTime.setVisibility(GONE);
        }

        // INVISIBLE keeps the badge's space for read items.
        if(isRead == true) {
            binding.imgNew.setVisibility(INVISIBLE);
        } else {
            binding.imgNew.setVisibility(VISIBLE);
        }

        String dtStart = createDate;
        // createDate must match dd/MM/yyyy HH:mm:ss. On a mismatch the exception is only logged
        // and tvTime keeps its layout text.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            Date date = format.parse(dtStart);

            TimeAgo timeAgo = new TimeAgo(mCtx);
            String lastSeenAgo = timeAgo.timeAgo(date,dtStart);

            binding.tvTime.setText(lastSeenAgo);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        binding.tvTitle.setText(notifyDescAppointmentReqUpdateModel.appointmentTypeName);

        binding.tvContent.setText(notifyDescAppointmentReqUpdateModel.appointmentMessage);

        // Every request-update row shows the same local drawable; no image comes from the model.
        Glide.with(mCtx).load(R.drawable.appointment_type_req_update).into(binding.imgAppointment);

        String time;
        // A null time or the literal "null" becomes "-".
        if(notifyDescAppointmentReqUpdateModel.appointmentTime != null && !notifyDescAppointmentReqUpdateModel.appointmentTime.equals("null")) {
            time = notifyDescAppointmentReqUpdateModel.appointmentTime;
        }else{
            time = "-";
        }

        // This appends to the converted date set above, for example "D 14:00 " followed by
        // lbl_nor_th. When the label was hidden, the appended text stays hidden.
        binding.tvDateTime.setText(binding.tvDateTime.getText() + " " + time + " " +mCtx.getString(R.string.lbl_nor_th));

        binding.btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCustomAppointmentReqUpdateListener.onItemClick(view, notifyDescAppointmentReqUpdateModel);
            }
        });

        // matches is a case-sensitive full-regex match, so only the exact text "Cancel" skips the
        // row listener. With "cancel" or "CANCEL" the row stays clickable.
        if(!notifyDescAppointmentReqUpdateModel.appointmentStatus.matches("Cancel")) {
            binding.rlItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickCustomAppointmentReqUpdateListener.onItemClick(view, notifyDescAppointmentReqUpdateModel);
                }
            });
        }
    }

}
