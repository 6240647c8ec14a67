/*
 * Declares the data-binding holder for the custom_appointment_noti layout, with twenty view
 * references including a SwipeRevealLayout. Unlike the plain view bindings, it extends
 * ViewDataBinding and is abstract. Every inflate and bind overload hands the layout ID to the
 * data-binding library, which creates the concrete instance and fills these fields through the
 * protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones called with that
 * default.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.custom.view.SwipeRevealLayout;

public abstract class CustomAppointmentNotiBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RelativeLayout customNotiAppointment;

  @NonNull
  public final ImageView imgAppointment;

  @NonNull
  public final AppCompatImageView imgNew;

  @NonNull
  public final TextView lblClinicCode;

  @NonNull
  public final LinearLayout llAppointmentData;

  @NonNull
  public final LinearLayout llAppointmentDataEnd;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlNotificationItem;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwipeRevealLayout swpNoti;

  @NonNull
  public final TextView tvClinicCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected and taking every view as an argument, so only a subclass can build an instance.
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and the view
   * fields are set afterwards.
   */
  protected CustomAppointmentNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, RelativeLayout customNotiAppointment, ImageView imgAppointment,
      AppCompatImageView imgNew, TextView lblClinicCode, LinearLayout llAppointmentData,
      LinearLayout llAppointmentDataEnd, LinearLayout llImg, RelativeLayout rlItem,
      RelativeLayout rlNotificationItem, RelativeLayout rlTop, SwipeRevealLayout swpNoti,
      TextView tvClinicCode, TextView tvContent, TextView tvDateTime, TextView tvLocation,
      TextView tvStatus, TextView tvTag, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.customNotiAppointment = customNotiAppointment;
    this.imgAppointment = imgAppointment;
    this.imgNew = imgNew;
    this.lblClinicCode = lblClinicCode;
    this.llAppointmentData = llAppointmentData;
    this.llAppointmentDataEnd = llAppointmentDataEnd;
    this.llImg = llImg;
    this.rlItem = rlItem;
    this.rlNotificationItem = rlNotificationItem;
    this.rlTop = rlTop;
    this.swpNoti = swpNoti;
    this.tvClinicCode = tvClinicCode;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomAppointmentNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAppointmentNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Relies on the generic return type of inflateInternal to produce CustomAppointmentNotiBinding
    // without an explicit cast; the layout ID determines which binding is created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_appointment_noti, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAppointmentNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAppointmentNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent path uses a null root and false attachment, so the result is detached and its
    // root view gets no parent-derived layout parameters.
    return ViewDataBinding.<CustomAppointmentNotiBinding>inflateInternal(inflater, R.layout.custom_appointment_noti, null, false, component);
  }

  public static CustomAppointmentNotiBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAppointmentNotiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns a general ViewDataBinding for the given layout ID, hence the
    // cast back to this type.
    return (CustomAppointmentNotiBinding)bind(component, view, R.layout.custom_appointment_noti);
  }
}
