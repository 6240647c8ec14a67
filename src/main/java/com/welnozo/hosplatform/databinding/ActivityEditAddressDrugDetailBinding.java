/*
 * Binds the views of the drug address detail layout to typed fields: a header, several address
 * EditText fields with title text views, a switch, two ImageViews and a button. inflate creates
 * the layout and passes its root to bind, and bind can also take a root inflated elsewhere. bind
 * checks all 25 children in field order and stops at the first one missing, throwing with that
 * view's resource name. Only when all are found does it call the private constructor. The root
 * must be a ConstraintLayout, and main holds that same root.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityEditAddressDrugDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddressDrug;

  /**
   * ctlBottom is a ConstraintLayout found among the root's children, separate from both main and
   * rlHeader.
   */
  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final EditText defaultAddressEditText;

  @NonNull
  public final AppCompatTextView defaultAddressTextView;

  /**
   * The seven edt EditText fields, plus defaultAddressEditText, are all required; a layout without
   * any one of them fails in bind rather than leaving the field null.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtDistrict;

  @NonNull
  public final EditText edtPostCode;

  @NonNull
  public final EditText edtProvince;

  @NonNull
  public final EditText edtRoad;

  @NonNull
  public final EditText edtSubDistrict;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout rlHeader;

  /**
   * swcNotification is a SwitchCompat bound from the id swc_notification; its checked state is
   * neither read nor set here.
   */
  @NonNull
  public final SwitchCompat swcNotification;

  /**
   * switchTitle, titleHeaderTextView and defaultAddressTextView are AppCompatTextViews like the
   * tvTitle fields, so each can be used wherever a TextView is expected.
   */
  @NonNull
  public final AppCompatTextView switchTitle;

  @NonNull
  public final AppCompatTextView titleHeaderTextView;

  /**
   * The seven tvTitle fields, tvTitleAddress through tvTitleZipcode, are looked up the same way as
   * the EditText fields and are likewise never null once bind returns.
   */
  @NonNull
  public final AppCompatTextView tvTitleAddress;

  @NonNull
  public final AppCompatTextView tvTitleDesc;

  @NonNull
  public final AppCompatTextView tvTitleDistrict;

  @NonNull
  public final AppCompatTextView tvTitleProvince;

  @NonNull
  public final AppCompatTextView tvTitleRoad;

  @NonNull
  public final AppCompatTextView tvTitleSubDistrict;

  @NonNull
  public final AppCompatTextView tvTitleZipcode;

  /**
   * Private, so instances come only from bind; arguments arrive in field order, with main
   * receiving the same object as rootView.
   */
  private ActivityEditAddressDrugDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddressDrug, @NonNull ConstraintLayout ctlBottom,
      @NonNull EditText defaultAddressEditText, @NonNull AppCompatTextView defaultAddressTextView,
      @NonNull EditText edtAddress, @NonNull EditText edtDesc, @NonNull EditText edtDistrict,
      @NonNull EditText edtPostCode, @NonNull EditText edtProvince, @NonNull EditText edtRoad,
      @NonNull EditText edtSubDistrict, @NonNull ImageView imgBack, @NonNull ImageView imgDelete,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout rlHeader,
      @NonNull SwitchCompat swcNotification, @NonNull AppCompatTextView switchTitle,
      @NonNull AppCompatTextView titleHeaderTextView, @NonNull AppCompatTextView tvTitleAddress,
      @NonNull AppCompatTextView tvTitleDesc, @NonNull AppCompatTextView tvTitleDistrict,
      @NonNull AppCompatTextView tvTitleProvince, @NonNull AppCompatTextView tvTitleRoad,
      @NonNull AppCompatTextView tvTitleSubDistrict, @NonNull AppCompatTextView tvTitleZipcode) {
    this.rootView = rootView;
    this.btnAddressDrug = btnAddressDrug;
    this.ctlBottom = ctlBottom;
    this.defaultAddressEditText = defaultAddressEditText;
    this.defaultAddressTextView = defaultAddressTextView;
    this.edtAddress = edtAddress;
    this.edtDesc = edtDesc;
    this.edtDistrict = edtDistrict;
    this.edtPostCode = edtPostCode;
    this.edtProvince = edtProvince;
    this.edtRoad = edtRoad;
    this.edtSubDistrict = edtSubDistrict;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.main = main;
    this.rlHeader = rlHeader;
    this.swcNotification = swcNotification;
    this.switchTitle = switchTitle;
    this.titleHeaderTextView = titleHeaderTextView;
    this.tvTitleAddress = tvTitleAddress;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTitleDistrict = tvTitleDistrict;
    this.tvTitleProvince = tvTitleProvince;
    this.tvTitleRoad = tvTitleRoad;
    this.tvTitleSubDistrict = tvTitleSubDistrict;
    this.tvTitleZipcode = tvTitleZipcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing getRoot
    // in a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params for the root;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_edit_address_drug_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressDrugDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks run in field order, so with both edtRoad and tvTitleZipcode missing, the block
      // breaks at edtRoad and the message names only that view.
      id = R.id.btnAddressDrug;
      Button btnAddressDrug = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressDrug == null) {
        break missingId;
      }

      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      // Each step assigns id before its lookup, which is what lets the error below report the
      // right view after a break.
      id = R.id.defaultAddressEditText;
      EditText defaultAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressEditText == null) {
        break missingId;
      }

      id = R.id.defaultAddressTextView;
      AppCompatTextView defaultAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressTextView == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      EditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edtPostCode;
      EditText edtPostCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPostCode == null) {
        break missingId;
      }

      id = R.id.edtProvince;
      EditText edtProvince = ViewBindings.findChildViewById(rootView, id);
      if (edtProvince == null) {
        break missingId;
      }

      id = R.id.edtRoad;
      EditText edtRoad = ViewBindings.findChildViewById(rootView, id);
      if (edtRoad == null) {
        break missingId;
      }

      id = R.id.edtSubDistrict;
      EditText edtSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtSubDistrict == null) {
        break missingId;
      }

      // imgBack and imgDelete are both ImageViews; a missing imgBack is reported before imgDelete
      // is ever looked up.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // main needs no lookup because it is the root; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, even after the first 13 children were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The id rl_header maps to the camelCase field rlHeader; this and swc_notification are the
      // only snake_case ids here.
      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.swc_notification;
      SwitchCompat swcNotification = ViewBindings.findChildViewById(rootView, id);
      if (swcNotification == null) {
        break missingId;
      }

      id = R.id.switchTitle;
      AppCompatTextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.titleHeaderTextView;
      AppCompatTextView titleHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderTextView == null) {
        break missingId;
      }

      id = R.id.tvTitleAddress;
      AppCompatTextView tvTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tvTitleDistrict;
      AppCompatTextView tvTitleDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDistrict == null) {
        break missingId;
      }

      id = R.id.tvTitleProvince;
      AppCompatTextView tvTitleProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProvince == null) {
        break missingId;
      }

      id = R.id.tvTitleRoad;
      AppCompatTextView tvTitleRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRoad == null) {
        break missingId;
      }

      id = R.id.tvTitleSubDistrict;
      AppCompatTextView tvTitleSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubDistrict == null) {
        break missingId;
      }

      id = R.id.tvTitleZipcode;
      AppCompatTextView tvTitleZipcode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZipcode == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed, so every @NonNull field is set to a real view.
      return new ActivityEditAddressDrugDetailBinding((ConstraintLayout) rootView, btnAddressDrug,
          ctlBottom, defaultAddressEditText, defaultAddressTextView, edtAddress, edtDesc,
          edtDistrict, edtPostCode, edtProvince, edtRoad, edtSubDistrict, imgBack, imgDelete, main,
          rlHeader, swcNotification, switchTitle, titleHeaderTextView, tvTitleAddress, tvTitleDesc,
          tvTitleDistrict, tvTitleProvince, tvTitleRoad, tvTitleSubDistrict, tvTitleZipcode);
    }
    // getResourceName gives the full package:id/entry name of the failing id, e.g. a missing
    // tvTitleZipcode yields a message ending in id/tvTitleZipcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
