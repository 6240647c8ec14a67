/*
 * Declares the data-binding class for the item_list_survey layout, holding its eight views as
 * final fields set by the protected constructor. Unlike the view-binding classes, it does not look
 * up views itself. Every inflate and bind overload delegates to ViewDataBinding with this layout
 * id and a binding component: the plain overloads supply DataBindingUtil.getDefaultComponent(),
 * and the deprecated ones take the component from the caller.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class ItemListSurveyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView tvAppointmentNumber;

  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  protected ItemListSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView imgLogo, LinearLayout statusLayout,
      TextView tvAppointmentNumber, TextView tvClinic, TextView tvDateTime, TextView tvName,
      TextView tvStatus) {
    // The component, the root and the count of observable local fields are passed to
    // ViewDataBinding, which keeps them; only the view fields are stored in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imgLogo = imgLogo;
    this.statusLayout = statusLayout;
    this.tvAppointmentNumber = tvAppointmentNumber;
    this.tvClinic = tvClinic;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemListSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_list_survey into root, attaching only when attachToRoot is
    // true, and returns the binding for it typed by the explicit type argument.
    return ViewDataBinding.<ItemListSurveyBinding>inflateInternal(inflater, R.layout.item_list_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSurveyBinding>inflateInternal(inflater, R.layout.item_list_survey, null, false, component);
  }

  @NonNull
  public static ItemListSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns its general type, so the result is
    // cast to this class.
    return (ItemListSurveyBinding)bind(component, view, R.layout.item_list_survey);
  }
}
