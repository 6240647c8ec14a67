/*
 * Declares the data-binding base type for the fragment_complete_survey layout and exposes its
 * button and image view as final fields. Every inflate and bind overload ends in ViewDataBinding
 * with the same layout id. The overloads without a component argument fill in DataBindingUtil's
 * default component. The two views reach the fields through a subclass constructor, such as
 * FragmentCompleteSurveyBindingImpl's, which looks them up by slot.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class FragmentCompleteSurveyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final AppCompatImageView imgComplete;

  /**
   * _localFieldCount passes straight to ViewDataBinding, and the caller must already have found
   * both views, because the fields are final and assigned only here.
   */
  protected FragmentCompleteSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnComplete, AppCompatImageView imgComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.imgComplete = imgComplete;
  }

  @NonNull
  public static FragmentCompleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCompleteSurveyBinding>inflateInternal(inflater, R.layout.fragment_complete_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentCompleteSurveyBinding>inflateInternal(inflater, R.layout.fragment_complete_survey, null, false, component);
  }

  public static FragmentCompleteSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompleteSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_complete_survey, because the layout
    // id selects the binding type.
    return (FragmentCompleteSurveyBinding)bind(component, view, R.layout.fragment_complete_survey);
  }
}
