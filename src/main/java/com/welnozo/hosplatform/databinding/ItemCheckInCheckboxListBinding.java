/*
 * Data-binding base type for item_check_in_checkbox_list, exposing the layout's RecyclerView as a
 * final field. The inflate overloads and bind overloads all use that layout id with a binding
 * component, and the shorter forms fall back to DataBindingUtil's default. ViewDataBinding returns
 * the concrete subclass, whose constructor supplies recView.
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

public abstract class ItemCheckInCheckboxListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recView;

  /**
   * recView must be resolved before this call, because the field is final and assigned only here.
   */
  protected ItemCheckInCheckboxListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recView = recView;
  }

  @NonNull
  public static ItemCheckInCheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInCheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemCheckInCheckboxListBinding>inflateInternal(inflater, R.layout.item_check_in_checkbox_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckInCheckboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInCheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ItemCheckInCheckboxListBinding>inflateInternal(inflater, R.layout.item_check_in_checkbox_list, null, false, component);
  }

  public static ItemCheckInCheckboxListBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckInCheckboxListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from item_check_in_checkbox_list.
    return (ItemCheckInCheckboxListBinding)bind(component, view, R.layout.item_check_in_checkbox_list);
  }
}
