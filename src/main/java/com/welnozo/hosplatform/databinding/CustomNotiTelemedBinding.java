/*
 * Holds typed references to the views of the custom_noti_telemed layout, a swipeable notification
 * row with a title, a time, a text line and a bottom payment area. The inflate overloads inflate
 * that layout and return the binding the data binding library makes for it, and the bind overloads
 * attach one to a tree that was already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Unlike the queue row, the root view has no public field
 * here and is reached through getRoot().
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.custom.view.SwipeRevealLayout;

/**
 * Abstract; the concrete subclass fills the fields from its slot lookup.
 */
public abstract class CustomNotiTelemedBinding extends ViewDataBinding {
  /**
   * A FrameLayout here, not a TextView as in the queue row, so code shared between the two rows
   * cannot treat btnDelete as the same type.
   */
  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final LinearLayout cell;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final LinearLayout llBottomPayment;

  @NonNull
  public final RelativeLayout rlNotificationItem;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwipeRevealLayout swpNoti;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the ten views in parameter order; the subclass passes 0 for _localFieldCount because
   * no fields are observed.
   */
  protected CustomNotiTelemedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnDelete, LinearLayout cell, ImageView imgNew, LinearLayout llBottomPayment,
      RelativeLayout rlNotificationItem, RelativeLayout rlTop, SwipeRevealLayout swpNoti,
      TextView tvText, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cell = cell;
    this.imgNew = imgNew;
    this.llBottomPayment = llBottomPayment;
    this.rlNotificationItem = rlNotificationItem;
    this.rlTop = rlTop;
    this.swpNoti = swpNoti;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters; the caller adds the
   * view.
   */
  @NonNull
  public static CustomNotiTelemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiTelemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_noti_telemed and casts the generic binding result to this type.
    return (CustomNotiTelemedBinding)ViewDataBinding.<CustomNotiTelemedBinding>inflateInternal(inflater, R.layout.custom_noti_telemed, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotiTelemedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiTelemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomNotiTelemedBinding)ViewDataBinding.<CustomNotiTelemedBinding>inflateInternal(inflater, R.layout.custom_noti_telemed, null, false, component);
  }

  /**
   * For a tree already inflated from custom_noti_telemed; a binding already stored on the root is
   * returned as is.
   */
  public static CustomNotiTelemedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotiTelemedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id resolves to this binding type.
    return (CustomNotiTelemedBinding)bind(component, view, R.layout.custom_noti_telemed);
  }
}
