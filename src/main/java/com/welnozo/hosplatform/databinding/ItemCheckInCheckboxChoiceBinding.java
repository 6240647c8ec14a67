/*
 * Data-binding base type for item_check_in_checkbox_choice, exposing a CheckBox and an
 * AppCompatEditText as final fields. Every inflate and bind overload uses that layout id, and the
 * shorter overloads substitute DataBindingUtil's default component. A subclass constructor
 * supplies the two views.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class ItemCheckInCheckboxChoiceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbo;

  @NonNull
  public final AppCompatEditText edtOther;

  /**
   * Both views must already be resolved by the caller, because the fields are final and set only
   * here.
   */
  protected ItemCheckInCheckboxChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbo, AppCompatEditText edtOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbo = cbo;
    this.edtOther = edtOther;
  }

  @NonNull
  public static ItemCheckInCheckboxChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInCheckboxChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is also added
    // to root.
    return ViewDataBinding.<ItemCheckInCheckboxChoiceBinding>inflateInternal(inflater, R.layout.item_check_in_checkbox_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckInCheckboxChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInCheckboxChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root has no container layout parameters.
    return ViewDataBinding.<ItemCheckInCheckboxChoiceBinding>inflateInternal(inflater, R.layout.item_check_in_checkbox_choice, null, false, component);
  }

  public static ItemCheckInCheckboxChoiceBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckInCheckboxChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_check_in_checkbox_choice.
    return (ItemCheckInCheckboxChoiceBinding)bind(component, view, R.layout.item_check_in_checkbox_choice);
  }
}
