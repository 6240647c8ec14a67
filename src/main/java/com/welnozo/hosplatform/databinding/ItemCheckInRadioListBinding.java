/*
 * Exposes the single RecyclerView of item_check_in_radio_list as a public final field. Static
 * factories return the binding either by inflating that layout or by attaching to an existing
 * view. The inflate overloads end in inflateInternal with one layout id. The forms without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCheckInRadioListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the list view is
   * passed already cast.
   */
  protected ItemCheckInRadioListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recView = recView;
  }

  @NonNull
  public static ItemCheckInRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<ItemCheckInRadioListBinding>inflateInternal(inflater, R.layout.item_check_in_radio_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckInRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<ItemCheckInRadioListBinding>inflateInternal(inflater, R.layout.item_check_in_radio_list, null, false, component);
  }

  public static ItemCheckInRadioListBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckInRadioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library how to bind the view, and the cast assumes that layout.
    return (ItemCheckInRadioListBinding)bind(component, view, R.layout.item_check_in_radio_list);
  }
}
