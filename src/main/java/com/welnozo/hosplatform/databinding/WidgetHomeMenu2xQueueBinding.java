/*
 * Exposes eleven views of the widget_home_menu_2x_queue layout as final fields and provides static
 * inflate and bind entry points. The three-argument and one-argument inflate overloads add
 * DataBindingUtil.getDefaultComponent() and defer to deprecated overloads that call
 * inflateInternal with this layout id. bind does the same for a view that is already inflated and
 * casts the returned binding. The constructor assigns every field once from the arguments a
 * subclass passes, so the argument order must match the parameter list.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class WidgetHomeMenu2xQueueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQueueBackground;

  @NonNull
  public final TextView lblCommunicateService;

  @NonNull
  public final LinearLayout llBottomLine;

  @NonNull
  public final LinearLayout llNonQueue;

  @NonNull
  public final RelativeLayout rlMonitorQueue;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvNonQueue;

  @NonNull
  public final TextView tvQueueNo;

  @NonNull
  public final TextView tvServiceLocation;

  @NonNull
  public final TextView tvServiceLocation2;

  @NonNull
  public final TextView tvWaiting;

  /**
   * The root is passed only to super and none of these eleven fields holds it. _localFieldCount
   * sets how many observed fields the base class tracks.
   */
  protected WidgetHomeMenu2xQueueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgQueueBackground, TextView lblCommunicateService, LinearLayout llBottomLine, LinearLayout llNonQueue, RelativeLayout rlMonitorQueue, TextView tvMenuName, TextView tvNonQueue, TextView tvQueueNo, TextView tvServiceLocation, TextView tvServiceLocation2, TextView tvWaiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQueueBackground = imgQueueBackground;
    this.lblCommunicateService = lblCommunicateService;
    this.llBottomLine = llBottomLine;
    this.llNonQueue = llNonQueue;
    this.rlMonitorQueue = rlMonitorQueue;
    this.tvMenuName = tvMenuName;
    this.tvNonQueue = tvNonQueue;
    this.tvQueueNo = tvQueueNo;
    this.tvServiceLocation = tvServiceLocation;
    this.tvServiceLocation2 = tvServiceLocation2;
    this.tvWaiting = tvWaiting;
  }

  @NonNull
  public static WidgetHomeMenu2xQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeMenu2xQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetHomeMenu2xQueueBinding>inflateInternal(inflater, R.layout.widget_home_menu_2x_queue, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetHomeMenu2xQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeMenu2xQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the tree detached for the caller to place.
    return ViewDataBinding.<WidgetHomeMenu2xQueueBinding>inflateInternal(inflater, R.layout.widget_home_menu_2x_queue, null, false, component);
  }

  public static WidgetHomeMenu2xQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHomeMenu2xQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by this layout id and casts the result to this type.
    return (WidgetHomeMenu2xQueueBinding)bind(component, view, R.layout.widget_home_menu_2x_queue);
  }
}
