/*
 * Exposes the four child views of the custom_noti_checkin_fail layout as public final fields set
 * by the constructor: three TextViews and one ImageView. The inflate overloads create that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones that take
 * it.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class CustomNotiCheckinFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkinFailBody;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in field-name order (body, image, time, title), and subclasses pass their
   * mapped views in this order.
   */
  protected CustomNotiCheckinFailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView checkinFailBody, ImageView imgNew, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkinFailBody = checkinFailBody;
    this.imgNew = imgNew;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomNotiCheckinFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiCheckinFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<CustomNotiCheckinFailBinding>inflateInternal(inflater, R.layout.custom_noti_checkin_fail, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotiCheckinFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiCheckinFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached and without parent layout params.
    return ViewDataBinding.<CustomNotiCheckinFailBinding>inflateInternal(inflater, R.layout.custom_noti_checkin_fail, null, false, component);
  }

  public static CustomNotiCheckinFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotiCheckinFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_noti_checkin_fail.
    return (CustomNotiCheckinFailBinding)bind(component, view, R.layout.custom_noti_checkin_fail);
  }
}
