/*
 * Gives typed access to twelve child views of the custom_noti_payment layout. These include a
 * delete TextView, two LinearLayout sections (llBottomPayment and llBottomPaymentFail) and eight
 * TextViews. The inflate overloads route the layout id through inflateInternal, while the bind
 * overloads wrap an existing view. The subclass sets every field once, through the protected
 * constructor.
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

public abstract class CustomNotiPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView imgNew;

  /**
   * This section and llBottomPaymentFail below are both plain LinearLayouts; nothing here sets
   * their visibility.
   */
  @NonNull
  public final LinearLayout llBottomPayment;

  @NonNull
  public final LinearLayout llBottomPaymentFail;

  @NonNull
  public final RelativeLayout rlNotificationItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPaymentFail;

  @NonNull
  public final TextView tvReceiptDetail;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvShowReceipt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve positional view arguments, nine of them TextView, so the order the Impl uses must match
   * this list. A swap among the TextViews compiles but binds the wrong view.
   */
  protected CustomNotiPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, ImageView imgNew, LinearLayout llBottomPayment, LinearLayout llBottomPaymentFail, RelativeLayout rlNotificationItem, TextView tvAmount, TextView tvPaymentFail, TextView tvReceiptDetail, TextView tvRightDesc, TextView tvShowReceipt, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.imgNew = imgNew;
    this.llBottomPayment = llBottomPayment;
    this.llBottomPaymentFail = llBottomPaymentFail;
    this.rlNotificationItem = rlNotificationItem;
    this.tvAmount = tvAmount;
    this.tvPaymentFail = tvPaymentFail;
    this.tvReceiptDetail = tvReceiptDetail;
    this.tvRightDesc = tvRightDesc;
    this.tvShowReceipt = tvShowReceipt;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomNotiPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must not be null; with false, root only shapes layout params.
    return ViewDataBinding.<CustomNotiPaymentBinding>inflateInternal(inflater, R.layout.custom_noti_payment, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotiPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotiPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the view to a container.
    return ViewDataBinding.<CustomNotiPaymentBinding>inflateInternal(inflater, R.layout.custom_noti_payment, null, false, component);
  }

  public static CustomNotiPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotiPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_noti_payment and that the library returns
    // this binding type for it.
    return (CustomNotiPaymentBinding)bind(component, view, R.layout.custom_noti_payment);
  }
}
