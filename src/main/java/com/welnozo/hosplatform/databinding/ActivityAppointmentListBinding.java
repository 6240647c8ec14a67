/*
 * Binds the appointment list screen: inflate builds the layout and hands its root to bind, which
 * resolves six required children in order and fails with the resource name of the first missing
 * id. The root must be a ConstraintLayout and is kept both as rootView and as main, so the two
 * fields always point at one object.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityAppointmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id activity_appointment_list; it is a LinearLayout inside the root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout activityAppointmentList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Looked up by the id rvAppointment, whereas the calendar screen's list uses rv_appointment, so
   * the two layouts' ids cannot be swapped.
   */
  @NonNull
  public final RecyclerView rvAppointment;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must follow the field order, and both ImageViews share a type, so swapping imgBack
   * and imgCalendar would still compile.
   */
  private ActivityAppointmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityAppointmentList, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalendar, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvAppointment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityAppointmentList = activityAppointmentList;
    this.imgBack = imgBack;
    this.imgCalendar = imgCalendar;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rvAppointment = rvAppointment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand below; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id for the
    // exception after the block.
    missingId: {
      id = R.id.activity_appointment_list;
      LinearLayout activityAppointmentList = ViewBindings.findChildViewById(rootView, id);
      if (activityAppointmentList == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      // The root serves as main without a lookup, and a root of another class throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvAppointment;
      RecyclerView rvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAppointmentListBinding((ConstraintLayout) rootView,
          activityAppointmentList, imgBack, imgCalendar, main, rlHeader, rvAppointment, tvTitle);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
