/*
 * Base binding for the home appointment layout, which exposes no view fields. Its static methods
 * only load or attach R.layout.custom_home_appointment through inflateInternal or the parent bind.
 * They fill in the default component from DataBindingUtil and, in the one-argument inflate, a null
 * parent with no attachment.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class CustomHomeAppointmentBinding extends ViewDataBinding {
  /**
   * There are no view arguments, so subclasses pass only the component, the root and the local
   * field count.
   */
  protected CustomHomeAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomHomeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomHomeAppointmentBinding>inflateInternal(inflater, R.layout.custom_home_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static CustomHomeAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout parameters are applied to the inflated view.
    return ViewDataBinding.<CustomHomeAppointmentBinding>inflateInternal(inflater, R.layout.custom_home_appointment, null, false, component);
  }

  public static CustomHomeAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomHomeAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be this layout's root.
    return (CustomHomeAppointmentBinding)bind(component, view, R.layout.custom_home_appointment);
  }
}
