/*
 * Binds the views of the forgot-password layout to typed fields so callers can reach each one
 * without repeated lookups. The usual entry point is inflate, which inflates
 * R.layout.activity_forget_password and hands the root view to bind. bind can also be called
 * directly on a view tree that was inflated elsewhere. bind looks up every required child by its
 * resource ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so a binding object exists only when all of its views were found. The private constructor
 * stores those views in final fields, and getRoot returns the root ConstraintLayout for the caller
 * to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

/**
 * Holds one final reference per required view, set once by the constructor, so a binding always
 * reflects the tree that was passed to bind and does not track views added or replaced later.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; it is the same object as the public main
   * field, because bind uses the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final EditText edtHnNo;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final EditText edtPassportId;

  @NonNull
  public final EditText edtPassword;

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

  /**
   * Not found by an ID lookup: bind assigns the root view itself here, so it is valid only when
   * the layout's top element is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView msgForgotConfirmPassword;

  @NonNull
  public final TextView msgForgotPassword;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The four step containers are looked up by separate IDs, and nothing in this class shows, hides
   * or orders them, so that is left to the caller.
   */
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
  public final TextInputLayout textInputLayoutHnNo;

  @NonNull
  public final TextInputLayout textInputLayoutOtp;

  @NonNull
  public final TextInputLayout textInputLayoutPassport;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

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
   * Private, so a binding can only come from bind or inflate, which have already rejected every
   * null view; the constructor itself only stores references and does no lookup or checking.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnNext, @NonNull Button btnOk, @NonNull Button btnResend,
      @NonNull Button btnSubmit, @NonNull EditText edtBirthDay, @NonNull EditText edtCitizenId,
      @NonNull EditText edtConfirmPassword, @NonNull EditText edtHnNo, @NonNull EditText edtOtp,
      @NonNull EditText edtPassportId, @NonNull EditText edtPassword, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalendarBirth, @NonNull ImageView imgCheckCitizenId,
      @NonNull ImageView imgCheckPassportId, @NonNull ImageView imgSuccess,
      @NonNull TextView lblCitizenId, @NonNull TextView lblComplete, @NonNull TextView lblGotCode,
      @NonNull TextView lblHnNo, @NonNull TextView lblHowToNotMobileNo,
      @NonNull TextView lblHowToPassword, @NonNull TextView lblMobileNo, @NonNull TextView lblName,
      @NonNull TextView lblOtp, @NonNull TextView lblOtpWillSend, @NonNull TextView lblPassportId,
      @NonNull TextView lblReference, @NonNull TextView lblSecond, @NonNull LinearLayout llSelection,
      @NonNull ConstraintLayout main, @NonNull TextView msgForgotConfirmPassword,
      @NonNull TextView msgForgotPassword, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlStep1, @NonNull RelativeLayout rlStep2,
      @NonNull RelativeLayout rlStep3, @NonNull RelativeLayout rlStep4,
      @NonNull TextInputLayout textInputLayoutBirth, @NonNull TextInputLayout textInputLayoutCitizen,
      @NonNull TextInputLayout textInputLayoutConfirmPassword,
      @NonNull TextInputLayout textInputLayoutHnNo, @NonNull TextInputLayout textInputLayoutOtp,
      @NonNull TextInputLayout textInputLayoutPassport,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextView tvHeader,
      @NonNull TextView tvHnNo, @NonNull TextView tvMobileNo, @NonNull TextView tvName,
      @NonNull TextView tvReference, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.btnResend = btnResend;
    this.btnSubmit = btnSubmit;
    this.edtBirthDay = edtBirthDay;
    this.edtCitizenId = edtCitizenId;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtHnNo = edtHnNo;
    this.edtOtp = edtOtp;
    this.edtPassportId = edtPassportId;
    this.edtPassword = edtPassword;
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
    this.main = main;
    this.msgForgotConfirmPassword = msgForgotConfirmPassword;
    this.msgForgotPassword = msgForgotPassword;
    this.rlHeader = rlHeader;
    this.rlStep1 = rlStep1;
    this.rlStep2 = rlStep2;
    this.rlStep3 = rlStep3;
    this.rlStep4 = rlStep4;
    this.textInputLayoutBirth = textInputLayoutBirth;
    this.textInputLayoutCitizen = textInputLayoutCitizen;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutHnNo = textInputLayoutHnNo;
    this.textInputLayoutOtp = textInputLayoutOtp;
    this.textInputLayoutPassport = textInputLayoutPassport;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tvHeader = tvHeader;
    this.tvHnNo = tvHnNo;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvReference = tvReference;
    this.tvTimer = tvTimer;
  }

  /**
   * Implements ViewBinding with the concrete ConstraintLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as inflate(inflater, null, false), so no
   * container supplies layout params for the XML root.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply layout params during inflation while still returning a binding over the
   * layout's own root; attaching, when requested, happens after inflation.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent; with true,
    // bind would receive the parent and search the wrong tree.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // This branch calls addView on parent, so a non-null parent is needed whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and their failure handling live in bind, so inflating and binding an existing
    // tree fail in the same way on a layout that lacks a view.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and contains every required ID, whether it
   * was inflated here or by the caller. Each lookup searches inside rootView, and the first lookup
   * that fails ends the method with an exception rather than returning a partial binding.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failed lookup it still holds the ID of the missing
    // view, and the message built after the block names exactly that view.
    int id;
    // Labeled block that every failed null check breaks out of; a successful run returns from
    // inside the block, so the statements after it run only on failure.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one is
      // reported. For example, a tree lacking both btnNext and tvTimer fails on btnNext and never
      // reaches the tvTimer check.
      id = R.id.btnConfirm;
      // findChildViewById is generic, and the value is cast to the declared type on assignment. A
      // view that has this ID but is a different class therefore throws ClassCastException here
      // instead of producing the missing-ID message.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtBirthDay;
      EditText edtBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDay == null) {
        break missingId;
      }

      id = R.id.edtCitizenId;
      EditText edtCitizenId = ViewBindings.findChildViewById(rootView, id);
      if (edtCitizenId == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtHnNo;
      EditText edtHnNo = ViewBindings.findChildViewById(rootView, id);
      if (edtHnNo == null) {
        break missingId;
      }

      id = R.id.edtOtp;
      EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edtPassportId;
      EditText edtPassportId = ViewBindings.findChildViewById(rootView, id);
      if (edtPassportId == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCalendarBirth;
      ImageView imgCalendarBirth = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarBirth == null) {
        break missingId;
      }

      id = R.id.imgCheckCitizenId;
      ImageView imgCheckCitizenId = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCitizenId == null) {
        break missingId;
      }

      id = R.id.imgCheckPassportId;
      ImageView imgCheckPassportId = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckPassportId == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      // The resource names mix underscore style, as here, with camelCase, as in the next lookup,
      // while every field name is camelCase. The ID a layout must carry is the R.id name used in
      // each lookup, not the field name.
      id = R.id.lbl_citizen_id;
      TextView lblCitizenId = ViewBindings.findChildViewById(rootView, id);
      if (lblCitizenId == null) {
        break missingId;
      }

      id = R.id.lblComplete;
      TextView lblComplete = ViewBindings.findChildViewById(rootView, id);
      if (lblComplete == null) {
        break missingId;
      }

      id = R.id.lblGotCode;
      TextView lblGotCode = ViewBindings.findChildViewById(rootView, id);
      if (lblGotCode == null) {
        break missingId;
      }

      id = R.id.lblHnNo;
      TextView lblHnNo = ViewBindings.findChildViewById(rootView, id);
      if (lblHnNo == null) {
        break missingId;
      }

      id = R.id.lblHowToNotMobileNo;
      TextView lblHowToNotMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lblHowToNotMobileNo == null) {
        break missingId;
      }

      id = R.id.lblHowToPassword;
      TextView lblHowToPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblHowToPassword == null) {
        break missingId;
      }

      id = R.id.lblMobileNo;
      TextView lblMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lblMobileNo == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblOtp;
      TextView lblOtp = ViewBindings.findChildViewById(rootView, id);
      if (lblOtp == null) {
        break missingId;
      }

      id = R.id.lbl_otp_will_send;
      TextView lblOtpWillSend = ViewBindings.findChildViewById(rootView, id);
      if (lblOtpWillSend == null) {
        break missingId;
      }

      id = R.id.lbl_passport_id;
      TextView lblPassportId = ViewBindings.findChildViewById(rootView, id);
      if (lblPassportId == null) {
        break missingId;
      }

      id = R.id.lblReference;
      TextView lblReference = ViewBindings.findChildViewById(rootView, id);
      if (lblReference == null) {
        break missingId;
      }

      id = R.id.lblSecond;
      TextView lblSecond = ViewBindings.findChildViewById(rootView, id);
      if (lblSecond == null) {
        break missingId;
      }

      id = R.id.llSelection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for it, so this step has no null check and
      // fails with ClassCastException if rootView is not a ConstraintLayout; the constructor call
      // below casts the same object again for rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.msg_forgot_confirm_password;
      TextView msgForgotConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (msgForgotConfirmPassword == null) {
        break missingId;
      }

      id = R.id.msg_forgot_password;
      TextView msgForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (msgForgotPassword == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlStep1;
      RelativeLayout rlStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep1 == null) {
        break missingId;
      }

      id = R.id.rlStep2;
      RelativeLayout rlStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep2 == null) {
        break missingId;
      }

      id = R.id.rlStep3;
      RelativeLayout rlStep3 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep3 == null) {
        break missingId;
      }

      id = R.id.rlStep4;
      RelativeLayout rlStep4 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep4 == null) {
        break missingId;
      }

      // These wrapper layouts are looked up by their own IDs, separately from the EditText fields
      // above; the binding records no pairing between a wrapper and a field.
      id = R.id.text_input_layout_birth;
      TextInputLayout textInputLayoutBirth = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBirth == null) {
        break missingId;
      }

      id = R.id.text_input_layout_citizen;
      TextInputLayout textInputLayoutCitizen = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCitizen == null) {
        break missingId;
      }

      id = R.id.text_input_layout_confirm_password;
      TextInputLayout textInputLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_hn_no;
      TextInputLayout textInputLayoutHnNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHnNo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_otp;
      TextInputLayout textInputLayoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.text_input_layout_passport;
      TextInputLayout textInputLayoutPassport = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassport == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHnNo;
      TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHnNo == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument is non-null, as the
      // constructor's annotations require.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnConfirm, btnNext,
          btnOk, btnResend, btnSubmit, edtBirthDay, edtCitizenId, edtConfirmPassword, edtHnNo,
          edtOtp, edtPassportId, edtPassword, imgBack, imgCalendarBirth, imgCheckCitizenId,
          imgCheckPassportId, imgSuccess, lblCitizenId, lblComplete, lblGotCode, lblHnNo,
          lblHowToNotMobileNo, lblHowToPassword, lblMobileNo, lblName, lblOtp, lblOtpWillSend,
          lblPassportId, lblReference, lblSecond, llSelection, main, msgForgotConfirmPassword,
          msgForgotPassword, rlHeader, rlStep1, rlStep2, rlStep3, rlStep4, textInputLayoutBirth,
          textInputLayoutCitizen, textInputLayoutConfirmPassword, textInputLayoutHnNo,
          textInputLayoutOtp, textInputLayoutPassport, textInputLayoutPassword, tvHeader, tvHnNo,
          tvMobileNo, tvName, tvReference, tvTimer);
    }
    // Converts the numeric ID left by the failed lookup into its resource name, in the
    // package:type/entry form, for the message; getResourceName throws Resources.NotFoundException
    // if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails when it is bound, not later when some
    // caller dereferences the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
