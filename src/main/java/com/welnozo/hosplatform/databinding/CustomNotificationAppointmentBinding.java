/*
 * Holds typed references to the five views of the custom_notification_appointment layout: a root
 * RelativeLayout, a close image, a notification image and two text views. The inflate overloads
 * inflate that layout and return the library's binding for it, and bind attaches one to an
 * existing tree. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * ones that take it.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

/**
 * Abstract; the concrete subclass looks up the views and passes them to the constructor.
 */
public abstract class CustomNotificationAppointmentBinding extends ViewDataBinding {
  /**
   * The root of the layout; the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout customNotificationAppointment;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWhiteNoti;

  @NonNull
  public final TextView tvTitleNoti;

  @NonNull
  public final TextView tvTitleNotiLine;

  /**
   * Stores the five views in parameter order, with 0 for _localFieldCount since no fields are
   * observed.
   */
  protected CustomNotificationAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout customNotificationAppointment, ImageView imgClose,
      ImageView imgWhiteNoti, TextView tvTitleNoti, TextView tvTitleNotiLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customNotificationAppointment = customNotificationAppointment;
    this.imgClose = imgClose;
    this.imgWhiteNoti = imgWhiteNoti;
    this.tvTitleNoti = tvTitleNoti;
    this.tvTitleNotiLine = tvTitleNotiLine;
  }

  /**
   * A non-null root with attachToRoot false supplies only layout parameters; the caller must add
   * the view.
   */
  @NonNull
  public static CustomNotificationAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotificationAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_notification_appointment and casts the generic result to this type.
    return (CustomNotificationAppointmentBinding)ViewDataBinding.<CustomNotificationAppointmentBinding>inflateInternal(inflater, R.layout.custom_notification_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotificationAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotificationAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomNotificationAppointmentBinding)ViewDataBinding.<CustomNotificationAppointmentBinding>inflateInternal(inflater, R.layout.custom_notification_appointment, null, false, component);
  }

  /**
   * For a tree already inflated from custom_notification_appointment; a binding already stored on
   * its root is reused.
   */
  public static CustomNotificationAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotificationAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id resolves to this type.
    return (CustomNotificationAppointmentBinding)bind(component, view, R.layout.custom_notification_appointment);
  }
}
