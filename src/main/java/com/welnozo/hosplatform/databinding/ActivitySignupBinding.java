/*
 * Gives typed access to the views of the activity_signup layout through an abstract
 * ViewDataBinding whose concrete subclass looks the views up and hands them to the protected
 * constructor. Callers get an instance either from inflate, which inflates
 * R.layout.activity_signup through ViewDataBinding.inflateInternal, or from bind, which wraps a
 * view tree that is already inflated. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(), so every path ends in one of two
 * library calls. The fields are final and set once in the constructor, so a binding keeps pointing
 * at the same views for its whole life.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySignup;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtBirthDay;

  @NonNull
  public final EditText edtCitizenId;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtHnNo;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final EditText edtPassportId;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCalendarBirth;

  @NonNull
  public final ImageView imgCheckCitizenId;

  @NonNull
  public final ImageView imgCheckPassportId;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView lblCitizenId;

  @NonNull
  public final TextView lblComplete;

  @NonNull
  public final TextView lblGotCode;

  @NonNull
  public final TextView lblHnNo;

  @NonNull
  public final TextView lblHowToNotMobileNo;

  @NonNull
  public final TextView lblHowToPassword;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblOtp;

  @NonNull
  public final TextView lblOtpWillSend;

  @NonNull
  public final TextView lblPassportId;

  @NonNull
  public final TextView lblReference;

  @NonNull
  public final TextView lblSecond;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final TextView msgConfirmPassword;

  @NonNull
  public final TextView msgEmail;

  @NonNull
  public final TextView msgPassword;

  @NonNull
  public final TextView msgUsername;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlStep1;

  @NonNull
  public final RelativeLayout rlStep2;

  @NonNull
  public final RelativeLayout rlStep3;

  @NonNull
  public final RelativeLayout rlStep4;

  @NonNull
  public final TextInputLayout textInputLayoutBirth;

  @NonNull
  public final TextInputLayout textInputLayoutCitizen;

  @NonNull
  public final TextInputLayout textInputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutHnNo;

  @NonNull
  public final TextInputLayout textInputLayoutOtp;

  @NonNull
  public final TextInputLayout textInputLayoutPassport;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutUsername;

  @NonNull
  public final TextView tvFooterIntro;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHnNo;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvTimer;

  /**
   * Assigns each argument to the field of the same name. The arguments are positional, so the
   * subclass must pass them in exactly this order; two neighbours of the same type, such as
   * btnConfirm and btnNext, would still compile if swapped but would bind the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySignup, Button btnConfirm, Button btnNext, Button btnOk,
      Button btnResend, Button btnSubmit, EditText edtBirthDay, EditText edtCitizenId,
      EditText edtConfirmPassword, EditText edtEmail, EditText edtHnNo, EditText edtOtp,
      EditText edtPassportId, EditText edtPassword, EditText edtUsername, ImageView imgBack,
      ImageView imgCalendarBirth, ImageView imgCheckCitizenId, ImageView imgCheckPassportId,
      ImageView imgSuccess, TextView lblCitizenId, TextView lblComplete, TextView lblGotCode,
      TextView lblHnNo, TextView lblHowToNotMobileNo, TextView lblHowToPassword,
      TextView lblMobileNo, TextView lblName, TextView lblOtp, TextView lblOtpWillSend,
      TextView lblPassportId, TextView lblReference, TextView lblSecond, LinearLayout llSelection,
      TextView msgConfirmPassword, TextView msgEmail, TextView msgPassword, TextView msgUsername,
      RelativeLayout rlHeader, RelativeLayout rlStep1, RelativeLayout rlStep2, RelativeLayout rlStep3,
      RelativeLayout rlStep4, TextInputLayout textInputLayoutBirth, TextInputLayout textInputLayoutCitizen,
      TextInputLayout textInputLayoutConfirmPassword, TextInputLayout textInputLayoutEmail,
      TextInputLayout textInputLayoutHnNo, TextInputLayout textInputLayoutOtp,
      TextInputLayout textInputLayoutPassport, TextInputLayout textInputLayoutPassword,
      TextInputLayout textInputLayoutUsername, TextView tvFooterIntro, TextView tvHeader,
      TextView tvHnNo, TextView tvMobileNo, TextView tvName, TextView tvReference, TextView tvTimer) {
    // The parent stores the component and root and uses _localFieldCount for its observable-field
    // bookkeeping; Java requires this call before any of the field assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySignup = activitySignup;
    this.btnConfirm = btnConfirm;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.btnResend = btnResend;
    this.btnSubmit = btnSubmit;
    this.edtBirthDay = edtBirthDay;
    this.edtCitizenId = edtCitizenId;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtHnNo = edtHnNo;
    this.edtOtp = edtOtp;
    this.edtPassportId = edtPassportId;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.imgBack = imgBack;
    this.imgCalendarBirth = imgCalendarBirth;
    this.imgCheckCitizenId = imgCheckCitizenId;
    this.imgCheckPassportId = imgCheckPassportId;
    this.imgSuccess = imgSuccess;
    this.lblCitizenId = lblCitizenId;
    this.lblComplete = lblComplete;
    this.lblGotCode = lblGotCode;
    this.lblHnNo = lblHnNo;
    this.lblHowToNotMobileNo = lblHowToNotMobileNo;
    this.lblHowToPassword = lblHowToPassword;
    this.lblMobileNo = lblMobileNo;
    this.lblName = lblName;
    this.lblOtp = lblOtp;
    this.lblOtpWillSend = lblOtpWillSend;
    this.lblPassportId = lblPassportId;
    this.lblReference = lblReference;
    this.lblSecond = lblSecond;
    this.llSelection = llSelection;
    this.msgConfirmPassword = msgConfirmPassword;
    this.msgEmail = msgEmail;
    this.msgPassword = msgPassword;
    this.msgUsername = msgUsername;
    this.rlHeader = rlHeader;
    this.rlStep1 = rlStep1;
    this.rlStep2 = rlStep2;
    this.rlStep3 = rlStep3;
    this.rlStep4 = rlStep4;
    this.textInputLayoutBirth = textInputLayoutBirth;
    this.textInputLayoutCitizen = textInputLayoutCitizen;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutHnNo = textInputLayoutHnNo;
    this.textInputLayoutOtp = textInputLayoutOtp;
    this.textInputLayoutPassport = textInputLayoutPassport;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutUsername = textInputLayoutUsername;
    this.tvFooterIntro = tvFooterIntro;
    this.tvHeader = tvHeader;
    this.tvHnNo = tvHnNo;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvReference = tvReference;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was last set with DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no container to take
    // layout parameters from and stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default component as the single-argument inflate, but the given root supplies layout
    // parameters and, when attachToRoot is true, becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only shapes the
    // layout parameters of the inflated view.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View view) {
    // For a view tree that already exists; the default component is forwarded the same way inflate
    // does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding tied to R.layout.activity_signup, so the
    // cast narrows it to this type for callers.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
