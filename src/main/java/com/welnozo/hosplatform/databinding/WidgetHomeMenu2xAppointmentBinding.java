/*
 * Holds typed references to twenty-five views of the widget_home_menu_2x_appointment layout,
 * including its root, together with static factories that inflate the layout or attach to an
 * inflated copy. The fields are final and public, so other code reads views through them and never
 * looks them up by id. The factory overloads without a component argument supply DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads give
 * R.layout.widget_home_menu_2x_appointment to ViewDataBinding, which returns the binding for the
 * tree.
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

public abstract class WidgetHomeMenu2xAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout customMenuType1;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCircleMarker;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgMenuIcon;

  @NonNull
  public final ImageView imgMenuIcon2;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCustomAppointment;

  @NonNull
  public final RelativeLayout rlDateTime;

  @NonNull
  public final RelativeLayout rlMarker;

  @NonNull
  public final RelativeLayout rlNoAppointment;

  @NonNull
  public final RelativeLayout rlNoneBottom;

  @NonNull
  public final RelativeLayout rlNoneTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView textday;

  @NonNull
  public final TextView tvAppointmentTitle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvNoneAppointment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeName2;

  /**
   * Parameters are in alphabetical field order; several neighbours share a type (six ImageViews
   * after the root, eight RelativeLayouts, ten TextViews), so a swapped pair would compile and
   * bind the wrong view.
   */
  protected WidgetHomeMenu2xAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout customMenuType1, ImageView imgBackground, ImageView imgCircleMarker, ImageView imgClock, ImageView imgMarker, ImageView imgMenuIcon, ImageView imgMenuIcon2, RelativeLayout rlBottom, RelativeLayout rlCustomAppointment, RelativeLayout rlDateTime, RelativeLayout rlMarker, RelativeLayout rlNoAppointment, RelativeLayout rlNoneBottom, RelativeLayout rlNoneTop, RelativeLayout rlTop, TextView textday, TextView tvAppointmentTitle, TextView tvDay, TextView tvHead, TextView tvLocationAddress, TextView tvMonthYear, TextView tvNoneAppointment, TextView tvTime, TextView tvTypeName, TextView tvTypeName2) {
    // Only the binding component, root and observed-field count go to the base class; the views
    // stay in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.customMenuType1 = customMenuType1;
    this.imgBackground = imgBackground;
    this.imgCircleMarker = imgCircleMarker;
    this.imgClock = imgClock;
    this.imgMarker = imgMarker;
    this.imgMenuIcon = imgMenuIcon;
    this.imgMenuIcon2 = imgMenuIcon2;
    this.rlBottom = rlBottom;
    this.rlCustomAppointment = rlCustomAppointment;
    this.rlDateTime = rlDateTime;
    this.rlMarker = rlMarker;
    this.rlNoAppointment = rlNoAppointment;
    this.rlNoneBottom = rlNoneBottom;
    this.rlNoneTop = rlNoneTop;
    this.rlTop = rlTop;
    this.textday = textday;
    this.tvAppointmentTitle = tvAppointmentTitle;
    this.tvDay = tvDay;
    this.tvHead = tvHead;
    this.tvLocationAddress = tvLocationAddress;
    this.tvMonthYear = tvMonthYear;
    this.tvNoneAppointment = tvNoneAppointment;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
    this.tvTypeName2 = tvTypeName2;
  }

  @NonNull
  public static WidgetHomeMenu2xAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeMenu2xAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only if attachToRoot is true, and returns the binding built
    // for the new tree.
    return ViewDataBinding.<WidgetHomeMenu2xAppointmentBinding>inflateInternal(inflater, R.layout.widget_home_menu_2x_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetHomeMenu2xAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeMenu2xAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates detached, so the root's layout params are not applied
    // against a parent.
    return ViewDataBinding.<WidgetHomeMenu2xAppointmentBinding>inflateInternal(inflater, R.layout.widget_home_menu_2x_appointment, null, false, component);
  }

  public static WidgetHomeMenu2xAppointmentBinding bind(@NonNull View view) {
    // For views inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHomeMenu2xAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by widget_home_menu_2x_appointment and cast to this type, so view must
    // be that layout's root.
    return (WidgetHomeMenu2xAppointmentBinding)bind(component, view, R.layout.widget_home_menu_2x_appointment);
  }
}
