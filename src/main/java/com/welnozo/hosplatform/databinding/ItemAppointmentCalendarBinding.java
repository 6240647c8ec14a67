/*
 * Data-binding base type for item_appointment_calendar, with no view fields of its own. Its
 * inflate and bind overloads pick a binding component, defaulting to DataBindingUtil's. They then
 * hand the layout id to ViewDataBinding, which returns an instance of a subclass such as
 * ItemAppointmentCalendarBindingImpl.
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

public abstract class ItemAppointmentCalendarBinding extends ViewDataBinding {
  /**
   * Only passes its arguments up, because this layout has no id-named views to store.
   */
  protected ItemAppointmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ItemAppointmentCalendarBinding>inflateInternal(inflater, R.layout.item_appointment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<ItemAppointmentCalendarBinding>inflateInternal(inflater, R.layout.item_appointment_calendar, null, false, component);
  }

  public static ItemAppointmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppointmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_appointment_calendar.
    return (ItemAppointmentCalendarBinding)bind(component, view, R.layout.item_appointment_calendar);
  }
}
