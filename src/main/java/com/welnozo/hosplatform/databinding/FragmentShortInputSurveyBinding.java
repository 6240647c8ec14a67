/*
 * Declares the views of the short input survey layout that binding code can reach, with the
 * included propose layout exposed as its own binding object. The class is abstract:
 * inflateInternal and bind map R.layout.fragment_short_input_survey to a concrete subclass, which
 * fills these fields through the protected constructor. The overloads without a component argument
 * use DataBindingUtil's default component, and the ones taking a component are marked deprecated.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class FragmentShortInputSurveyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dropdownLayout;

  @NonNull
  public final EditText edtDropdownResult;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final LayoutSurveyProposeBinding includePropose;

  @NonNull
  public final Spinner spnItems;

  @NonNull
  public final FrameLayout textLayout;

  protected FragmentShortInputSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dropdownLayout, EditText edtDropdownResult, EditText edtText,
      LayoutSurveyProposeBinding includePropose, Spinner spnItems, FrameLayout textLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // subclass shown passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownLayout = dropdownLayout;
    this.edtDropdownResult = edtDropdownResult;
    this.edtText = edtText;
    this.includePropose = includePropose;
    this.spnItems = spnItems;
    this.textLayout = textLayout;
  }

  @NonNull
  public static FragmentShortInputSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortInputSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class registered for this layout id, and attachToRoot is
    // passed through unchanged.
    return ViewDataBinding.<FragmentShortInputSurveyBinding>inflateInternal(inflater, R.layout.fragment_short_input_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortInputSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortInputSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is always inflated without a parent here, so the caller must attach it.
    return ViewDataBinding.<FragmentShortInputSurveyBinding>inflateInternal(inflater, R.layout.fragment_short_input_survey, null, false, component);
  }

  public static FragmentShortInputSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortInputSurveyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_short_input_survey for the cast to the declared type to
    // hold.
    return (FragmentShortInputSurveyBinding)bind(component, view, R.layout.fragment_short_input_survey);
  }
}
