/*
 * Shows one medical-rights card as a FrameLayout. initCustomView inflates the data-bound layout
 * and copies the right's name, owner, hospital and status from the model into text views. The
 * expiry line is hidden when the expiry date is empty. Otherwise the date part of the expiry is
 * converted by Utility and placed into a formatted string resource. Only the detail text reports
 * clicks, handing the model to the listener.
 */
package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.CustomMedicalCardBinding;
import com.welnozo.hosplatform.model.MedicalRightModel;
import com.welnozo.hosplatform.util.Utility;

import java.util.Formatter;

public class CustomMedicalCard extends FrameLayout {
    private Context mCtx;
    private CustomMedicalCardBinding binding;
    private MedicalRightModel medicalRightModel;
    private OnItemClickCustomMedicalCardListener mOnItemClickCustomMedicalCardListener;

    /**
     * The listener receives the clicked view and this card's model.
     */
    public interface OnItemClickCustomMedicalCardListener {
        void onItemClick(View view, MedicalRightModel pos);
    }

    public void setOnItemClickCustomMedicalCardListener(OnItemClickCustomMedicalCardListener listener) {
        this.mOnItemClickCustomMedicalCardListener = listener;
    }

    public CustomMedicalCard(Context context, AttributeSet attrs){
        super(context,attrs);
        mCtx = context;
        initCustomView();
    }

    /**
     * The model is stored before initCustomView because that method reads every field it shows
     * from it.
     */
    public CustomMedicalCard(Context context, MedicalRightModel medicalRightModel) {
        super (context);
        this.mCtx = context;
        this.medicalRightModel = medicalRightModel;
        initCustomView();
    }

    private void initCustomView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The root is inflated unattached and then added below with MATCH_PARENT params so that it
        // fills the card.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_medical_card, this, false);
        View view = binding.getRoot();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT
        );
        addView(view, layoutParams);

        binding.tvMedicalDepartmentName.setText(medicalRightModel.getMedicalRight());
        binding.tvOwnerName.setText(medicalRightModel.getFullName());
        binding.tvHospitalName.setText(medicalRightModel.getHospitalName());
        binding.tvTitleMedicalRight.setText(medicalRightModel.getPatientRightStatus());

        // An empty expiry date hides the line with INVISIBLE, so the card keeps its height.
        if(medicalRightModel.getExpiryDate().equals("")){
            binding.tvExpireMedicalRight.setVisibility(INVISIBLE);
        }else {
            // Utility is constructed with the context before its static converter is called. The
            // instance itself is not kept.
            new Utility(mCtx);
            // split(" ")[0] keeps only the part before the first space. For example, "D T" gives
            // "D", and a date with no time passes through whole.
            String convertExpire = Utility.convertDateHalfMonthTH(medicalRightModel.getExpiryDate().split(" ")[0]);
            // Formatter puts convertExpire into the format specifier of the lbl_medical_expire_th
            // string.
            String exDateMedicalRight = new Formatter().format(mCtx.getResources().getString(R.string.lbl_medical_expire_th),convertExpire).toString();
            binding.tvExpireMedicalRight.setText(exDateMedicalRight);
        }
        // Only the detail text is clickable. Taps elsewhere on the card send nothing to the
        // listener.
        binding.tvMedicalDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickCustomMedicalCardListener.onItemClick(view,medicalRightModel);
            }
        });
    }
}
