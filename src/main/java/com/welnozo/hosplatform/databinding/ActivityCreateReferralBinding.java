/*
 * Binds the views of the activity_create_referral layout to typed, final fields, so callers can
 * reach each widget without doing their own lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind walks a fixed list of child ids and calls the private constructor only
 * after every one of them has been found, so a returned object never holds a null widget. If any
 * lookup fails, bind throws instead, naming the missing id. The object keeps no state beyond these
 * references and does no work after construction.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

/**
 * Instances come only from bind, because the constructor is private; each one holds references
 * into a single inflated view tree and stays tied to that tree.
 */
public final class ActivityCreateReferralBinding implements ViewBinding {
  /**
   * Top of the bound tree; getRoot hands it out, and bind stores the same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both send buttons are required: bind fails if either id is absent, even on a screen that uses
   * only one of them.
   */
  @NonNull
  public final Button btnSendReferral;

  @NonNull
  public final Button btnSendReferralSc;

  @NonNull
  public final ConstraintLayout ctlBottom;

  /**
   * Each EditText below is found by an id of the same name; a view of another class under that id
   * would throw ClassCastException at its assignment in bind rather than count as missing.
   */
  @NonNull
  public final EditText edtBirthDay;

  @NonNull
  public final EditText edtCitizenId;

  @NonNull
  public final EditText edtDateFrom;

  @NonNull
  public final EditText edtDateTo;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtHnNo;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtOtherDetail;

  @NonNull
  public final EditText edtPassportId;

  @NonNull
  public final EditText edtReferralFrom;

  @NonNull
  public final EditText edtTitleName;

  @NonNull
  public final EditText edtWelFares;

  /**
   * The image views are required like the rest; after bind returns, none of these fields is null.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCalendarBirth;

  @NonNull
  public final ImageView imgCheckCitizenId;

  @NonNull
  public final ImageView imgCheckPassportId;

  @NonNull
  public final ImageView imgDropdown1;

  @NonNull
  public final ImageView imgDropdown2;

  @NonNull
  public final ImageView imgReferralInfo;

  /**
   * Bound from the id lbl_attach; the field takes the camel-case form of that id, as rlHeader does
   * for rl_header and the textInputLayout fields do for the text_input_layout_ ids.
   */
  @NonNull
  public final TextView lblAttach;

  @NonNull
  public final LinearLayout llSelection;

  /**
   * Not looked up as a child: bind fills it by casting the root view itself, so main and getRoot()
   * return one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Only the view reference is bound here; nothing in this class sets an adapter or a layout
   * manager, so both stay the caller's job.
   */
  @NonNull
  public final RecyclerView recViewFiles;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Holds the spinner views only; their entries and selection listeners are not set in this class.
   */
  @NonNull
  public final Spinner spnMedicalRight;

  @NonNull
  public final Spinner spnTitleName;

  /**
   * Each TextInputLayout below is a separate required lookup from its EditText; finding one does
   * not imply the other exists, so both ids must be present in the layout.
   */
  @NonNull
  public final TextInputLayout textInputLayoutBirth;

  @NonNull
  public final TextInputLayout textInputLayoutCitizen;

  @NonNull
  public final TextInputLayout textInputLayoutDateFrom;

  @NonNull
  public final TextInputLayout textInputLayoutDateTo;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutFrom;

  @NonNull
  public final TextInputLayout textInputLayoutHnNo;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutMobile;

  @NonNull
  public final TextInputLayout textInputLayoutOtherDetail;

  @NonNull
  public final TextInputLayout textInputLayoutPassport;

  @NonNull
  public final TextInputLayout textInputLayoutTitleName;

  @NonNull
  public final TextInputLayout textInputLayoutWelFares;

  /**
   * Plain TextView labels; like every other field, each needs its id in the layout or bind throws.
   */
  @NonNull
  public final TextView tvInputLayoutCitizen;

  @NonNull
  public final TextView tvInputLayoutPassport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleDateFrom;

  @NonNull
  public final TextView tvTitleDateTo;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleFirstName;

  @NonNull
  public final TextView tvTitleHnNo;

  @NonNull
  public final TextView tvTitleLastName;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleOtherDetail;

  @NonNull
  public final TextView tvTitleReferralFrom;

  @NonNull
  public final TextView tvTitleTel;

  @NonNull
  public final TextView tvTitleWelFares;

