/*
 * Declares the six TextView fields of the custom_medical_card layout and the static entry points
 * that create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id. The bind overloads go through ViewDataBinding.bind. The overloads without a
 * component argument fill in DataBindingUtil's default component. Subclasses supply the views
 * through the protected constructor, which only stores them.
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

public abstract class CustomMedicalCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExpireMedicalRight;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvMedicalDepartmentName;

  @NonNull
  public final TextView tvMedicalDetail;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvTitleMedicalRight;

  /**
   * The views arrive in alphabetical field order, not layout order. Subclasses must keep exactly
   * this order, because all six share one type and a swap would still compile.
   */
  protected CustomMedicalCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvExpireMedicalRight, TextView tvHospitalName, TextView tvMedicalDepartmentName, TextView tvMedicalDetail, TextView tvOwnerName, TextView tvTitleMedicalRight) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpireMedicalRight = tvExpireMedicalRight;
    this.tvHospitalName = tvHospitalName;
    this.tvMedicalDepartmentName = tvMedicalDepartmentName;
    this.tvMedicalDetail = tvMedicalDetail;
    this.tvOwnerName = tvOwnerName;
    this.tvTitleMedicalRight = tvTitleMedicalRight;
  }

  @NonNull
  public static CustomMedicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMedicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated view and, when attachToRoot is true, also receives
    // it as a child.
    return ViewDataBinding.<CustomMedicalCardBinding>inflateInternal(inflater, R.layout.custom_medical_card, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMedicalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMedicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent against which the root's layout attributes could
    // be resolved.
    return ViewDataBinding.<CustomMedicalCardBinding>inflateInternal(inflater, R.layout.custom_medical_card, null, false, component);
  }

  public static CustomMedicalCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMedicalCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose which implementation to build for view. The cast
    // narrows the base type that bind returns.
    return (CustomMedicalCardBinding)bind(component, view, R.layout.custom_medical_card);
  }
}
