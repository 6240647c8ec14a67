/*
 * Declares the data-binding holder for a survey choice row with a checkbox, a free-text field, a
 * layout wrapper and a separator view. The three-argument and one-argument inflate overloads fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding.inflateInternal. bind does the same through ViewDataBinding.bind
 * for a view that is already inflated. The class is abstract, so instances come from these
 * factories rather than from direct construction.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class ItemSurveyCheckerChoiceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout choiceLayout;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final View separatorView;

  /**
   * Hands the binding component, root and local field count straight to ViewDataBinding, then
   * keeps the four child views as final public references.
   */
  protected ItemSurveyCheckerChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, RelativeLayout choiceLayout, EditText edtOther,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.choiceLayout = choiceLayout;
    this.edtOther = edtOther;
    this.separatorView = separatorView;
  }

  @NonNull
  public static ItemSurveyCheckerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyCheckerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyCheckerChoiceBinding>inflateInternal(inflater, R.layout.item_survey_checker_choice, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSurveyCheckerChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyCheckerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no attachment happens and the root's layout attributes get no container
    // to produce layout params.
    return ViewDataBinding.<ItemSurveyCheckerChoiceBinding>inflateInternal(inflater, R.layout.item_survey_checker_choice, null, false, component);
  }

  public static ItemSurveyCheckerChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyCheckerChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever ViewDataBinding.bind yields for this layout id, cast to this type.
    return (ItemSurveyCheckerChoiceBinding)bind(component, view, R.layout.item_survey_checker_choice);
  }
}
