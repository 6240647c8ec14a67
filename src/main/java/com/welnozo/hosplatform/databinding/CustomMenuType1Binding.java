/*
 * Declares the eleven view fields of the custom_menu_type_1 layout and the factory methods that
 * inflate or bind it. The layout's root is itself public, as customMenuType1, so callers reach it
 * like any other view. Each inflate path ends in ViewDataBinding.inflateInternal with this layout
 * id, and each bind path ends in ViewDataBinding.bind; the library uses that id to pick the
 * concrete implementation. The overloads without a component argument use DataBindingUtil's
 * default component.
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

public abstract class CustomMenuType1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout customMenuType1;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNoAppointment;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAppointmentTitle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters run alphabetically after the three base arguments. Callers must keep this
   * order, because the four RelativeLayout, two ImageView and five TextView slots could be swapped
   * among themselves without a type error.
   */
  protected CustomMenuType1Binding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout customMenuType1, ImageView imgBackground, ImageView imgClock, RelativeLayout rlBottom, RelativeLayout rlNoAppointment, RelativeLayout rlTop, TextView tvAppointmentTitle, TextView tvDay, TextView tvLocationAddress, TextView tvMonthYear, TextView tvTime) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.customMenuType1 = customMenuType1;
    this.imgBackground = imgBackground;
    this.imgClock = imgClock;
    this.rlBottom = rlBottom;
    this.rlNoAppointment = rlNoAppointment;
    this.rlTop = rlTop;
    this.tvAppointmentTitle = tvAppointmentTitle;
    this.tvDay = tvDay;
    this.tvLocationAddress = tvLocationAddress;
    this.tvMonthYear = tvMonthYear;
    this.tvTime = tvTime;
  }

  @NonNull
  public static CustomMenuType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMenuType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated view and, when attachToRoot is true, also receives
    // it as a child.
    return ViewDataBinding.<CustomMenuType1Binding>inflateInternal(inflater, R.layout.custom_menu_type_1, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMenuType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMenuType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with no parent against which the root's layout attributes
    // could be resolved.
    return ViewDataBinding.<CustomMenuType1Binding>inflateInternal(inflater, R.layout.custom_menu_type_1, null, false, component);
  }

  public static CustomMenuType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMenuType1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose among the implementations for this layout. The cast
    // narrows the base type that bind returns.
    return (CustomMenuType1Binding)bind(component, view, R.layout.custom_menu_type_1);
  }
}
