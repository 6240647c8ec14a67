/*
 * Declares the typed handle for the medical welfares layout, exposing seven public final views:
 * two images, a page indicator, a ViewPager, a RelativeLayout, a LinearLayout and a remark text.
 * The protected constructor stores views resolved by the subclass, and the static factories either
 * inflate the welfares layout through ViewDataBinding.inflateInternal or wrap an existing tree
 * through ViewDataBinding.bind. Either way the library builds the concrete subclass for this
 * layout id; callers then attach an adapter or set content on the exposed views themselves.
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
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.welnozo.hosplatform.R;

public abstract class ActivityMedicalWelfaresBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMedicalInfo;

  @NonNull
  public final InkPageIndicator indicator;

  @NonNull
  public final RelativeLayout rlCashOnly;

  @NonNull
  public final TextView tvMedicalRemark;

  @NonNull
  public final ViewPager vpMedical;

  @NonNull
  public final LinearLayout wrapCashOnly;

  /**
   * Parameters arrive in alphabetical field order, which is what the subclass must match when it
   * casts its array slots.
   */
  protected ActivityMedicalWelfaresBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ImageView imgMedicalInfo, InkPageIndicator indicator, RelativeLayout rlCashOnly, TextView tvMedicalRemark, ViewPager vpMedical, LinearLayout wrapCashOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgMedicalInfo = imgMedicalInfo;
    this.indicator = indicator;
    this.rlCashOnly = rlCashOnly;
    this.tvMedicalRemark = tvMedicalRemark;
    this.vpMedical = vpMedical;
    this.wrapCashOnly = wrapCashOnly;
  }

  /**
   * Uses the default binding component; a non-null root provides layout parameters and, with
   * attachToRoot true, becomes the parent.
   */
  @NonNull
  public static ActivityMedicalWelfaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component, passed unchanged to inflateInternal together
   * with the welfares layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMedicalWelfaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicalWelfaresBinding>inflateInternal(inflater, R.layout.activity_medical_welfares, root, attachToRoot, component);
  }

  /**
   * Without a parent the inflated tree stays detached until the caller adds or sets it as content.
   */
  @NonNull
  public static ActivityMedicalWelfaresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicalWelfaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicalWelfaresBinding>inflateInternal(inflater, R.layout.activity_medical_welfares, null, false, component);
  }

  public static ActivityMedicalWelfaresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicalWelfaresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the library builds the binding it has registered for the welfares
    // layout id.
    return (ActivityMedicalWelfaresBinding)bind(component, view, R.layout.activity_medical_welfares);
  }
}
