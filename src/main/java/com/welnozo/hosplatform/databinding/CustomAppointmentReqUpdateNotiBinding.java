/*
 * Declares the typed view fields for the appointment request-update notification layout and the
 * static ways to obtain them. Every inflate overload ends in inflateInternal with
 * R.layout.custom_appointment_req_update_noti, and every bind overload ends in the parent bind
 * with the same layout id. The concrete object therefore comes from the library's layout lookup,
 * not from this class. Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.custom.view.SwipeRevealLayout;

/**
 * Each view is a public final field that the constructor assigns once.
 */
public abstract class CustomAppointmentReqUpdateNotiBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RelativeLayout customAppointmentReqUpdateNoti;

  @NonNull
  public final ImageView imgAppointment;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeRevealLayout swpNoti;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses supply each view already found in the inflated tree; _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected CustomAppointmentReqUpdateNotiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, RelativeLayout customAppointmentReqUpdateNoti, ImageView imgAppointment, ImageView imgNew, RelativeLayout rlItem, SwipeRevealLayout swpNoti, TextView tvContent, TextView tvDateTime, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.customAppointmentReqUpdateNoti = customAppointmentReqUpdateNoti;
    this.imgAppointment = imgAppointment;
    this.imgNew = imgNew;
    this.rlItem = rlItem;
    this.swpNoti = swpNoti;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards to the component-taking overload with the default component; attachToRoot is passed
   * on unchanged to inflateInternal.
   */
  @NonNull
  public static CustomAppointmentReqUpdateNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAppointmentReqUpdateNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAppointmentReqUpdateNotiBinding>inflateInternal(inflater, R.layout.custom_appointment_req_update_noti, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAppointmentReqUpdateNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAppointmentReqUpdateNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<CustomAppointmentReqUpdateNotiBinding>inflateInternal(inflater, R.layout.custom_appointment_req_update_noti, null, false, component);
  }

  public static CustomAppointmentReqUpdateNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAppointmentReqUpdateNotiBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // custom_appointment_req_update_noti.
    return (CustomAppointmentReqUpdateNotiBinding)bind(component, view, R.layout.custom_appointment_req_update_noti);
  }
}
