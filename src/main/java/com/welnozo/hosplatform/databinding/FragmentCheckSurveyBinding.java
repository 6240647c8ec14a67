/*
 * Gives typed access to the fragment_check_survey layout: a RecyclerView and the binding of an
 * included layout_survey_propose layout. The included part is exposed as its own
 * LayoutSurveyProposeBinding rather than as raw views, so its views are reached through
 * includePropose. The inflate and bind overloads all resolve that single layout id through the
 * data-binding library.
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

public abstract class FragmentCheckSurveyBinding extends ViewDataBinding {
  /**
   * The nested binding for the included layout; the Impl watches it as local field 0.
   */
  @NonNull
  public final LayoutSurveyProposeBinding includePropose;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * The Impl passes 1 for _localFieldCount, one observed field for the included binding. With the
   * default of 0, the included binding would have no observer slot.
   */
  protected FragmentCheckSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutSurveyProposeBinding includePropose, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePropose = includePropose;
    this.rvItems = rvItems;
  }

  @NonNull
  public static FragmentCheckSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null because the inflated tree is added to it.
    return ViewDataBinding.<FragmentCheckSurveyBinding>inflateInternal(inflater, R.layout.fragment_check_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the root.
    return ViewDataBinding.<FragmentCheckSurveyBinding>inflateInternal(inflater, R.layout.fragment_check_survey, null, false, component);
  }

  public static FragmentCheckSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_check_survey; the cast relies on the library returning this
    // binding type.
    return (FragmentCheckSurveyBinding)bind(component, view, R.layout.fragment_check_survey);
  }
}
