/*
 * Declares the two typed TextView fields of the survey propose layout and static factories that
 * inflate R.layout.layout_survey_propose or bind an existing view. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated component-taking ones, which
 * call inflateInternal or bind. Construction itself happens in LayoutSurveyProposeBindingImpl,
 * which passes in the views found in the layout.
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

public abstract class LayoutSurveyProposeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPropose;

  /**
   * Both fields are final and assigned only here, so they always refer to views of the tree this
   * binding was built from.
   */
  protected LayoutSurveyProposeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNumber, TextView tvPropose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
    this.tvPropose = tvPropose;
  }

  @NonNull
  public static LayoutSurveyProposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSurveyProposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root; either way the returned binding is for
    // the layout's own root.
    return ViewDataBinding.<LayoutSurveyProposeBinding>inflateInternal(inflater, R.layout.layout_survey_propose, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSurveyProposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSurveyProposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSurveyProposeBinding>inflateInternal(inflater, R.layout.layout_survey_propose, null, false, component);
  }

  public static LayoutSurveyProposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSurveyProposeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSurveyProposeBinding)bind(component, view, R.layout.layout_survey_propose);
  }
}
