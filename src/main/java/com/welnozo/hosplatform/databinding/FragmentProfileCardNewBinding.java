/*
 * Declares the data-binding holder for the fragment_profile_card_new layout: thirteen view fields
 * plus static factories. The class is abstract. Its inflate and bind methods go through the
 * ViewDataBinding machinery, which maps the layout id to a concrete subclass and constructs it.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent and
 * forward to the deprecated overloads that take one explicitly.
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

public abstract class FragmentProfileCardNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView lblGender;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlGenderAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvFullNameEN;

  @NonNull
  public final TextView tvFullNameTH;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHnNo;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTempLine;

  /**
   * Called by a subclass after it has resolved the views. _localFieldCount is passed through to
   * ViewDataBinding unchanged, and each view argument is stored as is, without a null check here.
   */
  protected FragmentProfileCardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHeader, ImageView imgProfile, TextView lblGender, RelativeLayout rlCard,
      RelativeLayout rlGenderAge, TextView tvAge, TextView tvBirthDay, TextView tvFullNameEN,
      TextView tvFullNameTH, TextView tvGender, TextView tvHnNo, TextView tvTel,
      TextView tvTempLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.imgProfile = imgProfile;
    this.lblGender = lblGender;
    this.rlCard = rlCard;
    this.rlGenderAge = rlGenderAge;
    this.tvAge = tvAge;
    this.tvBirthDay = tvBirthDay;
    this.tvFullNameEN = tvFullNameEN;
    this.tvFullNameTH = tvFullNameTH;
    this.tvGender = tvGender;
    this.tvHnNo = tvHnNo;
    this.tvTel = tvTel;
    this.tvTempLine = tvTempLine;
  }

  @NonNull
  public static FragmentProfileCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for it. That
    // binding is typed by the explicit type argument.
    return ViewDataBinding.<FragmentProfileCardNewBinding>inflateInternal(inflater, R.layout.fragment_profile_card_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result's root has no parent and no layout params from one.
    return ViewDataBinding.<FragmentProfileCardNewBinding>inflateInternal(inflater, R.layout.fragment_profile_card_new, null, false, component);
  }

  @NonNull
  public static FragmentProfileCardNewBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileCardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(component, view, layoutId) selects the binding for that layout id. The
    // result is cast to this type, so a view from another layout fails here.
    return (FragmentProfileCardNewBinding)bind(component, view, R.layout.fragment_profile_card_new);
  }
}
