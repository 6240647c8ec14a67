/*
 * Declares the data-binding holder for a single-select survey choice row with a radio button, an
 * "other" text field, a layout wrapper and a separator view. The overloads without a component
 * argument look up DataBindingUtil's default component and delegate to the deprecated ones. Those
 * pass the item_survey_radio_choice layout id to ViewDataBinding for inflating or binding. The
 * class is abstract, so it is obtained only through these factories.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class ItemSurveyRadioChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout choiceLayout;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final RadioButton rdo;

  @NonNull
  public final View separatorView;

  /**
   * Sends the component, root and local field count to the ViewDataBinding constructor and keeps
   * the four child views as public final fields.
   */
  protected ItemSurveyRadioChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout choiceLayout, EditText edtOther, RadioButton rdo,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceLayout = choiceLayout;
    this.edtOther = edtOther;
    this.rdo = rdo;
    this.separatorView = separatorView;
  }

  @NonNull
  public static ItemSurveyRadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params and, only when attachToParent is true, as the container
    // the row is added to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyRadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyRadioChoiceBinding>inflateInternal(inflater, R.layout.item_survey_radio_choice, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSurveyRadioChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyRadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no container layout params.
    return ViewDataBinding.<ItemSurveyRadioChoiceBinding>inflateInternal(inflater, R.layout.item_survey_radio_choice, null, false, component);
  }

  public static ItemSurveyRadioChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyRadioChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (ItemSurveyRadioChoiceBinding)bind(component, view, R.layout.item_survey_radio_choice);
  }
}
