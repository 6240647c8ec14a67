/*
 * Exposes thirteen views of item_queue as public final fields: one ImageView, one LinearLayout,
 * one RelativeLayout and ten TextViews. Static factories inflate that layout or attach to an
 * existing view. Every inflate overload reaches inflateInternal with the item_queue id, and both
 * bind overloads pass through ViewDataBinding.bind. Forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor parameters follow field declaration
 * order, which differs from the order views are found in the layout.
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

public abstract class ItemQueueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheckInQueue;

  @NonNull
  public final TextView lblCurrentQueueNo;

  @NonNull
  public final TextView lblQueueNo;

  @NonNull
  public final TextView lblWaiting;

  @NonNull
  public final LinearLayout llBottomQueue;

  @NonNull
  public final RelativeLayout rlTopQueue;

  @NonNull
  public final TextView tvCurrentQueueNo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvQLastUpdate;

  @NonNull
  public final TextView tvQueueNo;

  @NonNull
  public final TextView tvTitleQueue;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Subclasses must pass views in exactly this parameter order. For example, imgCheckInQueue comes
   * first even though its lookup slot is 4. _localFieldCount is the number of observed fields, 0
   * in the implementation.
   */
  protected ItemQueueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCheckInQueue, TextView lblCurrentQueueNo, TextView lblQueueNo, TextView lblWaiting, LinearLayout llBottomQueue, RelativeLayout rlTopQueue, TextView tvCurrentQueueNo, TextView tvDesc, TextView tvDoctor, TextView tvQLastUpdate, TextView tvQueueNo, TextView tvTitleQueue, TextView tvWaiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheckInQueue = imgCheckInQueue;
    this.lblCurrentQueueNo = lblCurrentQueueNo;
    this.lblQueueNo = lblQueueNo;
    this.lblWaiting = lblWaiting;
    this.llBottomQueue = llBottomQueue;
    this.rlTopQueue = rlTopQueue;
    this.tvCurrentQueueNo = tvCurrentQueueNo;
    this.tvDesc = tvDesc;
    this.tvDoctor = tvDoctor;
    this.tvQLastUpdate = tvQLastUpdate;
    this.tvQueueNo = tvQueueNo;
    this.tvTitleQueue = tvTitleQueue;
    this.tvWaiting = tvWaiting;
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout parameters; with true, the view is added to
    // it.
    return ViewDataBinding.<ItemQueueBinding>inflateInternal(inflater, R.layout.item_queue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout standalone.
    return ViewDataBinding.<ItemQueueBinding>inflateInternal(inflater, R.layout.item_queue, null, false, component);
  }

  public static ItemQueueBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_queue, since the library builds the binding from
    // that layout id.
    return (ItemQueueBinding)bind(component, view, R.layout.item_queue);
  }
}
