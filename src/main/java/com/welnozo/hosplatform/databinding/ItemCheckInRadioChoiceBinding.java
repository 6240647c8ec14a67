/*
 * Gives typed access to the AppCompatEditText and RadioButton of item_check_in_radio_choice.
 * Callers get an instance by inflating the layout or by binding a view that is already inflated.
 * Each inflate overload reaches inflateInternal with the same layout id, and the bind overloads
 * pass through ViewDataBinding.bind. Where a component is not given,
 * DataBindingUtil.getDefaultComponent() is supplied.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class ItemCheckInRadioChoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtOther;

  @NonNull
  public final RadioButton rdo;

  /**
   * Takes edtOther before rdo; subclasses must pass their views in that order.
   */
  protected ItemCheckInRadioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edtOther, RadioButton rdo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOther = edtOther;
    this.rdo = rdo;
  }

  @NonNull
  public static ItemCheckInRadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInRadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view becomes a child of root; with false, root only
    // shapes its layout parameters.
    return ViewDataBinding.<ItemCheckInRadioChoiceBinding>inflateInternal(inflater, R.layout.item_check_in_radio_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckInRadioChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInRadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemCheckInRadioChoiceBinding>inflateInternal(inflater, R.layout.item_check_in_radio_choice, null, false, component);
  }

  public static ItemCheckInRadioChoiceBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckInRadioChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view's layout to be item_check_in_radio_choice.
    return (ItemCheckInRadioChoiceBinding)bind(component, view, R.layout.item_check_in_radio_choice);
  }
}
