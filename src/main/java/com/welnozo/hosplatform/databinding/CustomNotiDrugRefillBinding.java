/*
 * Gives typed access to eight views of the custom_noti_drug_refill layout, including a
 * SwipeRevealLayout and a delete button, so callers do not need findViewById. Every inflate
 * overload ends in inflateInternal with that one layout id, and the bind overloads wrap a view
 * that has already been inflated. The overloads without a component pass DataBindingUtil's default
 * component instead. The final fields are set once, in the protected constructor, by a subclass
 * that has already located each view in the tree.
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

public abstract class CustomNotiDrugRefillBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  /**
   * The layout's root view, not a child; the Impl subclass fills it from bindings slot 0, the slot
   * mapBindings reserves for the root.
   */
  @NonNull
  public final RelativeLayout customNotiDrugRefill;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final RelativeLayout rlNotificationItem;

  @NonNull
  public final SwipeRevealLayout swpNoti;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the Impl passes
   * 0. The view arguments are positional and three share the type TextView, so swapping two of
   * them in a call still compiles but binds the wrong view.
   */
  protected CustomNotiDrugRefillBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, RelativeLayout customNotiDrugRefill, ImageView imgNew, RelativeLayout rlNotificationItem, SwipeRevealLayout swpNoti, TextView tvDetail, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.customNotiDrugRefill = customNotiDrugRefill;
    this.imgNew = imgNew;
    this.rlNotificationItem = rlNotificationItem;
    this.swpNoti = swpNoti;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomNotiDrugRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered app-wide, or null when none
    // was, and that value is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiDrugRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, root supplies the layout params; when attachToRoot is true the
    // inflated tree is also added to root, so root must not be null in that case.
    return ViewDataBinding.<CustomNotiDrugRefillBinding>inflateInternal(inflater, R.layout.custom_noti_drug_refill, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotiDrugRefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiDrugRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container until the caller adds the view somewhere.
    return ViewDataBinding.<CustomNotiDrugRefillBinding>inflateInternal(inflater, R.layout.custom_noti_drug_refill, null, false, component);
  }

  public static CustomNotiDrugRefillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotiDrugRefillBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from custom_noti_drug_refill. The cast assumes that the binding the
    // library returns for that layout id is this type.
    return (CustomNotiDrugRefillBinding)bind(component, view, R.layout.custom_noti_drug_refill);
  }
}
