/*
 * Holds typed references to the views of the custom_noti_queue layout, a swipeable row showing
 * queue details, and gives static ways to get a binding for it. The inflate overloads build the
 * view tree from that layout and return the binding the data binding library makes for it. The
 * bind overloads attach a binding to a tree that was already inflated. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the overload that takes one. Every
 * field is final and set once in the constructor, which the concrete subclass calls with views it
 * has already looked up.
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
import com.welnozo.hosplatform.custom.view.SwipeRevealLayout;

/**
 * Abstract, so instances come from the library's inflate and bind paths, which produce the
 * concrete subclass that fills these fields.
 */
public abstract class CustomNotiQueueBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  /**
   * The root view of the row; the subclass passes the view in binding slot 0 here.
   */
  @NonNull
  public final RelativeLayout customNotiQueue;

  @NonNull
  public final ImageView imgCircleMarker;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final TextView lblCurrentQueueNo;

  @NonNull
  public final TextView lblQueueNo;

  @NonNull
  public final TextView lblWaiting;

  @NonNull
  public final LinearLayout llBottomQueue;

  @NonNull
  public final LinearLayout llBottomQueueFail;

  @NonNull
  public final LinearLayout llQueueLocation;

  @NonNull
  public final RelativeLayout rlMarker;

  @NonNull
  public final RelativeLayout rlNotificationItem;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwipeRevealLayout swpNoti;

  @NonNull
  public final TextView tvCurrentQueueNo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQueueFail;

  @NonNull
  public final TextView tvQueueNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Stores each view in the field of the same name, in parameter order. _localFieldCount is how
   * many observable fields the base class tracks, and the subclass passes 0 because nothing is
   * observed.
   */
  protected CustomNotiQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, RelativeLayout customNotiQueue, ImageView imgCircleMarker,
      ImageView imgMarker, ImageView imgNew, TextView lblCurrentQueueNo, TextView lblQueueNo,
      TextView lblWaiting, LinearLayout llBottomQueue, LinearLayout llBottomQueueFail,
      LinearLayout llQueueLocation, RelativeLayout rlMarker, RelativeLayout rlNotificationItem,
      RelativeLayout rlTop, SwipeRevealLayout swpNoti, TextView tvCurrentQueueNo,
      TextView tvLocation, TextView tvQueueFail, TextView tvQueueNo, TextView tvTime,
      TextView tvTitle, TextView tvWaiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.customNotiQueue = customNotiQueue;
    this.imgCircleMarker = imgCircleMarker;
    this.imgMarker = imgMarker;
    this.imgNew = imgNew;
    this.lblCurrentQueueNo = lblCurrentQueueNo;
    this.lblQueueNo = lblQueueNo;
    this.lblWaiting = lblWaiting;
    this.llBottomQueue = llBottomQueue;
    this.llBottomQueueFail = llBottomQueueFail;
    this.llQueueLocation = llQueueLocation;
    this.rlMarker = rlMarker;
    this.rlNotificationItem = rlNotificationItem;
    this.rlTop = rlTop;
    this.swpNoti = swpNoti;
    this.tvCurrentQueueNo = tvCurrentQueueNo;
    this.tvLocation = tvLocation;
    this.tvQueueFail = tvQueueFail;
    this.tvQueueNo = tvQueueNo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWaiting = tvWaiting;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters, and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static CustomNotiQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_noti_queue and returns the binding for it; the cast
    // narrows the generic result to this type.
    return (CustomNotiQueueBinding)ViewDataBinding.<CustomNotiQueueBinding>inflateInternal(inflater, R.layout.custom_noti_queue, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotiQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (CustomNotiQueueBinding)ViewDataBinding.<CustomNotiQueueBinding>inflateInternal(inflater, R.layout.custom_noti_queue, null, false, component);
  }

  /**
   * Use on a view tree already inflated from custom_noti_queue; if a binding is already stored on
   * the root it is returned instead of a new one.
   */
  public static CustomNotiQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotiQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding for this layout id; the cast is valid only because
    // that layout id maps to this type.
    return (CustomNotiQueueBinding)bind(component, view, R.layout.custom_noti_queue);
  }
}
