/*
 * Abstract data-binding class for the fragment_radio_survey layout, holding a RecyclerView and a
 * nested LayoutSurveyProposeBinding. Its inflate overloads reach ViewDataBinding.inflateInternal
 * and its bind overloads reach ViewDataBinding.bind, each with R.layout.fragment_radio_survey.
 * Where no component is given, they use DataBindingUtil.getDefaultComponent().
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;

public abstract class FragmentRadioSurveyBinding extends ViewDataBinding {
  /**
   * Holds a binding object rather than a view, so the views it covers are reached through it.
   */
  @NonNull
  public final LayoutSurveyProposeBinding includePropose;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Both references are final, so they are stored once here and never reassigned.
   */
  protected FragmentRadioSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSurveyProposeBinding includePropose, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePropose = includePropose;
    this.rvItems = rvItems;
  }

  @NonNull
  public static FragmentRadioSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRadioSurveyBinding>inflateInternal(inflater, R.layout.fragment_radio_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRadioSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflated root is returned on its own, without container
    // layout params.
    return ViewDataBinding.<FragmentRadioSurveyBinding>inflateInternal(inflater, R.layout.fragment_radio_survey, null, false, component);
  }

  public static FragmentRadioSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view was made for fragment_radio_survey.
    return (FragmentRadioSurveyBinding)bind(component, view, R.layout.fragment_radio_survey);
  }
}
