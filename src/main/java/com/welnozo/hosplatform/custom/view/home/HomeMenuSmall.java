/*
 * Renders one home-screen menu tile in the smaller 2x layouts, with the same flow as the large
 * tile: the base class inflates the layout matched to the menu type, and the screen then calls the
 * appointment or queue setters. Each setter checks the binding type first, so calls for another
 * tile kind leave the views alone. Unlike the large tile, the empty states here open nothing on
 * click, and the appointment day is shown without zero-padding.
 */
package com.welnozo.hosplatform.custom.view.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xAppointmentBinding;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xNormalBinding;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xQueueBinding;
import com.welnozo.hosplatform.model.LastAppointmentModel;
import com.welnozo.hosplatform.model.LastQueueModel;
import com.welnozo.hosplatform.model.MenuModel;
import com.welnozo.hosplatform.util.ConvertDateManager;
import com.welnozo.hosplatform.util.StoreData;

public class HomeMenuSmall extends HomeMenuView {

    public HomeMenuSmall(Context context, MenuModel menu) {
        super(context, menu);
    }

    /**
     * Runs during the base constructor; any type other than queue or appointment falls back to the
     * plain 2x layout.
     */
    @Override
    protected int getLayoutId(String itemType) {
        if (itemType.equals(ITEM_TYPE_QUEUE)) {
            return R.layout.widget_home_menu_2x_queue;
        } else if (itemType.equals(ITEM_TYPE_APPOINTMENT)) {
            return R.layout.widget_home_menu_2x_appointment;
        }
        return R.layout.widget_home_menu_2x_normal;
    }

    /**
     * Non-queue, non-appointment bindings are cast to the normal 2x binding, matching the three
     * layouts getLayoutId can return.
     */
    @Override
    protected ImageView getBackgroundImageView(ViewDataBinding binding) {
        ImageView iv = null;
        if (binding instanceof WidgetHomeMenu2xQueueBinding) {
            iv = ((WidgetHomeMenu2xQueueBinding) binding).imgQueueBackground;
        } else if (binding instanceof WidgetHomeMenu2xAppointmentBinding) {
            iv = ((WidgetHomeMenu2xAppointmentBinding) binding).imgBackground;
        } else {
            iv = ((WidgetHomeMenu2xNormalBinding) binding).imgBackground;
        }
        return iv;
    }

    /**
     * Plain tiles give their name label and queue tiles their menu-name label; appointment tiles
     * return null, so init sets no name on them.
     */
    @Override
    protected TextView getNameTextView(ViewDataBinding binding) {
        TextView tv = null;
        if (binding instanceof WidgetHomeMenu2xNormalBinding) {
            tv = ((WidgetHomeMenu2xNormalBinding) binding).tvName;
        } else if (binding instanceof WidgetHomeMenu2xQueueBinding) {
            tv = ((WidgetHomeMenu2xQueueBinding) binding).tvMenuName;
        }
        return tv;
    }

    /**
     * Fills the appointment card and reveals its top and bottom sections; a null or empty date
     * leaves day and month views unchanged and sets the time to an empty string.
     */
    @Override
    public void setAppointment(LastAppointmentModel appointment) {
        if (binding instanceof WidgetHomeMenu2xAppointmentBinding) {
            WidgetHomeMenu2xAppointmentBinding binding = ((WidgetHomeMenu2xAppointmentBinding) this.binding);
            binding.tvAppointmentTitle.setText(appointment.getAppointmentTitle());
            binding.tvLocationAddress.setText(appointment.getLocation());
            String appDate = appointment.getAppointmentDate();
            String dayLabel = "";
            if (appDate != null && !appDate.equals("")) {
                String convertedDate = "";
                // Thai users get the lbl_nor_th suffix after the time; other languages show the
                // raw time.
                if (new StoreData(getContext()).getUserLang().equals("th")) {
                    dayLabel = appointment.getTime() + " " + getContext().getString(R.string.lbl_nor_th);
                    convertedDate = new ConvertDateManager(getContext()).convertDateAppointment(appDate);
                } else {
                    dayLabel = appointment.getTime();
                    convertedDate = ConvertDateManager.with(getContext()).convertDateAppointment(appDate);
                }
                // The converted date needs at least three space-separated parts or the indexing
                // throws; the day part is shown as given, so 5 stays 5.
                String[] spiltConvertedDate = convertedDate.split(" ");
                String day = spiltConvertedDate[0];
                String monthAndYear = spiltConvertedDate[1] + " " + spiltConvertedDate[2];
                binding.tvMonthYear.setText(monthAndYear);
                binding.tvDay.setText(day);
            }

            binding.tvTime.setText(dayLabel);
            binding.tvTime.setVisibility(VISIBLE);
            binding.imgClock.setVisibility(VISIBLE);
            binding.rlTop.setVisibility(VISIBLE);
            binding.rlBottom.setVisibility(VISIBLE);
            binding.rlNoAppointment.setVisibility(GONE);
        }
    }

