/*
 * Gives typed access to the views of the activity_change_password layout. Every inflate overload
 * and bind goes through the data-binding base class with that layout id, some of them supplying
 * the default binding component. A subclass fills the public view fields through the protected
 * constructor, and the binding holds no other state of its own.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Each view field below is final and set once in the constructor; all are annotated NonNull.
   */
  @NonNull
  public final RelativeLayout activityChangePassword;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView lblComplete;

  @NonNull
  public final TextView lblHowToPassword;

  @NonNull
  public final TextView msgConfirmPassword;

  @NonNull
  public final TextView msgNewPassword;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextInputLayout textInputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout textInputLayoutNewPassword;

  @NonNull
  public final TextInputLayout textInputLayoutOldPassword;

  @NonNull
  public final TextView tvHeader;

  /**
   * Arguments arrive in the same order as the fields; _localFieldCount goes to the base class
   * along with the root view and binding component.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout activityChangePassword, Button btnOk, Button btnSave, EditText edtConfirmPassword, EditText edtNewPassword, EditText edtOldPassword, ImageView imgBack, ImageView imgSuccess, TextView lblComplete, TextView lblHowToPassword, TextView msgConfirmPassword, TextView msgNewPassword, RelativeLayout rlComplete, RelativeLayout rlHeader, TextInputLayout textInputLayoutConfirmPassword, TextInputLayout textInputLayoutNewPassword, TextInputLayout textInputLayoutOldPassword, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChangePassword = activityChangePassword;
    this.btnOk = btnOk;
    this.btnSave = btnSave;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.imgBack = imgBack;
    this.imgSuccess = imgSuccess;
    this.lblComplete = lblComplete;
    this.lblHowToPassword = lblHowToPassword;
    this.msgConfirmPassword = msgConfirmPassword;
    this.msgNewPassword = msgNewPassword;
    this.rlComplete = rlComplete;
    this.rlHeader = rlHeader;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutNewPassword = textInputLayoutNewPassword;
    this.textInputLayoutOldPassword = textInputLayoutOldPassword;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater does not resolve the root element's layout parameters.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties the view to the activity_change_password layout id and casts the base class's result to
    // this type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
