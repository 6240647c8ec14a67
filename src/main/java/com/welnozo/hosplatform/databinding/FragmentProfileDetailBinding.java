/*
 * Abstract data-binding class for the fragment_profile_detail layout that holds direct references
 * to its labelled text views and the allergy header container, and offers static factories that
 * inflate or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_profile_detail, and every bind overload ends in ViewDataBinding.bind with the
 * same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once by the protected
 * constructor, which a concrete subclass calls after it has found the views.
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

public abstract class FragmentProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblCongential;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final LinearLayout llHeaderAllergy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllergyContent;

  @NonNull
  public final TextView tvCongentialContent;

  @NonNull
  public final TextView tvMobileNo;

  /**
   * Stores each view exactly as the subclass passes it, so the subclass must supply its found
   * views in this parameter order. Most parameters share the TextView type, so a swap would still
   * compile but leave fields pointing at the wrong widgets.
   */
  protected FragmentProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblAddress, TextView lblCongential, TextView lblMobileNo,
      LinearLayout llHeaderAllergy, TextView tvAddress, TextView tvAllergyContent,
      TextView tvCongentialContent, TextView tvMobileNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblAddress = lblAddress;
    this.lblCongential = lblCongential;
    this.lblMobileNo = lblMobileNo;
    this.llHeaderAllergy = llHeaderAllergy;
    this.tvAddress = tvAddress;
    this.tvAllergyContent = tvAllergyContent;
    this.tvCongentialContent = tvCongentialContent;
    this.tvMobileNo = tvMobileNo;
  }

  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_detail, null, false, component);
  }

  public static FragmentProfileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileDetailBinding)bind(component, view, R.layout.fragment_profile_detail);
  }
}