    /**
     * Clearing the click listener makes the empty appointment panel inert, dropping any listener
     * set on it before.
     */
    @Override
    public void setNoAppointment() {
        if (binding instanceof WidgetHomeMenu2xAppointmentBinding) {
            WidgetHomeMenu2xAppointmentBinding binding = ((WidgetHomeMenu2xAppointmentBinding) this.binding);
            binding.rlTop.setVisibility(GONE);
            binding.rlBottom.setVisibility(GONE);
            binding.rlNoAppointment.setVisibility(VISIBLE);
            binding.rlNoAppointment.setOnClickListener(null);
        }
    }

    /**
     * Shows the queue monitor and hides the empty panel; location names are set even when null,
     * unlike the large tile.
     */
    @Override
    public void setQueue(LastQueueModel queue) {
        Log.d("log-create-queue-ui2", "setQueue");
        if (binding instanceof WidgetHomeMenu2xQueueBinding) {
            Log.d("log-create-queue-ui2", "WidgetHomeMenu2xQueueBinding");
            WidgetHomeMenu2xQueueBinding binding = ((WidgetHomeMenu2xQueueBinding) this.binding);
            binding.tvServiceLocation.setText(queue.getServiceDeliveryLocationName());
            binding.tvServiceLocation2.setText(queue.getLocation());

            // A null or empty queue number both show "-", so this method, unlike the large tile,
            // tolerates a missing number.
            if (queue.getQueueNo() != null && !queue.getQueueNo().isEmpty()) {
                binding.tvQueueNo.setText(queue.getQueueNo());
            } else {
                binding.tvQueueNo.setText("-");
            }

            binding.tvWaiting.setText(queue.getQueueName());

            binding.tvNonQueue.setText(mMenu.getName());
            binding.lblCommunicateService.setVisibility(View.GONE); //default

            // A null status keeps the previous colours; "verified" must match exactly, while
            // "rejected" is compared after lower-casing.
            if (queue.getQueueStatus() != null) {
                if (queue.getQueueStatus().equals("verified")) {
                    binding.tvQueueNo.setTextColor(getResources().getColor(R.color.font_red));
                    binding.tvWaiting.setTextColor(getResources().getColor(R.color.font_red));

                    // The queue system must be non-null once the status is verified; only Q02 and
                    // Q03 show the communicate-service label.
                    if (queue.getQueueSystem().equals("Q02") || queue.getQueueSystem().equals("Q03")) {
                        binding.lblCommunicateService.setVisibility(View.VISIBLE);
                    } else {
                        binding.lblCommunicateService.setVisibility(View.GONE);
                    }
                } else if (queue.getQueueStatus().toLowerCase().equals("rejected")) {
                    binding.tvQueueNo.setTextColor(getResources().getColor(R.color.gold));
                    binding.tvWaiting.setTextColor(getResources().getColor(R.color.gold));
                } else {
                    binding.tvQueueNo.setTextColor(getResources().getColor(R.color.black));
                    binding.tvWaiting.setTextColor(getResources().getColor(R.color.black));
                }
            }
            binding.rlMonitorQueue.setVisibility(VISIBLE);
            binding.llNonQueue.setVisibility(GONE);
        }
    }

    /**
     * Switches to the empty-queue panel with the menu name; no click handler is attached here.
     */
    @Override
    public void setNoQueue() {
        if (binding instanceof WidgetHomeMenu2xQueueBinding) {
            WidgetHomeMenu2xQueueBinding binding = ((WidgetHomeMenu2xQueueBinding) this.binding);
            binding.tvNonQueue.setText(mMenu.getName());
            binding.rlMonitorQueue.setVisibility(GONE);
            binding.llNonQueue.setVisibility(VISIBLE);
        }
    }

    /**
     * Enables or disables this whole view, but only when it holds the appointment layout.
     */
    @Override
    public void setAppointmentEnabled(boolean enable) {
        if (binding instanceof WidgetHomeMenu2xAppointmentBinding) {
            setEnabled(enable);
        }
    }

    /**
     * The normal layout toggles its name label; the queue layout toggles its bottom line and
     * themes it with which.
     */
    @Override
    public void setShowName(boolean isShow, String which) {
        if (binding instanceof WidgetHomeMenu2xNormalBinding) {
            ((WidgetHomeMenu2xNormalBinding) binding).tvName.setVisibility(isShow ? VISIBLE : GONE);
        } else if (binding instanceof WidgetHomeMenu2xQueueBinding) {
            WidgetHomeMenu2xQueueBinding binding = ((WidgetHomeMenu2xQueueBinding) this.binding);
            binding.llBottomLine.setVisibility(isShow ? VISIBLE : GONE);
            BaseTheme.setColorBackgroundLayout(binding.llBottomLine, getContext(), which);
        }

    }

    /**
     * Bottom margin of the plain tile's rlMenu, read through a cast to FrameLayout.LayoutParams;
     * other layouts report 0.
     */
    @Override
    public int getSpaceMargin() {
        int margin = 0;
        if (binding instanceof WidgetHomeMenu2xNormalBinding) {
            WidgetHomeMenu2xNormalBinding binding = ((WidgetHomeMenu2xNormalBinding) this.binding);
            final LayoutParams params = (LayoutParams) binding.rlMenu.getLayoutParams();
            margin = params.bottomMargin;
        }
        return margin;
    }
}
