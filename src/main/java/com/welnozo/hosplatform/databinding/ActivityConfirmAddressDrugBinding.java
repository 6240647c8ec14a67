/*
 * Gives typed references to the views of the activity_confirm_address_drug layout, so calling code
 * can reach them without its own lookups. Either inflate overload builds the layout and hands its
 * root to bind, which finds each required view by id under that root and passes them, with the
 * root, to the private constructor. Because instances come only from bind, a binding either holds
 * every view or is never created: the first absent view ends in a NullPointerException that names
 * its id. All fields are final and set once, and the object keeps no other state.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.welnozo.hosplatform.R;

public final class ActivityConfirmAddressDrugBinding implements ViewBinding {
  /**
   * The view given to bind, held as a ConstraintLayout; it is the same object as main and is what
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmAddressDrug;

  @NonNull
  public final Button btnConfirmDrugRefill;

  @NonNull
  public final RadioGroup edgGroupGetDrug;

  @NonNull
  public final TextView edtAddressDrug;

  @NonNull
  public final TextView edtEligible;

  @NonNull
  public final TextView edtHomeAddressDrug;

  /**
   * Typed as EditText, so its editable text can be read or set without a cast at the call site.
   */
  @NonNull
  public final EditText edtOther;

  @NonNull
  public final TextView edtTel;

  @NonNull
  public final RelativeLayout homeAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView lblBehavioral;

  /**
   * A view class from the autolink library; the layout must declare this exact class (or a
   * subclass), or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView lblBehavioralDetail;

  @NonNull
  public final LinearLayout linBehavioral;

  @NonNull
  public final RelativeLayout linBottom;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so main and rootView
   * always refer to one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout reEligible;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relAddress;

  @NonNull
  public final RelativeLayout relAddressDrugHome;

  @NonNull
  public final RelativeLayout relOther;

  @NonNull
  public final RelativeLayout relTel;

  @NonNull
  public final RadioButton rgbHospital;

  @NonNull
  public final RadioButton rgbPostOffice;

  /**
   * Filled from the resource id rl_header, not from an id spelled like the field name.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvEligible;

  /**
   * Holds the TextInputLayout wrapper from the material library, not the text field inside it.
   */
  @NonNull
  public final TextInputLayout tvInputOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAddressDrug;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout must use that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvTitleHomeAddressDrug;

  @NonNull
  public final TextView tvTitleOther;

  @NonNull
  public final TextView tvTitleTel;

  @NonNull
  public final TextView tvTitleTypeGetDrug;

  @NonNull
  public final TextView tvWarningEligible;

  @NonNull
  public final TextView tvWarningOther;

  @NonNull
  public final TextView tvWarningTel;

  /**
   * Private, so bind is the only way in; every argument is non-null because bind reaches this call
   * only after each lookup has succeeded.
   */
  private ActivityConfirmAddressDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmAddressDrug, @NonNull Button btnConfirmDrugRefill,
      @NonNull RadioGroup edgGroupGetDrug, @NonNull TextView edtAddressDrug,
      @NonNull TextView edtEligible, @NonNull TextView edtHomeAddressDrug,
      @NonNull EditText edtOther, @NonNull TextView edtTel, @NonNull RelativeLayout homeAddress,
      @NonNull ImageView imgBack, @NonNull TextView lblBehavioral,
      @NonNull AutoLinkTextView lblBehavioralDetail, @NonNull LinearLayout linBehavioral,
      @NonNull RelativeLayout linBottom, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout reEligible, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relAddress, @NonNull RelativeLayout relAddressDrugHome,
      @NonNull RelativeLayout relOther, @NonNull RelativeLayout relTel,
      @NonNull RadioButton rgbHospital, @NonNull RadioButton rgbPostOffice,
      @NonNull RelativeLayout rlHeader, @NonNull ScrollView scroll, @NonNull TextView tvEligible,
      @NonNull TextInputLayout tvInputOther, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleAddressDrug, @NonNull AppCompatTextView tvTitleHomeAddressDrug,
      @NonNull TextView tvTitleOther, @NonNull TextView tvTitleTel,
      @NonNull TextView tvTitleTypeGetDrug, @NonNull TextView tvWarningEligible,
      @NonNull TextView tvWarningOther, @NonNull TextView tvWarningTel) {
    this.rootView = rootView;
    this.btnConfirmAddressDrug = btnConfirmAddressDrug;
    this.btnConfirmDrugRefill = btnConfirmDrugRefill;
    this.edgGroupGetDrug = edgGroupGetDrug;
    this.edtAddressDrug = edtAddressDrug;
    this.edtEligible = edtEligible;
    this.edtHomeAddressDrug = edtHomeAddressDrug;
    this.edtOther = edtOther;
    this.edtTel = edtTel;
    this.homeAddress = homeAddress;
    this.imgBack = imgBack;
    this.lblBehavioral = lblBehavioral;
    this.lblBehavioralDetail = lblBehavioralDetail;
    this.linBehavioral = linBehavioral;
    this.linBottom = linBottom;
    this.main = main;
    this.reEligible = reEligible;
    this.recyclerView = recyclerView;
    this.relAddress = relAddress;
    this.relAddressDrugHome = relAddressDrugHome;
    this.relOther = relOther;
    this.relTel = relTel;
    this.rgbHospital = rgbHospital;
    this.rgbPostOffice = rgbPostOffice;
    this.rlHeader = rlHeader;
    this.scroll = scroll;
    this.tvEligible = tvEligible;
    this.tvInputOther = tvInputOther;
    this.tvTitle = tvTitle;
    this.tvTitleAddressDrug = tvTitleAddressDrug;
    this.tvTitleHomeAddressDrug = tvTitleHomeAddressDrug;
    this.tvTitleOther = tvTitleOther;
    this.tvTitleTel = tvTitleTel;
    this.tvTitleTypeGetDrug = tvTitleTypeGetDrug;
    this.tvWarningEligible = tvWarningEligible;
    this.tvWarningOther = tvWarningOther;
    this.tvWarningTel = tvWarningTel;
  }

  /**
   * Returns the root view of the whole inflated layout; the same instance is also exposed as the
   * public field main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a binding with no parent: the layout is never attached anywhere, and
   * because no parent is given, the inflater drops the root element's layout_* attributes.
   */
  @NonNull
  public static ActivityConfirmAddressDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it directly
   * after inflation.
   */
  @NonNull
  public static ActivityConfirmAddressDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. Attaching here would make
    // LayoutInflater return the parent instead of the layout's root, and bind would then cast and
    // search the wrong view. Passing parent still lets the root's layout params be built for that
    // parent.
    View root = inflater.inflate(R.layout.activity_confirm_address_drug, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the view handed to bind below is the layout's own root in
      // every case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmAddressDrugBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id so the error can name it.
    int id;
    // The labelled block has two exits. The return at its end runs only when every lookup passed;
    // any break skips it and falls through to the error statements after the block. Lookups run in
    // the order written, so if both tvTitle and tvWarningTel were missing, tvTitle would be the
    // one reported.
    missingId: {
      id = R.id.btnConfirmAddressDrug;
      // findChildViewById searches below the root rather than the root itself, which is why main
      // is taken by a cast later instead of by id.
      Button btnConfirmAddressDrug = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAddressDrug == null) {
        break missingId;
      }

      id = R.id.btnConfirmDrugRefill;
      Button btnConfirmDrugRefill = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDrugRefill == null) {
        break missingId;
      }

      id = R.id.edgGroupGetDrug;
      RadioGroup edgGroupGetDrug = ViewBindings.findChildViewById(rootView, id);
      if (edgGroupGetDrug == null) {
        break missingId;
      }

      id = R.id.edtAddressDrug;
      TextView edtAddressDrug = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDrug == null) {
        break missingId;
      }

      id = R.id.edtEligible;
      TextView edtEligible = ViewBindings.findChildViewById(rootView, id);
      if (edtEligible == null) {
        break missingId;
      }

      id = R.id.edtHomeAddressDrug;
      TextView edtHomeAddressDrug = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeAddressDrug == null) {
        break missingId;
      }

      id = R.id.edtOther;
      EditText edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      id = R.id.edtTel;
      TextView edtTel = ViewBindings.findChildViewById(rootView, id);
      if (edtTel == null) {
        break missingId;
      }

      id = R.id.homeAddress;
      RelativeLayout homeAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lblBehavioral;
      TextView lblBehavioral = ViewBindings.findChildViewById(rootView, id);
      if (lblBehavioral == null) {
        break missingId;
      }

      id = R.id.lblBehavioralDetail;
      AutoLinkTextView lblBehavioralDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblBehavioralDetail == null) {
        break missingId;
      }

      id = R.id.linBehavioral;
      LinearLayout linBehavioral = ViewBindings.findChildViewById(rootView, id);
      if (linBehavioral == null) {
        break missingId;
      }

      id = R.id.linBottom;
      RelativeLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      // No null check is needed because this is the root passed in. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.reEligible;
      RelativeLayout reEligible = ViewBindings.findChildViewById(rootView, id);
      if (reEligible == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relAddress;
      RelativeLayout relAddress = ViewBindings.findChildViewById(rootView, id);
      if (relAddress == null) {
        break missingId;
      }

      id = R.id.relAddressDrugHome;
      RelativeLayout relAddressDrugHome = ViewBindings.findChildViewById(rootView, id);
      if (relAddressDrugHome == null) {
        break missingId;
      }

      id = R.id.relOther;
      RelativeLayout relOther = ViewBindings.findChildViewById(rootView, id);
      if (relOther == null) {
        break missingId;
      }

      id = R.id.relTel;
      RelativeLayout relTel = ViewBindings.findChildViewById(rootView, id);
      if (relTel == null) {
        break missingId;
      }

      id = R.id.rgbHospital;
      RadioButton rgbHospital = ViewBindings.findChildViewById(rootView, id);
      if (rgbHospital == null) {
        break missingId;
      }

      id = R.id.rgbPostOffice;
      RadioButton rgbPostOffice = ViewBindings.findChildViewById(rootView, id);
      if (rgbPostOffice == null) {
        break missingId;
      }

      // The id in the layout is rl_header; only the Java field is named rlHeader.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvEligible;
      TextView tvEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvEligible == null) {
        break missingId;
      }

      id = R.id.tvInputOther;
      // The generic lookup casts to the declared type without checking it, so a view of another
      // class under this id fails on assignment, not with the missing-view error.
      TextInputLayout tvInputOther = ViewBindings.findChildViewById(rootView, id);
      if (tvInputOther == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAddressDrug;
      TextView tvTitleAddressDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddressDrug == null) {
        break missingId;
      }

      id = R.id.tvTitleHomeAddressDrug;
      AppCompatTextView tvTitleHomeAddressDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHomeAddressDrug == null) {
        break missingId;
      }

      id = R.id.tvTitleOther;
      TextView tvTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOther == null) {
        break missingId;
      }

      id = R.id.tvTitleTel;
      TextView tvTitleTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTel == null) {
        break missingId;
      }

      id = R.id.tvTitleTypeGetDrug;
      TextView tvTitleTypeGetDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTypeGetDrug == null) {
        break missingId;
      }

      id = R.id.tvWarningEligible;
      TextView tvWarningEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningEligible == null) {
        break missingId;
      }

      id = R.id.tvWarningOther;
      TextView tvWarningOther = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningOther == null) {
        break missingId;
      }

      id = R.id.tvWarningTel;
      TextView tvWarningTel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTel == null) {
        break missingId;
      }

      // Casts the same root again for the private rootView field; main and rootView therefore end
      // up as the same instance.
      return new ActivityConfirmAddressDrugBinding((ConstraintLayout) rootView,
          btnConfirmAddressDrug, btnConfirmDrugRefill, edgGroupGetDrug, edtAddressDrug, edtEligible,
          edtHomeAddressDrug, edtOther, edtTel, homeAddress, imgBack, lblBehavioral,
          lblBehavioralDetail, linBehavioral, linBottom, main, reEligible, recyclerView,
          relAddress, relAddressDrugHome, relOther, relTel, rgbHospital, rgbPostOffice, rlHeader,
          scroll, tvEligible, tvInputOther, tvTitle, tvTitleAddressDrug, tvTitleHomeAddressDrug,
          tvTitleOther, tvTitleTel, tvTitleTypeGetDrug, tvWarningEligible, tvWarningOther,
          tvWarningTel);
    }
    // Reached only through a break, with id still holding the failing lookup's id. getResourceName
    // yields a string of the form package:id/entry, for example one ending in id/edtOther when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
