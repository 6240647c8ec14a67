/*
 * Declares the data-binding holder for an emoticon-style survey choice: a FrameLayout checker
 * area, a check-mark image, an icon image and a name label. Every inflate and bind entry point
 * ends in ViewDataBinding with the item_survey_emoticon_choice layout id. The non-deprecated
 * overloads supply DataBindingUtil's default component so callers need not pass one. Instances
 * come from these static factories, because the class is abstract and its constructor is
 * protected.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class ItemSurveyEmoticonChoiceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout checkerLayout;

  @NonNull
  public final AppCompatImageView icChecked;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores the four
   * views as final fields that callers read directly.
   */
  protected ItemSurveyEmoticonChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout checkerLayout, AppCompatImageView icChecked,
      ImageView imgIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkerLayout = checkerLayout;
    this.icChecked = icChecked;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSurveyEmoticonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyEmoticonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyEmoticonChoiceBinding>inflateInternal(inflater, R.layout.item_survey_emoticon_choice, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSurveyEmoticonChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the parentless deprecated overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyEmoticonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so nothing is attached and no container layout params are applied to
    // the root.
    return ViewDataBinding.<ItemSurveyEmoticonChoiceBinding>inflateInternal(inflater, R.layout.item_survey_emoticon_choice, null, false, component);
  }

  public static ItemSurveyEmoticonChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyEmoticonChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (ItemSurveyEmoticonChoiceBinding)bind(component, view, R.layout.item_survey_emoticon_choice);
  }
}