  /**
   * Stores the references exactly as bind passes them, with no checks of its own. The argument
   * order must match the call in bind one for one, because many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityCreateReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendReferral, @NonNull Button btnSendReferralSc,
      @NonNull ConstraintLayout ctlBottom, @NonNull EditText edtBirthDay,
      @NonNull EditText edtCitizenId, @NonNull EditText edtDateFrom, @NonNull EditText edtDateTo,
      @NonNull EditText edtEmail, @NonNull EditText edtFirstName, @NonNull EditText edtHnNo,
      @NonNull EditText edtLastName, @NonNull EditText edtMobile, @NonNull EditText edtOtherDetail,
      @NonNull EditText edtPassportId, @NonNull EditText edtReferralFrom,
      @NonNull EditText edtTitleName, @NonNull EditText edtWelFares, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalendarBirth, @NonNull ImageView imgCheckCitizenId,
      @NonNull ImageView imgCheckPassportId, @NonNull ImageView imgDropdown1,
      @NonNull ImageView imgDropdown2, @NonNull ImageView imgReferralInfo,
      @NonNull TextView lblAttach, @NonNull LinearLayout llSelection,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recViewFiles,
      @NonNull RelativeLayout rlHeader, @NonNull Spinner spnMedicalRight,
      @NonNull Spinner spnTitleName, @NonNull TextInputLayout textInputLayoutBirth,
      @NonNull TextInputLayout textInputLayoutCitizen,
      @NonNull TextInputLayout textInputLayoutDateFrom,
      @NonNull TextInputLayout textInputLayoutDateTo, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutFrom, @NonNull TextInputLayout textInputLayoutHnNo,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutMobile,
      @NonNull TextInputLayout textInputLayoutOtherDetail,
      @NonNull TextInputLayout textInputLayoutPassport,
      @NonNull TextInputLayout textInputLayoutTitleName,
      @NonNull TextInputLayout textInputLayoutWelFares, @NonNull TextView tvInputLayoutCitizen,
      @NonNull TextView tvInputLayoutPassport, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDate, @NonNull TextView tvTitleDateFrom,
      @NonNull TextView tvTitleDateTo, @NonNull TextView tvTitleEmail,
      @NonNull TextView tvTitleFirstName, @NonNull TextView tvTitleHnNo,
      @NonNull TextView tvTitleLastName, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleOtherDetail, @NonNull TextView tvTitleReferralFrom,
      @NonNull TextView tvTitleTel, @NonNull TextView tvTitleWelFares) {
    // rootView and main receive the same object from bind, so the two fields never differ.
    this.rootView = rootView;
    this.btnSendReferral = btnSendReferral;
    this.btnSendReferralSc = btnSendReferralSc;
    this.ctlBottom = ctlBottom;
    this.edtBirthDay = edtBirthDay;
    this.edtCitizenId = edtCitizenId;
    this.edtDateFrom = edtDateFrom;
    this.edtDateTo = edtDateTo;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtHnNo = edtHnNo;
    this.edtLastName = edtLastName;
    this.edtMobile = edtMobile;
    this.edtOtherDetail = edtOtherDetail;
    this.edtPassportId = edtPassportId;
    this.edtReferralFrom = edtReferralFrom;
    this.edtTitleName = edtTitleName;
    this.edtWelFares = edtWelFares;
    this.imgBack = imgBack;
    this.imgCalendarBirth = imgCalendarBirth;
    this.imgCheckCitizenId = imgCheckCitizenId;
    this.imgCheckPassportId = imgCheckPassportId;
    this.imgDropdown1 = imgDropdown1;
    this.imgDropdown2 = imgDropdown2;
    this.imgReferralInfo = imgReferralInfo;
    this.lblAttach = lblAttach;
    this.llSelection = llSelection;
    this.main = main;
    this.recViewFiles = recViewFiles;
    this.rlHeader = rlHeader;
    this.spnMedicalRight = spnMedicalRight;
    this.spnTitleName = spnTitleName;
    this.textInputLayoutBirth = textInputLayoutBirth;
    this.textInputLayoutCitizen = textInputLayoutCitizen;
    this.textInputLayoutDateFrom = textInputLayoutDateFrom;
    this.textInputLayoutDateTo = textInputLayoutDateTo;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutFrom = textInputLayoutFrom;
    this.textInputLayoutHnNo = textInputLayoutHnNo;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutMobile = textInputLayoutMobile;
    this.textInputLayoutOtherDetail = textInputLayoutOtherDetail;
    this.textInputLayoutPassport = textInputLayoutPassport;
    this.textInputLayoutTitleName = textInputLayoutTitleName;
    this.textInputLayoutWelFares = textInputLayoutWelFares;
    this.tvInputLayoutCitizen = tvInputLayoutCitizen;
    this.tvInputLayoutPassport = tvInputLayoutPassport;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleDateFrom = tvTitleDateFrom;
    this.tvTitleDateTo = tvTitleDateTo;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleFirstName = tvTitleFirstName;
    this.tvTitleHnNo = tvTitleHnNo;
    this.tvTitleLastName = tvTitleLastName;
    this.tvTitleName = tvTitleName;
    this.tvTitleOtherDetail = tvTitleOtherDetail;
    this.tvTitleReferralFrom = tvTitleReferralFrom;
    this.tvTitleTel = tvTitleTel;
    this.tvTitleWelFares = tvTitleWelFares;
  }

  /**
   * Part of the ViewBinding contract; returns the layout's root, which is the view a caller adds
   * to a container or hands to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater builds no
   * LayoutParams from the root element's layout_ attributes, so whatever container later receives
   * the root decides its size.
   */
  @NonNull
  public static ActivityCreateReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent, optionally attaches it, then binds it. parent may be null
   * only when attachToParent is false; with a null parent and true, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityCreateReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflate with attach set to true returns
    // the parent instead of the new root; passing false keeps root as the layout's own top view,
    // while a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_referral, parent, false);
    // Attaching by hand after inflation means bind below still receives the layout root, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path used for views inflated elsewhere; a missing id surfaces here as the
    // NullPointerException that bind throws.
    return bind(root);
  }

  /**
   * Expects a tree inflated from this layout. rootView must be a ConstraintLayout, or the cast
   * further down throws ClassCastException, and it must contain every required id, or a
   * NullPointerException naming the first missing one is thrown.
   */
  @NonNull
  public static ActivityCreateReferralBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error code
    // after it; since the block ends in a return, control only leaves it early by a break.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // The lookups run in this fixed order, so when several views are missing the message names
      // whichever comes first here: if both btnSendReferral and tvTitleWelFares are absent, only
      // btnSendReferral is reported.
      id = R.id.btnSendReferral;
      // findChildViewById is generic, so its result is cast to Button at this assignment; a wrong
      // view class under this id fails here with ClassCastException instead of taking the
      // missing-id path.
      Button btnSendReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReferral == null) {
        break missingId;
      }

      id = R.id.btnSendReferralSc;
      Button btnSendReferralSc = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReferralSc == null) {
        break missingId;
      }

      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      // From here on, each EditText is bound the same way: set id, look up, and stop on null; a
      // single absent field among them aborts the whole bind.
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

      id = R.id.edtDateFrom;
      EditText edtDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtDateFrom == null) {
        break missingId;
      }

      id = R.id.edtDateTo;
      EditText edtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (edtDateTo == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtHnNo;
      EditText edtHnNo = ViewBindings.findChildViewById(rootView, id);
      if (edtHnNo == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtOtherDetail;
      EditText edtOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherDetail == null) {
        break missingId;
      }

      id = R.id.edtPassportId;
      EditText edtPassportId = ViewBindings.findChildViewById(rootView, id);
      if (edtPassportId == null) {
        break missingId;
      }

      id = R.id.edtReferralFrom;
      EditText edtReferralFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralFrom == null) {
        break missingId;
      }

      id = R.id.edtTitleName;
      EditText edtTitleName = ViewBindings.findChildViewById(rootView, id);
      if (edtTitleName == null) {
        break missingId;
      }

      id = R.id.edtWelFares;
      EditText edtWelFares = ViewBindings.findChildViewById(rootView, id);
      if (edtWelFares == null) {
        break missingId;
      }

      // The image views follow the same rule; an absent one aborts bind even if the screen never
      // touches it.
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

      id = R.id.imgDropdown1;
      ImageView imgDropdown1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdown1 == null) {
        break missingId;
      }

      id = R.id.imgDropdown2;
      ImageView imgDropdown2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdown2 == null) {
        break missingId;
      }

      id = R.id.imgReferralInfo;
      ImageView imgReferralInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgReferralInfo == null) {
        break missingId;
      }

      // The R.id constant keeps the layout's snake_case spelling, while the local and the field
      // use camel case; bind connects them only by this explicit constant.
      id = R.id.lbl_attach;
      TextView lblAttach = ViewBindings.findChildViewById(rootView, id);
      if (lblAttach == null) {
        break missingId;
      }

      id = R.id.llSelection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      // The root is cast without a lookup and without a null check; if it is not a
      // ConstraintLayout, bind ends here with ClassCastException instead of the missing-id
      // message, even when later ids are also absent.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after the cast, still searching inside rootView.
      id = R.id.recViewFiles;
      RecyclerView recViewFiles = ViewBindings.findChildViewById(rootView, id);
      if (recViewFiles == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Both spinners are required lookups; bind does not configure them.
      id = R.id.spnMedicalRight;
      Spinner spnMedicalRight = ViewBindings.findChildViewById(rootView, id);
      if (spnMedicalRight == null) {
        break missingId;
      }

      id = R.id.spnTitleName;
      Spinner spnTitleName = ViewBindings.findChildViewById(rootView, id);
      if (spnTitleName == null) {
        break missingId;
      }

      // The text_input_layout_ ids map to camel-case locals in the same way as lbl_attach and
      // rl_header above.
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

      id = R.id.text_input_layout_date_from;
      TextInputLayout textInputLayoutDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDateFrom == null) {
        break missingId;
      }

      id = R.id.text_input_layout_date_to;
      TextInputLayout textInputLayoutDateTo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDateTo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_first_name;
      TextInputLayout textInputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_from;
      TextInputLayout textInputLayoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFrom == null) {
        break missingId;
      }

      id = R.id.text_input_layout_hn_no;
      TextInputLayout textInputLayoutHnNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHnNo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_last_name;
      TextInputLayout textInputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_mobile;
      TextInputLayout textInputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.text_input_layout_other_detail;
      TextInputLayout textInputLayoutOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOtherDetail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_passport;
      TextInputLayout textInputLayoutPassport = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassport == null) {
        break missingId;
      }

      id = R.id.text_input_layout_title_name;
      TextInputLayout textInputLayoutTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTitleName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_welFares;
      TextInputLayout textInputLayoutWelFares = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWelFares == null) {
        break missingId;
      }

      // These two are typed and looked up as plain TextView, so the layout must declare them as
      // TextView or a subclass of it.
      id = R.id.tvInputLayoutCitizen;
      TextView tvInputLayoutCitizen = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLayoutCitizen == null) {
        break missingId;
      }

      id = R.id.tvInputLayoutPassport;
      TextView tvInputLayoutPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLayoutPassport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tvTitleDateFrom;
      TextView tvTitleDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateFrom == null) {
        break missingId;
      }

      id = R.id.tvTitleDateTo;
      TextView tvTitleDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateTo == null) {
        break missingId;
      }

      id = R.id.tvTitleEmail;
      TextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tvTitleFirstName;
      TextView tvTitleFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirstName == null) {
        break missingId;
      }

      id = R.id.tvTitleHnNo;
      TextView tvTitleHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHnNo == null) {
        break missingId;
      }

      id = R.id.tvTitleLastName;
      TextView tvTitleLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitleOtherDetail;
      TextView tvTitleOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOtherDetail == null) {
        break missingId;
      }

      id = R.id.tvTitleReferralFrom;
      TextView tvTitleReferralFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReferralFrom == null) {
        break missingId;
      }

      id = R.id.tvTitleTel;
      TextView tvTitleTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTel == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every local is non-null.
      id = R.id.tvTitleWelFares;
      TextView tvTitleWelFares = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWelFares == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and main is passed separately, so both
      // constructor slots get the same root.
      return new ActivityCreateReferralBinding((ConstraintLayout) rootView, btnSendReferral,
          btnSendReferralSc, ctlBottom, edtBirthDay, edtCitizenId, edtDateFrom, edtDateTo, edtEmail,
          edtFirstName, edtHnNo, edtLastName, edtMobile, edtOtherDetail, edtPassportId,
          edtReferralFrom, edtTitleName, edtWelFares, imgBack, imgCalendarBirth, imgCheckCitizenId,
          imgCheckPassportId, imgDropdown1, imgDropdown2, imgReferralInfo, lblAttach, llSelection,
          main, recViewFiles, rlHeader, spnMedicalRight, spnTitleName, textInputLayoutBirth,
          textInputLayoutCitizen, textInputLayoutDateFrom, textInputLayoutDateTo,
          textInputLayoutEmail, textInputLayoutFirstName, textInputLayoutFrom, textInputLayoutHnNo,
          textInputLayoutLastName, textInputLayoutMobile, textInputLayoutOtherDetail,
          textInputLayoutPassport, textInputLayoutTitleName, textInputLayoutWelFares,
          tvInputLayoutCitizen, tvInputLayoutPassport, tvTitle, tvTitleDate, tvTitleDateFrom,
          tvTitleDateTo, tvTitleEmail, tvTitleFirstName, tvTitleHnNo, tvTitleLastName, tvTitleName,
          tvTitleOtherDetail, tvTitleReferralFrom, tvTitleTel, tvTitleWelFares);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name in the form package:id/entry, so the message shows a readable id rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly bound object; concat
    // appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
