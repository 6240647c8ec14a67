/*
 * Binds the appointment calendar screen by inflating its layout and resolving each required child
 * view once into final fields, so callers reach the views without repeated lookups. inflate hands
 * the new root to bind, which checks the views one by one and stops at the first missing id with
 * an exception naming that id. The root must be a ConstraintLayout and is exposed both through
 * getRoot and as the field main.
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

import com.google.android.material.appbar.AppBarLayout;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.custom.view.calendar.customviews.DateRangeCalendarView;

public final class ActivityAppointmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DateRangeCalendarView calendarView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linBehavioral;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvAppointment;

  @NonNull
  public final TextView tvTitle;

  private ActivityAppointmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DateRangeCalendarView calendarView,
      @NonNull ImageView imgBack, @NonNull LinearLayout linBehavioral,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvAppointment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.imgBack = imgBack;
    this.linBehavioral = linBehavioral;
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
  public static ActivityAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root by hand below. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_appointment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so breaking out of this block lets the code after it
    // report exactly which view was missing. Lookups run in the listed order, so only the first
    // missing view is named.
    missingId: {
      id = R.id.app_bar_layout;
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      DateRangeCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linBehavioral;
      LinearLayout linBehavioral = ViewBindings.findChildViewById(rootView, id);
      if (linBehavioral == null) {
        break missingId;
      }

      // The root itself serves as main, so it needs no lookup or null check; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_appointment;
      RecyclerView rvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAppointmentCalendarBinding((ConstraintLayout) rootView, appBarLayout,
          calendarView, imgBack, linBehavioral, main, rlHeader, rvAppointment, tvTitle);
    }
    // Turns the failing numeric id into its resource name, so the message points at the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
