/*
 * Builds one appointment notification row as a FrameLayout and fills it once from the model, read
 * flag and creation timestamp given to the constructor. initCustomView inflates the data-bound
 * layout and copies each model field into its view, hiding views whose data is absent. The date
 * label is built in two steps: the converted appointment date is set first, and then the time and
 * a string resource are appended to whatever that label already holds. The status text and colour
 * come from a lower-cased switch on the status. The delete button and the whole row report clicks
 * to the same listener, which tells them apart by the view it receives.
 */
package com.welnozo.hosplatform.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.CustomAppointmentNotiBinding;
import com.welnozo.hosplatform.model.NotifyDescAppointmentModel;
import com.welnozo.hosplatform.util.ConvertDateManager;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomAppointmentNotiItem extends FrameLayout {
    private Context mCtx;
    private CustomAppointmentNotiBinding binding;
    private NotifyDescAppointmentModel notifyDescAppointmentModel;
    private OnItemClickCustomAppointmentListener onItemClickCustomAppointmentListener;
    /**
     * Assigned only after initCustomView returns, so none of the view-building code below reads
     * it.
     */
    private String lang;
    boolean isRead;
    /**
     * Parsed in initCustomView with the pattern dd/MM/yyyy HH:mm:ss, so it must come in that exact
     * shape.
     */
    private String createDate;

    /**
     * The second argument is the whole model of this row, not a position, despite its name.
     */
    public interface OnItemClickCustomAppointmentListener {
        void onItemClick(View view, NotifyDescAppointmentModel pos);
    }

    public void setOnItemClickCustomAppointmentListener(OnItemClickCustomAppointmentListener listener) {
        this.onItemClickCustomAppointmentListener = listener;
    }

    /**
     * The fields must be assigned before initCustomView runs, because that method reads the model,
     * isRead and createDate directly.
     */
    public CustomAppointmentNotiItem(Context context, NotifyDescAppointmentModel notifyDescAppointmentModel,boolean isRead,String createdDate) {
        super (context);
        this.mCtx = context;
        this.isRead = isRead;
        this.createDate = createdDate;
        this.notifyDescAppointmentModel = notifyDescAppointmentModel;
        initCustomView();
        StoreData store = new StoreData(mCtx);
        lang = store.getUserLang();

    }

    public CustomAppointmentNotiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
        StoreData store = new StoreData(mCtx);
        lang = store.getUserLang();
    }

    @SuppressLint("SimpleDateFormat")
    private void initCustomView() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attachToParent false and then calling addView with MATCH_PARENT params
        // makes the inflated root fill this frame.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_appointment_noti, this, false);
        View view = binding.getRoot();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT
        );

        addView(view, layoutParams);

        // A null date and an empty date are treated alike: in both cases the date label is hidden
        // rather than showing blank text.
        if(notifyDescAppointmentModel.appointmentDate != null) {
            if(!notifyDescAppointmentModel.appointmentDate.equals("")) {

                String convertRst =  ConvertDateManager.with(mCtx).convertDateNotification(notifyDescAppointmentModel.appointmentDate);

                binding.tvDateTime.setText(convertRst);
            } else{
                binding.tvDateTime.setVisibility(GONE);
            }
        } else{
            binding.tvDateTime.setVisibility(GONE);
        }

        // INVISIBLE rather than GONE keeps the badge's space, so read and unread rows line up the
        // same.
        if(isRead == true) {
            binding.imgNew.setVisibility(INVISIBLE);
        } else {
            binding.imgNew.setVisibility(VISIBLE);
        }

        String dtStart = createDate;
        // If createDate does not match this pattern, parse throws ParseException. The catch then
        // only logs it, and tvTime keeps whatever text the layout gave it.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            Date date = format.parse(dtStart);

            TimeAgo timeAgo = new TimeAgo(mCtx);
            // TimeAgo receives both the parsed Date and the raw string it came from.
            String lastSeenAgo = timeAgo.timeAgo(date,dtStart);

            binding.tvTime.setText(lastSeenAgo);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A null type name, location or clinic code leaves that view with its layout text instead
        // of clearing it.
        if(notifyDescAppointmentModel.appointmentTypeName != null){
            binding.tvTitle.setText(notifyDescAppointmentModel.appointmentTypeName);
        }

        if(notifyDescAppointmentModel.location != null){
            binding.tvContent.setText(notifyDescAppointmentModel.location);
        }

        if(notifyDescAppointmentModel.clinicCode != null){
            binding.tvClinicCode.setText(notifyDescAppointmentModel.clinicCode);
        }

        // With no image URL the image view is removed with GONE. Otherwise Glide loads the URL
        // into it.
        if(notifyDescAppointmentModel.appointmentImage != null){
            Glide.with(mCtx).load(notifyDescAppointmentModel.appointmentImage).into(binding.imgAppointment);
        }else{
            binding.imgAppointment.setVisibility(GONE);
        }

        String time;
        // The literal text "null" counts as missing, just like a real null, and both show as a
        // dash.
        if(notifyDescAppointmentModel.time != null && !notifyDescAppointmentModel.time.equals("null")) {
            time = notifyDescAppointmentModel.time;
        }else{
            time = "-";
        }

        // This appends to the label's current text. For example, a converted date D and a time of
        // 09:30 give "D 09:30 " followed by the lbl_nor_th string. When the date was missing, the
        // label is already GONE, so the appended text is never shown.
        binding.tvDateTime.setText(binding.tvDateTime.getText() + " " + time + " " +mCtx.getString(R.string.lbl_nor_th));

        if(notifyDescAppointmentModel.appointmentStatus != null){

            // Lower-casing lets "Pending" and "PENDING" both match. A status not listed here
            // leaves tvStatus as the layout defines it.
            switch (notifyDescAppointmentModel.appointmentStatus.toLowerCase()){
                case "pending":

                    binding.tvStatus.setText(mCtx.getResources().getString(R.string.appointment_status_pending));
                    binding.tvStatus.setTextColor(ResourcesCompat.getColor(getResources(), R.color.ad_pending, null));

                    break;
                case "active":

                    // An active appointment shows no status label, but the label keeps its space.
                    binding.tvStatus.setVisibility(INVISIBLE);

                    break;
                case "reject":

                    binding.tvStatus.setText(mCtx.getResources().getString(R.string.appointment_status_reject));
                    binding.tvStatus.setTextColor(ResourcesCompat.getColor(getResources(), R.color.ad_reject, null));

                    break;
                case "cancel":

                    binding.tvStatus.setText(mCtx.getResources().getString(R.string.appointment_status_cancel));
                    // Cancel uses the same colour as reject and differs only in its text.
                    binding.tvStatus.setTextColor(ResourcesCompat.getColor(getResources(), R.color.ad_reject, null));

                    break;
                case "updated":

                    binding.tvStatus.setText(mCtx.getResources().getString(R.string.appointment_status_updated));
                    binding.tvStatus.setTextColor(ResourcesCompat.getColor(getResources(), R.color.ad_updated, null));

                    break;
                case "checkout":

                    binding.tvStatus.setText(mCtx.getResources().getString(R.string.appointment_status_checkout_2));
                    binding.tvStatus.setTextColor(ResourcesCompat.getColor(getResources(), R.color.ad_checkedout, null));

                    break;
                case "checkedin":

                    binding.tvStatus.setText(mCtx.getResources().getString(R.string.appointment_status_checked_in));
                    binding.tvStatus.setTextColor(ResourcesCompat.getColor(getResources(), R.color.ad_checkedin, null));

                    break;
            }
        }

        binding.btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCustomAppointmentListener.onItemClick(view,notifyDescAppointmentModel);
            }
        });

        binding.rlItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCustomAppointmentListener.onItemClick(view,notifyDescAppointmentModel);
            }
        });
    }

}
