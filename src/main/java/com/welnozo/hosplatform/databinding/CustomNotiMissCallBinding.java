/*
 * Gives typed access to six child views of the custom_noti_miss_call layout: a FrameLayout delete
 * button, an ImageView, a RelativeLayout and three TextViews. The inflate overloads resolve that
 * layout id through inflateInternal, and the bind overloads wrap a view that already exists.
 * Unlike the drug-refill binding, no public field holds the root; getRoot gives access to it.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class CustomNotiMissCallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final RelativeLayout rlNotificationItem;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The Impl subclass passes 0 for _localFieldCount and gives the views in exactly this order.
   * tvText, tvTime and tvTitle are all TextViews, so a swapped argument would compile without
   * complaint.
   */
  protected CustomNotiMissCallBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout btnDelete, ImageView imgNew, RelativeLayout rlNotificationItem, TextView tvText, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.imgNew = imgNew;
    this.rlNotificationItem = rlNotificationItem;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomNotiMissCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiMissCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null because the inflated tree is added to it;
    // when it is false, root only supplies layout params.
    return ViewDataBinding.<CustomNotiMissCallBinding>inflateInternal(inflater, R.layout.custom_noti_miss_call, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotiMissCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiMissCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<CustomNotiMissCallBinding>inflateInternal(inflater, R.layout.custom_noti_miss_call, null, false, component);
  }

  public static CustomNotiMissCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotiMissCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from custom_noti_miss_call; the cast depends on the library
    // returning this binding type for that layout id.
    return (CustomNotiMissCallBinding)bind(component, view, R.layout.custom_noti_miss_call);
  }
}
