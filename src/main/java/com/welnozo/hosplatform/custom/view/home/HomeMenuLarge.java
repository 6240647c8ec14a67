/*
 * Renders one home-screen menu tile in the larger 1x layouts, picking a queue, appointment or
 * plain layout from the menu type while the base class initialises. The screen then pushes state
 * through setAppointment/setNoAppointment or setQueue/setNoQueue. Each of these methods touches
 * views only when the inflated binding matches its layout, so a call meant for another kind of
 * tile leaves the views unchanged. The two empty-state listeners share lastClickTime, which limits
 * launches of KYCActivity to one per second across both.
 */
package com.welnozo.hosplatform.custom.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.KYC;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.KYCActivity;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xAppointmentBinding;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xNormalBinding;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xQueueBinding;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xQueueBinding;
import com.welnozo.hosplatform.model.LastAppointmentModel;
import com.welnozo.hosplatform.model.LastQueueModel;
import com.welnozo.hosplatform.model.MenuModel;
import com.welnozo.hosplatform.util.ConvertDateManager;
import com.welnozo.hosplatform.util.StoreData;

public class HomeMenuLarge extends HomeMenuView {

    /**
     * Elapsed-realtime timestamp of the last KYCActivity launch, shared by the no-appointment and
     * no-queue listeners; 0 lets the first click through, since uptime is normally over 1000 ms.
     */
    long lastClickTime = 0L;

    public HomeMenuLarge(Context context, MenuModel menu) {
        super(context, menu);
    }

    /**
     * Called from the base constructor; an itemType matching neither constant, including "normal",
     * gets the plain layout, and a null itemType throws here.
     */
    @Override
    protected int getLayoutId(String itemType) {
        if (itemType.equals(ITEM_TYPE_QUEUE)) {
            return R.layout.widget_home_menu_1x_queue;
        } else if (itemType.equals(ITEM_TYPE_APPOINTMENT)) {
            return R.layout.widget_home_menu_1x_appointment;
        }
        return R.layout.widget_home_menu_1x_normal;
    }

    /**
     * Any binding other than queue or appointment is cast to the normal binding, so this relies on
     * getLayoutId producing only these three layouts.
     */
    @Override
    protected ImageView getBackgroundImageView(ViewDataBinding binding) {
        ImageView iv = null;
        if (binding instanceof WidgetHomeMenu1xQueueBinding) {
            iv = ((WidgetHomeMenu1xQueueBinding) binding).imgQueueBackground;
        } else if (binding instanceof WidgetHomeMenu1xAppointmentBinding) {
            iv = ((WidgetHomeMenu1xAppointmentBinding) binding).imgBackground;
        } else {
            iv = ((WidgetHomeMenu1xNormalBinding) binding).imgBackground;
        }
        return iv;
    }

    /**
     * Of the layouts this class inflates, only the normal one yields a view, so for queue and
     * appointment tiles null is returned and init skips setting the name.
     */
    @Override
    protected TextView getNameTextView(ViewDataBinding binding) {
        TextView tv = null;
        if (binding instanceof WidgetHomeMenu1xNormalBinding) {
            tv = ((WidgetHomeMenu1xNormalBinding) binding).tvName;
        } else if (binding instanceof WidgetHomeMenu2xQueueBinding) {
            tv = ((WidgetHomeMenu2xQueueBinding) binding).tvMenuName;
        }
        return tv;
    }

