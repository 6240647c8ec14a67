/*
 * Declares the typed handle for the medical right detail layout: eleven public final view
 * references, filled once through the protected constructor, plus static factories that either
 * inflate that layout or wrap a tree already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and every bind overload ends in
 * ViewDataBinding.bind, so the data binding library picks and builds the concrete subclass.
 * Callers read the fields after creation; nothing here writes text into a view.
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

public abstract class ActivityMedicalRightDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvHnNo;

  @NonNull
  public final TextView tvIdCardNo;

  @NonNull
  public final TextView tvMedicalExpireDate;

  @NonNull
  public final TextView tvMedicalReceiveDate;

  @NonNull
  public final TextView tvMedicalUsage;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitleMedicalDetail;

  /**
   * Receives views already resolved by the subclass, so each field is non-null from construction
   * on; _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  protected ActivityMedicalRightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, TextView tvAge, TextView tvDateOfBirth, TextView tvFullName, TextView tvHnNo, TextView tvIdCardNo, TextView tvMedicalExpireDate, TextView tvMedicalReceiveDate, TextView tvMedicalUsage, TextView tvSex, TextView tvTitleMedicalDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvAge = tvAge;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvFullName = tvFullName;
    this.tvHnNo = tvHnNo;
    this.tvIdCardNo = tvIdCardNo;
    this.tvMedicalExpireDate = tvMedicalExpireDate;
    this.tvMedicalReceiveDate = tvMedicalReceiveDate;
    this.tvMedicalUsage = tvMedicalUsage;
    this.tvSex = tvSex;
    this.tvTitleMedicalDetail = tvTitleMedicalDetail;
  }

  /**
   * Uses the library's default binding component; root, when given, also supplies the layout
   * parameters for the inflated view.
   */
  @NonNull
  public static ActivityMedicalRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it takes an explicit component; that component is forwarded
   * untouched to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityMedicalRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicalRightDetailBinding>inflateInternal(inflater, R.layout.activity_medical_right_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityMedicalRightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The no-parent path passes null and false directly rather than through the four-argument
   * overload.
   */
  @NonNull
  @Deprecated
  public static ActivityMedicalRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicalRightDetailBinding>inflateInternal(inflater, R.layout.activity_medical_right_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMedicalRightDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicalRightDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed down tells the library which binding class to build, which is why the
    // cast to this type holds.
    return (ActivityMedicalRightDetailBinding)bind(component, view, R.layout.activity_medical_right_detail);
  }
}
