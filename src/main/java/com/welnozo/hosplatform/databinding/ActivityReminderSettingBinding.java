/*
 * Binds the reminder settings layout: back icon, header and a RecyclerView of reminder choices,
 * with the root as main. Both inflate paths finish in bind. bind looks up the three children in
 * order and builds the holder only when all are present; otherwise it throws, naming the missing
 * id.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityReminderSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id imgBack, not the img_back id used by the other screens here, so the layout
   * must use that exact id.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * RecyclerView of reminder choices. Its contents are supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvReminderSelection;

  private ActivityReminderSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvReminderSelection) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rvReminderSelection = rvReminderSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separated from inflating so the root is returned rather than the parent. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_reminder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderSettingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run imgBack, rl_header, rvReminderSelection. id always ends at the last attempted
    // lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Cast rather than lookup. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvReminderSelection;
      RecyclerView rvReminderSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvReminderSelection == null) {
        break missingId;
      }

      return new ActivityReminderSettingBinding((ConstraintLayout) rootView, imgBack, main, rlHeader, rvReminderSelection);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
