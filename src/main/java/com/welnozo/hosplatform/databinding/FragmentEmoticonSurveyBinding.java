/*
 * Holds typed references to the views of the fragment_emoticon_survey layout: the binding of an
 * included survey-propose layout and a RecyclerView, both assigned once in the constructor. The
 * static inflate overloads build the view tree from that layout, and bind(View) wraps a tree that
 * is already inflated. Each shorter overload passes DataBindingUtil's default component to a
 * longer one, which does the work through ViewDataBinding.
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

public abstract class FragmentEmoticonSurveyBinding extends ViewDataBinding {
  /**
   * Child binding for the included propose layout; the included layout's own views are reached
   * through this field.
   */
  @NonNull
  public final LayoutSurveyProposeBinding includePropose;

  @NonNull
  public final RecyclerView rvItems;

  protected FragmentEmoticonSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSurveyProposeBinding includePropose, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePropose = includePropose;
    this.rvItems = rvItems;
  }

  @NonNull
  public static FragmentEmoticonSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoticonSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_emoticon_survey and returns the binding tied to its root view; root and
    // attachToRoot have the usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentEmoticonSurveyBinding>inflateInternal(inflater, R.layout.fragment_emoticon_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmoticonSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoticonSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the returned tree is not attached to anything.
    return ViewDataBinding.<FragmentEmoticonSurveyBinding>inflateInternal(inflater, R.layout.fragment_emoticon_survey, null, false, component);
  }

  public static FragmentEmoticonSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmoticonSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for this layout id; the cast assumes the view
    // was inflated from fragment_emoticon_survey.
    return (FragmentEmoticonSurveyBinding)bind(component, view, R.layout.fragment_emoticon_survey);
  }
}
