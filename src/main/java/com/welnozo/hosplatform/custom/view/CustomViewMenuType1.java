/*
 * A deprecated home-screen card that inflates a data-bound layout into itself and shows either the
 * last appointment or a no-appointment panel. The MenuModel constructor loads that model's image
 * into the background with Glide. A tap anywhere on the card goes to the registered listener
 * together with the model. After construction the caller fills the card with
 * setHomeAppointmentData or clears it with setNoAppointment, which set the same three panels in
 * opposite ways.
 */
package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.CustomMenuType1Binding;
import com.welnozo.hosplatform.model.LastAppointmentModel;
import com.welnozo.hosplatform.model.MenuModel;
import com.welnozo.hosplatform.util.ConvertDateManager;
import com.welnozo.hosplatform.util.StoreData;

@Deprecated
public class CustomViewMenuType1 extends FrameLayout {

    private CustomMenuType1Binding binding;
    private MenuModel menuModel;

    private OntemClickCustomType1Listener mOnItemClickType1Listener;
    public void setOntemClickCustomType1Listener(OntemClickCustomType1Listener onItemClickListener) {
        this.mOnItemClickType1Listener = onItemClickListener;
    }

    public interface OntemClickCustomType1Listener {
        void onItemClick(View v, MenuModel feature);
    }

    private Context mCtx;

    public CustomViewMenuType1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    public CustomViewMenuType1(Context context, MenuModel menuModel) {
        super(context);
        this.mCtx = context;
        // Set before initCustomView runs, because that method loads the background image from it.
        // The attribute-set constructor leaves it null, so no image loads and taps pass null.
        this.menuModel = menuModel;
        initCustomView();
    }

    private void initCustomView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // inflate layout
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_menu_type_1, this, false);
        // add this layout into root
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (menuModel != null) {
            Glide.with(mCtx).load(menuModel.getImage_url()).into(binding.imgBackground);
        }

        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so it can be registered after
                // construction.
                mOnItemClickType1Listener.onItemClick(v,menuModel);
            }
        });

    }

    public void setHomeAppointmentData(LastAppointmentModel lastAppointmentModel) {
        binding.tvAppointmentTitle.setText(lastAppointmentModel.getAppointmentTitle());
        binding.tvLocationAddress.setText(lastAppointmentModel.getLocation());
        String time = "";
        String textDate = lastAppointmentModel.getAppointmentDate();
        // A null or empty date skips this block. Day and month text then stay as they were and
        // time stays "", so an OPD card shows a blank time.
        if (textDate!= null && !textDate.equals("")) {
            String[] arrDate;
            // For the "th" language a localized suffix string is appended to the time.
            if(new StoreData(mCtx).getUserLang().equals("th")){
                time = lastAppointmentModel.getTime() + " " + mCtx.getString(R.string.lbl_nor_th);
                arrDate= new ConvertDateManager(mCtx).convertDateAppointment(textDate).split(" ");
            }else{
                time = lastAppointmentModel.getTime();
                arrDate= ConvertDateManager.with(mCtx).convertDateAppointment(textDate).split(" ");
            }
            // The converted date is split on single spaces and needs three or more tokens: "A B C"
            // gives day "A" and month-year "B C".
            String day = arrDate[0];
            String monthYear = arrDate[1] + " " + arrDate[2];
            binding.tvMonthYear.setText(monthYear);
            binding.tvDay.setText(day);
        }
        // Non-OPD types use INVISIBLE, so the time and clock keep their space and the layout does
        // not shift.
        if (lastAppointmentModel.getTypeOfAppointment().equals("OPD")){
            binding.tvTime.setText(time);
            binding.tvTime.setVisibility(VISIBLE);
            binding.imgClock.setVisibility(VISIBLE);
        } else {
            binding.tvTime.setVisibility(INVISIBLE);
            binding.imgClock.setVisibility(INVISIBLE);

        }
        // Shows both appointment panels; setNoAppointment reverses these three settings.
        binding.rlTop.setVisibility(VISIBLE);
        binding.rlBottom.setVisibility(VISIBLE);
        binding.rlNoAppointment.setVisibility(GONE);
    }
    public void setNoAppointment() {
        binding.rlTop.setVisibility(GONE);
        binding.rlBottom.setVisibility(GONE);
        binding.rlNoAppointment.setVisibility(VISIBLE);
    }
}