    /**
     * Fills the appointment card and switches from the empty state to the top and bottom sections;
     * when the date is null or empty, day and month views keep their old text and the time view is
     * set to an empty string.
     */
    @Override
    public void setAppointment(LastAppointmentModel appointment) {
        if (binding instanceof WidgetHomeMenu1xAppointmentBinding) {
            WidgetHomeMenu1xAppointmentBinding binding = ((WidgetHomeMenu1xAppointmentBinding) this.binding);
            binding.tvAppointmentTitle.setText(appointment.getAppointmentTitle());
            binding.tvLocationAddress.setText(appointment.getLocation());
            String appDate = appointment.getAppointmentDate();
            String dayLabel = "";
            if (appDate != null && !appDate.equals("")) {
                String convertedDate = "";
                // For Thai users the time gets the lbl_nor_th suffix appended after a space; both
                // branches convert the date the same way, through differently obtained
                // ConvertDateManager instances.
                if (new StoreData(getContext()).getUserLang().equals("th")) {
                    dayLabel = appointment.getTime() + " " + getContext().getString(R.string.lbl_nor_th);
                    convertedDate = new ConvertDateManager(getContext()).convertDateAppointment(appDate);
                } else {
                    dayLabel = appointment.getTime();
                    convertedDate = ConvertDateManager.with(getContext()).convertDateAppointment(appDate);
                }
                // The converted date must hold at least three space-separated parts (day, month,
                // year) or the indexing below throws; a day part of 5 is padded to 05, while 12 is
                // kept as is.
                String[] spiltConvertedDate = convertedDate.split(" ");
                String day = spiltConvertedDate[0];
                if (day.length() == 1) {
                    day = "0" + day;
                }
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
     * Shows the no-appointment panel, whose click opens KYCActivity only when appointments need
     * both login and verification and the user is not yet verified; otherwise the click does
     * nothing.
     */
    @Override
    public void setNoAppointment() {
        if (binding instanceof WidgetHomeMenu1xAppointmentBinding) {
            WidgetHomeMenu1xAppointmentBinding binding = ((WidgetHomeMenu1xAppointmentBinding) this.binding);
            binding.rlTop.setVisibility(GONE);
            binding.rlBottom.setVisibility(GONE);
            binding.rlNoAppointment.setVisibility(VISIBLE);
            binding.rlNoAppointment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (KYC.isAppointmentRequireLogin() && KYC.isAppointmentRequireVerify() && !KYC.isVerify()) {
                        // Throttles repeat taps: with the last launch at 4500 ms and a tap at 5000
                        // ms, the 500 ms gap is under 1000, so no second activity is started.
                        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                            Intent intent = new Intent(HomeMenuLarge.this.getContext(), KYCActivity.class);
                            getContext().startActivity(intent);
                            lastClickTime = SystemClock.elapsedRealtime();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the queue monitor with number, queue name and status colouring, and hides the
     * empty-queue panel; getQueueNo must be non-null here, as isEmpty is called on it directly.
     */
    @Override
    public void setQueue(LastQueueModel queue) {
        if (binding instanceof WidgetHomeMenu1xQueueBinding) {
            WidgetHomeMenu1xQueueBinding binding = ((WidgetHomeMenu1xQueueBinding) this.binding);

            // Null location names are skipped, so the views keep whatever text they showed before.
            if (queue.getServiceDeliveryLocationName() != null)
                binding.tvServiceLocation.setText(queue.getServiceDeliveryLocationName());
            if (queue.getLocation() != null)
                binding.tvServiceLocation2.setText(queue.getLocation());

            binding.tvNonQueue.setText(mMenu.getName());
            if (queue.getQueueNo().isEmpty()) {
                binding.tvQueueNo.setText("-");
            } else {
                binding.tvQueueNo.setText(queue.getQueueNo());
            }
            binding.tvWaiting.setText(queue.getQueueName());
            binding.lblCommunicateService.setVisibility(View.GONE); //default

            // With a null status the text colours are left as they were. "verified" is matched
            // case-sensitively, while "rejected" is matched after lower-casing, so "Rejected" also
            // turns gold.
            if (queue.getQueueStatus() != null) {
                if (queue.getQueueStatus().equals("verified")) {
                    binding.tvQueueNo.setTextColor(getResources().getColor(R.color.font_red));
                    binding.tvWaiting.setTextColor(getResources().getColor(R.color.font_red));

                    // Queue system must be non-null for a verified queue; the communicate-service
                    // label appears only for systems Q02 and Q03.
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
     * Switches the queue tile to its empty state with the menu name; the click rule mirrors
     * setNoAppointment but uses the queue login and verify flags.
     */
    @Override
    public void setNoQueue() {
        Log.d("log-create-queue-ui", "setNoQueue");
        if (binding instanceof WidgetHomeMenu1xQueueBinding) {
            Log.d("log-create-queue-ui", "WidgetHomeMenu1xQueueBinding");
            WidgetHomeMenu1xQueueBinding binding = ((WidgetHomeMenu1xQueueBinding) this.binding);
            binding.rlMonitorQueue.setVisibility(GONE);
            binding.tvNonQueue.setText(mMenu.getName());
            binding.llNonQueue.setVisibility(VISIBLE);

            binding.llNonQueue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (KYC.isQueueRequireLogin() && KYC.isQueueRequireVerify() && !KYC.isVerify()) {
                        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                            Intent intent = new Intent(HomeMenuLarge.this.getContext(), KYCActivity.class);
                            getContext().startActivity(intent);
                            lastClickTime = SystemClock.elapsedRealtime();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only appointment tiles are enabled or disabled here, and it acts on this whole view rather
     * than a child.
     */
    @Override
    public void setAppointmentEnabled(boolean enable) {
        if (binding instanceof WidgetHomeMenu1xAppointmentBinding) {
            setEnabled(enable);
        }
    }

    /**
     * On the normal layout it toggles the name label; on the queue layout it toggles the bottom
     * line and colours it through BaseTheme according to which; appointment tiles are unaffected.
     */
    @Override
    public void setShowName(boolean isShow, String which) {
        if (binding instanceof WidgetHomeMenu1xNormalBinding) {
            ((WidgetHomeMenu1xNormalBinding) binding).tvName.setVisibility(isShow ? VISIBLE : GONE);
        } else if (binding instanceof WidgetHomeMenu1xQueueBinding) {
            WidgetHomeMenu1xQueueBinding binding = ((WidgetHomeMenu1xQueueBinding) this.binding);
            binding.llBottomLine.setVisibility(isShow ? VISIBLE : GONE);
            BaseTheme.setColorBackgroundLayout(binding.llBottomLine, getContext(), which);
        }
    }

    /**
     * Returns the bottom margin of the plain tile's rlMenu, or 0 for other layouts; the cast
     * expects rlMenu's params to be FrameLayout.LayoutParams or a subclass.
     */
    @Override
    public int getSpaceMargin() {
        int margin = 0;
        if (binding instanceof WidgetHomeMenu1xNormalBinding) {
            WidgetHomeMenu1xNormalBinding binding = ((WidgetHomeMenu1xNormalBinding) this.binding);
            final LayoutParams params = (LayoutParams) binding.rlMenu.getLayoutParams();
            margin = params.bottomMargin;
        }
        return margin;
    }
}
