/*
 * Holds final references to the views of the fragment_feedback_survey layout: a check box, three
 * text inputs for age, study and province, a province spinner and two text views, all set once in
 * the constructor. The static inflate overloads create the tree from that layout, and bind(View)
 * wraps a tree that is already inflated. Each short overload passes DataBindingUtil's default
 * component to the matching long overload, which calls into ViewDataBinding.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class FragmentFeedbackSurveyBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null; the subclass fills each one from its view array in the
   * constructor.
   */
  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final EditText edtAge;

  @NonNull
  public final EditText edtProvince;

  @NonNull
  public final EditText edtStudy;

  @NonNull
  public final Spinner spnProvince;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  protected FragmentFeedbackSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox2, EditText edtAge, EditText edtProvince,
      EditText edtStudy, Spinner spnProvince, TextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox2 = checkBox2;
    this.edtAge = edtAge;
    this.edtProvince = edtProvince;
    this.edtStudy = edtStudy;
    this.spnProvince = spnProvince;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentFeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.
    return ViewDataBinding.<FragmentFeedbackSurveyBinding>inflateInternal(inflater, R.layout.fragment_feedback_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached.
    return ViewDataBinding.<FragmentFeedbackSurveyBinding>inflateInternal(inflater, R.layout.fragment_feedback_survey, null, false, component);
  }

  public static FragmentFeedbackSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_feedback_survey.
    return (FragmentFeedbackSurveyBinding)bind(component, view, R.layout.fragment_feedback_survey);
  }
}
