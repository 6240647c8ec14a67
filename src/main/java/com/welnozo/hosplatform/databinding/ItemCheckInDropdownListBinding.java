/*
 * Holds public references to the two edit fields of the item_check_in_dropdown_list layout. Static
 * factories either inflate that layout or attach to a view that already exists. Every inflate
 * overload ends in inflateInternal with the same layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so callers never have to pass one.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class ItemCheckInDropdownListBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtDropdown;

  @NonNull
  public final AppCompatEditText edtOther;

  /**
   * Subclasses pass views that are already cast; _localFieldCount is the number of observable
   * fields the subclass tracks, which is 0 in the implementation.
   */
  protected ItemCheckInDropdownListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtDropdown, AppCompatEditText edtOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtDropdown = edtDropdown;
    this.edtOther = edtOther;
  }

  @NonNull
  public static ItemCheckInDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, adding the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCheckInDropdownListBinding>inflateInternal(inflater, R.layout.item_check_in_dropdown_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckInDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<ItemCheckInDropdownListBinding>inflateInternal(inflater, R.layout.item_check_in_dropdown_list, null, false, component);
  }

  public static ItemCheckInDropdownListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckInDropdownListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast assumes the
    // view was inflated from item_check_in_dropdown_list.
    return (ItemCheckInDropdownListBinding)bind(component, view, R.layout.item_check_in_dropdown_list);
  }
}
