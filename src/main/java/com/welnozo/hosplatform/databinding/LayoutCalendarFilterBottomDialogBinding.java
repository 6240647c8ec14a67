/*
 * Declares the typed view fields of the calendar filter bottom-dialog layout and the static entry
 * points that create or attach a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_calendar_filter_bottom_dialog. The
 * non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * component-taking ones. The four fields are final and set once by the protected constructor,
 * which LayoutCalendarFilterBottomDialogBindingImpl calls with views taken from the mapped layout.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class LayoutCalendarFilterBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIpd;

  @NonNull
  public final TextView tvOpd;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * LayoutCalendarFilterBottomDialogBindingImpl passes 0.
   */
  protected LayoutCalendarFilterBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvIpd, TextView tvOpd, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvIpd = tvIpd;
    this.tvOpd = tvOpd;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static LayoutCalendarFilterBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCalendarFilterBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; either way the returned
    // binding belongs to the layout's own root view.
    return ViewDataBinding.<LayoutCalendarFilterBottomDialogBinding>inflateInternal(inflater, R.layout.layout_calendar_filter_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCalendarFilterBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCalendarFilterBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root comes back detached with default layout params, and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutCalendarFilterBottomDialogBinding>inflateInternal(inflater, R.layout.layout_calendar_filter_bottom_dialog, null, false, component);
  }

  public static LayoutCalendarFilterBottomDialogBinding bind(@NonNull View view) {
    // Uses the default component so callers need not pass one; the result is the binding for the
    // layout view passed in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCalendarFilterBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCalendarFilterBottomDialogBinding)bind(component, view, R.layout.layout_calendar_filter_bottom_dialog);
  }
}
