/*
 * Declares the typed view fields for the general personal notification item layout and the static
 * ways to obtain them. Every inflate overload ends in inflateInternal with
 * R.layout.custom_general_personal_noti_item, and every bind overload ends in the parent bind with
 * that same id. These methods only fill in defaults: the component from DataBindingUtil, and no
 * parent with no attachment when none is given.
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

/**
 * Views are exposed as public final fields, assigned once in the constructor and never reassigned.
 */
public abstract class CustomGeneralPersonalNotiItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RelativeLayout customGeneralPersonalNotiItem;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ImageView imgPersonal;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeRevealLayout swpNoti;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nine views arrive by position. Swapping two arguments of the same type, such as the
   * ImageViews imgNew and imgPersonal, would still compile but would wire the wrong view to each
   * field.
   */
  protected CustomGeneralPersonalNotiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, RelativeLayout customGeneralPersonalNotiItem, ImageView imgNew, ImageView imgPersonal, RelativeLayout rlItem, SwipeRevealLayout swpNoti, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.customGeneralPersonalNotiItem = customGeneralPersonalNotiItem;
    this.imgNew = imgNew;
    this.imgPersonal = imgPersonal;
    this.rlItem = rlItem;
    this.swpNoti = swpNoti;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomGeneralPersonalNotiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGeneralPersonalNotiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomGeneralPersonalNotiItemBinding>inflateInternal(inflater, R.layout.custom_general_personal_noti_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGeneralPersonalNotiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGeneralPersonalNotiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CustomGeneralPersonalNotiItemBinding>inflateInternal(inflater, R.layout.custom_general_personal_noti_item, null, false, component);
  }

  public static CustomGeneralPersonalNotiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomGeneralPersonalNotiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is looked up by this layout id, and the result is cast to this type.
    return (CustomGeneralPersonalNotiItemBinding)bind(component, view, R.layout.custom_general_personal_noti_item);
  }
}
