/*
 * Abstract data-binding class for the fragment_profile_drug_allergy layout, holding two label and
 * content text view pairs and the allergy header container. Its static inflate overloads reach
 * ViewDataBinding.inflateInternal and its bind overloads reach ViewDataBinding.bind, all with
 * R.layout.fragment_profile_drug_allergy. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and are filled once by the protected
 * constructor.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class FragmentProfileDrugAllergyBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblCongential;

  @NonNull
  public final TextView lblCongential2;

  @NonNull
  public final LinearLayout llHeaderAllergy;

  @NonNull
  public final TextView tvCongentialContent;

  @NonNull
  public final TextView tvCongentialContent2;

  /**
   * Assigns each view in parameter order, so a subclass must pass its views in this same order.
   * The two text view pairs share types, so a swap would still compile and leave labels and
   * contents crossed.
   */
  protected FragmentProfileDrugAllergyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lblCongential, TextView lblCongential2,
      LinearLayout llHeaderAllergy, TextView tvCongentialContent, TextView tvCongentialContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblCongential = lblCongential;
    this.lblCongential2 = lblCongential2;
    this.llHeaderAllergy = llHeaderAllergy;
    this.tvCongentialContent = tvCongentialContent;
    this.tvCongentialContent2 = tvCongentialContent2;
  }

  @NonNull
  public static FragmentProfileDrugAllergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root, if given, only shapes the inflated view's layout params.
    // With true, the view is added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDrugAllergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDrugAllergyBinding>inflateInternal(inflater, R.layout.fragment_profile_drug_allergy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDrugAllergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDrugAllergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDrugAllergyBinding>inflateInternal(inflater, R.layout.fragment_profile_drug_allergy, null, false, component);
  }

  public static FragmentProfileDrugAllergyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDrugAllergyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to fragment_profile_drug_allergy.
    return (FragmentProfileDrugAllergyBinding)bind(component, view, R.layout.fragment_profile_drug_allergy);
  }
}
