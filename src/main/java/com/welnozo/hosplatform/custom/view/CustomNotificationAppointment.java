/*
 * Hosts the appointment notification layout and can only be created from XML attributes. The
 * layout is inflated through data binding without being attached, then its root is added at
 * match-parent size so it fills this view.
 */
package com.welnozo.hosplatform.custom.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.CustomNotificationAppointmentBinding;

public class CustomNotificationAppointment extends FrameLayout {
    private Context mCtx;
    /**
     * Kept so the inflated layout's views can be reached after construction.
     */
    private CustomNotificationAppointmentBinding binding;

    public CustomNotificationAppointment(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    private void initCustomView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_notification_appointment, this, false);
        addView(binding.getRoot(), new LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
}
