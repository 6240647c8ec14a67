/*
 * Exposes a title TextView and an AppCompatEditText from item_check_in_input_choice through a
 * ViewDataBinding subclass. The static factories either inflate that layout or attach to an
 * existing view. All inflate paths converge on inflateInternal with one layout id. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(), and the deprecated
 * forms let callers pass their own component.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class ItemCheckInInputChoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtOther;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is edtOther then tvTitle; a subclass must pass its views in this order.
   */
  protected ItemCheckInInputChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edtOther, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOther = edtOther;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCheckInInputChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInInputChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root is used only for layout parameters and the
    // view stays detached.
    return ViewDataBinding.<ItemCheckInInputChoiceBinding>inflateInternal(inflater, R.layout.item_check_in_input_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckInInputChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInInputChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the layout standalone.
    return ViewDataBinding.<ItemCheckInInputChoiceBinding>inflateInternal(inflater, R.layout.item_check_in_input_choice, null, false, component);
  }

  public static ItemCheckInInputChoiceBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckInInputChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so the view must come from
    // item_check_in_input_choice.
    return (ItemCheckInInputChoiceBinding)bind(component, view, R.layout.item_check_in_input_choice);
  }
}
