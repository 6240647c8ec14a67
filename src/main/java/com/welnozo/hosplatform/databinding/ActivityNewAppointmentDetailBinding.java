/*
 * Binds the new appointment detail layout with plain view binding: inflate builds the tree, and
 * bind finds every required child by id, in a fixed order, before the private constructor stores
 * them all. The views fall into groups: lbl caption texts beside tv value texts, edit fields with
 * their TextInputLayout wrappers, lin containers each holding a RecyclerView, and rl rows. The
 * root is both rootView and main. The object holds references only; filling texts, adapters and
 * visibility belongs to whoever uses it, and a missing view stops bind with a NullPointerException
 * naming the first absent id.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

public final class ActivityNewAppointmentDetailBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * edtDateFrom and the textDateFrom wrapper are found separately by id; bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final EditText edtDateFrom;

  @NonNull
  public final EditText edtDateTo;

  @NonNull
  public final EditText edtMedicalOther;

  @NonNull
  public final ImageView imgBack;

  /**
   * Each lbl field is resolved from an id of the same name, so renaming an id in the layout
   * requires renaming the field here.
   */
  @NonNull
  public final TextView lblClinic;

  @NonNull
  public final TextView lblContact;

  @NonNull
  public final TextView lblContactFirstName;

  @NonNull
  public final TextView lblContactLastName;

  @NonNull
  public final TextView lblContactRelationship;

  @NonNull
  public final TextView lblContactTel;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblFirstName;

  @NonNull
  public final TextView lblHere;

  @NonNull
  public final TextView lblHnNo;

  @NonNull
  public final TextView lblLastName;

  @NonNull
  public final TextView lblMedical;

  @NonNull
  public final TextView lblMedicalOther;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final TextView lblPresentingSymptom;

  @NonNull
  public final TextView lblRelateOther;

  @NonNull
  public final TextView lblTitleDetail;

  @NonNull
  public final TextView lblTitleName;

  /**
   * The lin containers and the recView lists are distinct lookups, so hiding a container is the
   * caller's choice and does not clear its list.
   */
  @NonNull
  public final LinearLayout linDocument;

  @NonNull
  public final LinearLayout linLab;

  @NonNull
  public final LinearLayout linTreatment;

  @NonNull
  public final LinearLayout linXray;

  @NonNull
  public final LinearLayout llDateGroup;

  /**
   * Despite the ll prefix, this field is a TextView, while llDateGroup just above is a
   * LinearLayout.
   */
  @NonNull
  public final TextView llTitleDateGroup;

  /**
   * Taken from the root without a lookup, so it can never be the missing id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recViewDocument;

  @NonNull
  public final RecyclerView recViewLab;

  @NonNull
  public final RecyclerView recViewTreatment;

  @NonNull
  public final RecyclerView recViewXray;

  @NonNull
  public final RelativeLayout rlContactRelationship;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlRelateOther;

  /**
   * Material TextInputLayout wrappers; their edit texts are exposed separately as the edt fields.
   */
  @NonNull
  public final TextInputLayout textDateFrom;

  @NonNull
  public final TextInputLayout textDateTo;

  @NonNull
  public final TextInputLayout textInputLayoutMedicalOther;

  /**
   * Value texts that pair with the lbl captions by name, such as tvEmail with lblEmail.
   */
  @NonNull
  public final TextView tvAppointmentType;

  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvContactFirstName;

  @NonNull
  public final TextView tvContactLastName;

  @NonNull
  public final TextView tvContactRelationship;

  @NonNull
  public final TextView tvContactTel;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvHere;

  @NonNull
  public final TextView tvHnNo;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvMedical;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvOtherDetail;

  @NonNull
  public final TextView tvPresentingSymptom;

  @NonNull
  public final TextView tvRelateOther;

  @NonNull
  public final TextView tvServiceDeliveryLocationName;

  @NonNull
  public final TextView tvTitleAppointmentType;

  @NonNull
  public final TextView tvTitleClinicName;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleServiceDeliveryLocationName;

  @NonNull
  public final TextView tvTreatment;

  @NonNull
  public final TextView tvXray;

  /**
   * Private so that only bind creates an instance, after every lookup has succeeded; parameters
   * keep the field declaration order.
   */
  private ActivityNewAppointmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtDateFrom, @NonNull EditText edtDateTo, @NonNull EditText edtMedicalOther, @NonNull ImageView imgBack, @NonNull TextView lblClinic, @NonNull TextView lblContact, @NonNull TextView lblContactFirstName, @NonNull TextView lblContactLastName, @NonNull TextView lblContactRelationship, @NonNull TextView lblContactTel, @NonNull TextView lblEmail, @NonNull TextView lblFirstName, @NonNull TextView lblHere, @NonNull TextView lblHnNo, @NonNull TextView lblLastName, @NonNull TextView lblMedical, @NonNull TextView lblMedicalOther, @NonNull TextView lblMobileNo, @NonNull TextView lblPresentingSymptom, @NonNull TextView lblRelateOther, @NonNull TextView lblTitleDetail, @NonNull TextView lblTitleName, @NonNull LinearLayout linDocument, @NonNull LinearLayout linLab, @NonNull LinearLayout linTreatment, @NonNull LinearLayout linXray, @NonNull LinearLayout llDateGroup, @NonNull TextView llTitleDateGroup, @NonNull ConstraintLayout main, @NonNull RecyclerView recViewDocument, @NonNull RecyclerView recViewLab, @NonNull RecyclerView recViewTreatment, @NonNull RecyclerView recViewXray, @NonNull RelativeLayout rlContactRelationship, @NonNull RelativeLayout rlDetail, @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlRelateOther, @NonNull TextInputLayout textDateFrom, @NonNull TextInputLayout textDateTo, @NonNull TextInputLayout textInputLayoutMedicalOther, @NonNull TextView tvAppointmentType, @NonNull TextView tvClinic, @NonNull TextView tvClinicName, @NonNull TextView tvContactFirstName, @NonNull TextView tvContactLastName, @NonNull TextView tvContactRelationship, @NonNull TextView tvContactTel, @NonNull TextView tvDocument, @NonNull TextView tvEmail, @NonNull TextView tvFirstName, @NonNull TextView tvHere, @NonNull TextView tvHnNo, @NonNull TextView tvLab, @NonNull TextView tvLastName, @NonNull TextView tvMedical, @NonNull TextView tvMobileNo, @NonNull TextView tvOtherDetail, @NonNull TextView tvPresentingSymptom, @NonNull TextView tvRelateOther, @NonNull TextView tvServiceDeliveryLocationName, @NonNull TextView tvTitleAppointmentType, @NonNull TextView tvTitleClinicName, @NonNull TextView tvTitleName, @NonNull TextView tvTitleServiceDeliveryLocationName, @NonNull TextView tvTreatment, @NonNull TextView tvXray) {
    this.rootView = rootView;
    this.edtDateFrom = edtDateFrom;
    this.edtDateTo = edtDateTo;
    this.edtMedicalOther = edtMedicalOther;
    this.imgBack = imgBack;
    this.lblClinic = lblClinic;
    this.lblContact = lblContact;
    this.lblContactFirstName = lblContactFirstName;
    this.lblContactLastName = lblContactLastName;
    this.lblContactRelationship = lblContactRelationship;
    this.lblContactTel = lblContactTel;
    this.lblEmail = lblEmail;
    this.lblFirstName = lblFirstName;
    this.lblHere = lblHere;
    this.lblHnNo = lblHnNo;
    this.lblLastName = lblLastName;
    this.lblMedical = lblMedical;
    this.lblMedicalOther = lblMedicalOther;
    this.lblMobileNo = lblMobileNo;
    this.lblPresentingSymptom = lblPresentingSymptom;
    this.lblRelateOther = lblRelateOther;
    this.lblTitleDetail = lblTitleDetail;
    this.lblTitleName = lblTitleName;
    this.linDocument = linDocument;
    this.linLab = linLab;
    this.linTreatment = linTreatment;
    this.linXray = linXray;
    this.llDateGroup = llDateGroup;
    this.llTitleDateGroup = llTitleDateGroup;
    this.main = main;
    this.recViewDocument = recViewDocument;
    this.recViewLab = recViewLab;
    this.recViewTreatment = recViewTreatment;
    this.recViewXray = recViewXray;
    this.rlContactRelationship = rlContactRelationship;
    this.rlDetail = rlDetail;
    this.rlEmail = rlEmail;
    this.rlHeader = rlHeader;
    this.rlRelateOther = rlRelateOther;
    this.textDateFrom = textDateFrom;
    this.textDateTo = textDateTo;
    this.textInputLayoutMedicalOther = textInputLayoutMedicalOther;
    this.tvAppointmentType = tvAppointmentType;
    this.tvClinic = tvClinic;
    this.tvClinicName = tvClinicName;
    this.tvContactFirstName = tvContactFirstName;
    this.tvContactLastName = tvContactLastName;
    this.tvContactRelationship = tvContactRelationship;
    this.tvContactTel = tvContactTel;
    this.tvDocument = tvDocument;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvHere = tvHere;
    this.tvHnNo = tvHnNo;
    this.tvLab = tvLab;
    this.tvLastName = tvLastName;
    this.tvMedical = tvMedical;
    this.tvMobileNo = tvMobileNo;
    this.tvOtherDetail = tvOtherDetail;
    this.tvPresentingSymptom = tvPresentingSymptom;
    this.tvRelateOther = tvRelateOther;
    this.tvServiceDeliveryLocationName = tvServiceDeliveryLocationName;
    this.tvTitleAppointmentType = tvTitleAppointmentType;
    this.tvTitleClinicName = tvTitleClinicName;
    this.tvTitleName = tvTitleName;
    this.tvTitleServiceDeliveryLocationName = tvTitleServiceDeliveryLocationName;
    this.tvTreatment = tvTreatment;
    this.tvXray = tvXray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller sets or adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only provides layout parameters; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_new_appointment_detail, parent, false);
    // Asking for attachment with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the missing-id check runs on freshly inflated trees too.
    return bind(root);
  }

  @NonNull
  public static ActivityNewAppointmentDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error at the end.
    missingId: {
      id = R.id.edtDateFrom;
      // A view that has this id but another class fails with ClassCastException at this
      // assignment, not with the missing-id error.
      EditText edtDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtDateFrom == null) {
        break missingId;
      }

      id = R.id.edtDateTo;
      EditText edtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (edtDateTo == null) {
        break missingId;
      }

      // The free-text edit field; its wrapper is found later under
      // text_input_layout_medical_other.
      id = R.id.edtMedicalOther;
      EditText edtMedicalOther = ViewBindings.findChildViewById(rootView, id);
      if (edtMedicalOther == null) {
        break missingId;
      }

      // Uses the camel-case id imgBack, as the welfares layout does.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the error names the earliest
      // one: if lblEmail and tvEmail are both absent, lblEmail is reported.
      id = R.id.lblClinic;
      TextView lblClinic = ViewBindings.findChildViewById(rootView, id);
      if (lblClinic == null) {
        break missingId;
      }

      id = R.id.lblContact;
      TextView lblContact = ViewBindings.findChildViewById(rootView, id);
      if (lblContact == null) {
        break missingId;
      }

      id = R.id.lblContactFirstName;
      TextView lblContactFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lblContactFirstName == null) {
        break missingId;
      }

      id = R.id.lblContactLastName;
      TextView lblContactLastName = ViewBindings.findChildViewById(rootView, id);
      if (lblContactLastName == null) {
        break missingId;
      }

      id = R.id.lblContactRelationship;
      TextView lblContactRelationship = ViewBindings.findChildViewById(rootView, id);
      if (lblContactRelationship == null) {
        break missingId;
      }

      id = R.id.lblContactTel;
      TextView lblContactTel = ViewBindings.findChildViewById(rootView, id);
      if (lblContactTel == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblFirstName;
      TextView lblFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstName == null) {
        break missingId;
      }

      id = R.id.lblHere;
      TextView lblHere = ViewBindings.findChildViewById(rootView, id);
      if (lblHere == null) {
        break missingId;
      }

      // Caption for the HN number; its value view tvHnNo is looked up much later under the id
      // tv_hn_no.
      id = R.id.lblHnNo;
      TextView lblHnNo = ViewBindings.findChildViewById(rootView, id);
      if (lblHnNo == null) {
        break missingId;
      }

      id = R.id.lblLastName;
      TextView lblLastName = ViewBindings.findChildViewById(rootView, id);
      if (lblLastName == null) {
        break missingId;
      }

      id = R.id.lblMedical;
      TextView lblMedical = ViewBindings.findChildViewById(rootView, id);
      if (lblMedical == null) {
        break missingId;
      }

      id = R.id.lblMedicalOther;
      TextView lblMedicalOther = ViewBindings.findChildViewById(rootView, id);
      if (lblMedicalOther == null) {
        break missingId;
      }

      id = R.id.lblMobileNo;
      TextView lblMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lblMobileNo == null) {
        break missingId;
      }

      id = R.id.lblPresentingSymptom;
      TextView lblPresentingSymptom = ViewBindings.findChildViewById(rootView, id);
      if (lblPresentingSymptom == null) {
        break missingId;
      }

      id = R.id.lblRelateOther;
      TextView lblRelateOther = ViewBindings.findChildViewById(rootView, id);
      if (lblRelateOther == null) {
        break missingId;
      }

      id = R.id.lblTitleDetail;
      TextView lblTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleDetail == null) {
        break missingId;
      }

      id = R.id.lblTitleName;
      TextView lblTitleName = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleName == null) {
        break missingId;
      }

      // The four list containers come before their RecyclerViews in the lookup order.
      id = R.id.linDocument;
      LinearLayout linDocument = ViewBindings.findChildViewById(rootView, id);
      if (linDocument == null) {
        break missingId;
      }

      id = R.id.linLab;
      LinearLayout linLab = ViewBindings.findChildViewById(rootView, id);
      if (linLab == null) {
        break missingId;
      }

      id = R.id.linTreatment;
      LinearLayout linTreatment = ViewBindings.findChildViewById(rootView, id);
      if (linTreatment == null) {
        break missingId;
      }

      id = R.id.linXray;
      LinearLayout linXray = ViewBindings.findChildViewById(rootView, id);
      if (linXray == null) {
        break missingId;
      }

      // A LinearLayout, unlike llTitleDateGroup next, which is looked up as a TextView.
      id = R.id.llDateGroup;
      LinearLayout llDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDateGroup == null) {
        break missingId;
      }

      id = R.id.llTitleDateGroup;
      TextView llTitleDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDateGroup == null) {
        break missingId;
      }

      // main is the root itself, placed at its alphabetical position among the lookups; a
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Each RecyclerView is found on its own; bind does not check that it lies inside the
      // matching lin container.
      id = R.id.recViewDocument;
      RecyclerView recViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (recViewDocument == null) {
        break missingId;
      }

      id = R.id.recViewLab;
      RecyclerView recViewLab = ViewBindings.findChildViewById(rootView, id);
      if (recViewLab == null) {
        break missingId;
      }

      id = R.id.recViewTreatment;
      RecyclerView recViewTreatment = ViewBindings.findChildViewById(rootView, id);
      if (recViewTreatment == null) {
        break missingId;
      }

      id = R.id.recViewXray;
      RecyclerView recViewXray = ViewBindings.findChildViewById(rootView, id);
      if (recViewXray == null) {
        break missingId;
      }

      // The rl rows are found by camel-case ids except the header below.
      id = R.id.rlContactRelationship;
      RelativeLayout rlContactRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rlContactRelationship == null) {
        break missingId;
      }

      id = R.id.rlDetail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      // The header's id is rl_header, though the field is rlHeader.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlRelateOther;
      RelativeLayout rlRelateOther = ViewBindings.findChildViewById(rootView, id);
      if (rlRelateOther == null) {
        break missingId;
      }

      // The date wrappers are found after their edit texts, so a missing edit text is reported
      // before its wrapper.
      id = R.id.textDateFrom;
      TextInputLayout textDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (textDateFrom == null) {
        break missingId;
      }

      id = R.id.textDateTo;
      TextInputLayout textDateTo = ViewBindings.findChildViewById(rootView, id);
      if (textDateTo == null) {
        break missingId;
      }

      // This wrapper's id uses underscores, text_input_layout_medical_other, while the field name
      // is camel case.
      id = R.id.text_input_layout_medical_other;
      TextInputLayout textInputLayoutMedicalOther = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMedicalOther == null) {
        break missingId;
      }

      // The tv value texts are checked last, so a caption and its value both missing report the
      // caption.
      id = R.id.tvAppointmentType;
      TextView tvAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentType == null) {
        break missingId;
      }

      // Id tv_clinic with an underscore, distinct from tvClinicName below.
      id = R.id.tv_clinic;
      TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvClinic == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvContactFirstName;
      TextView tvContactFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFirstName == null) {
        break missingId;
      }

      id = R.id.tvContactLastName;
      TextView tvContactLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLastName == null) {
        break missingId;
      }

      id = R.id.tvContactRelationship;
      TextView tvContactRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvContactRelationship == null) {
        break missingId;
      }

      id = R.id.tvContactTel;
      TextView tvContactTel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTel == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvHere;
      TextView tvHere = ViewBindings.findChildViewById(rootView, id);
      if (tvHere == null) {
        break missingId;
      }

      // Id tv_hn_no, the underscore form of this field's name.
      id = R.id.tv_hn_no;
      TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHnNo == null) {
        break missingId;
      }

      id = R.id.tvLab;
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMedical;
      TextView tvMedical = ViewBindings.findChildViewById(rootView, id);
      if (tvMedical == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvOtherDetail;
      TextView tvOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetail == null) {
        break missingId;
      }

      id = R.id.tvPresentingSymptom;
      TextView tvPresentingSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentingSymptom == null) {
        break missingId;
      }

      id = R.id.tvRelateOther;
      TextView tvRelateOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateOther == null) {
        break missingId;
      }

      // The service delivery location value and its title are separate lookups with separate ids.
      id = R.id.tvServiceDeliveryLocationName;
      TextView tvServiceDeliveryLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDeliveryLocationName == null) {
        break missingId;
      }

      id = R.id.tvTitleAppointmentType;
      TextView tvTitleAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAppointmentType == null) {
        break missingId;
      }

      id = R.id.tvTitleClinicName;
      TextView tvTitleClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClinicName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitleServiceDeliveryLocationName;
      TextView tvTitleServiceDeliveryLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleServiceDeliveryLocationName == null) {
        break missingId;
      }

      id = R.id.tvTreatment;
      TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      // The final lookup; passing it means no required view is missing.
      id = R.id.tvXray;
      TextView tvXray = ViewBindings.findChildViewById(rootView, id);
      if (tvXray == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; root goes in both as rootView and,
      // through main, as its own field.
      return new ActivityNewAppointmentDetailBinding((ConstraintLayout) rootView, edtDateFrom, edtDateTo, edtMedicalOther, imgBack, lblClinic, lblContact, lblContactFirstName, lblContactLastName, lblContactRelationship, lblContactTel, lblEmail, lblFirstName, lblHere, lblHnNo, lblLastName, lblMedical, lblMedicalOther, lblMobileNo, lblPresentingSymptom, lblRelateOther, lblTitleDetail, lblTitleName, linDocument, linLab, linTreatment, linXray, llDateGroup, llTitleDateGroup, main, recViewDocument, recViewLab, recViewTreatment, recViewXray, rlContactRelationship, rlDetail, rlEmail, rlHeader, rlRelateOther, textDateFrom, textDateTo, textInputLayoutMedicalOther, tvAppointmentType, tvClinic, tvClinicName, tvContactFirstName, tvContactLastName, tvContactRelationship, tvContactTel, tvDocument, tvEmail, tvFirstName, tvHere, tvHnNo, tvLab, tvLastName, tvMedical, tvMobileNo, tvOtherDetail, tvPresentingSymptom, tvRelateOther, tvServiceDeliveryLocationName, tvTitleAppointmentType, tvTitleClinicName, tvTitleName, tvTitleServiceDeliveryLocationName, tvTreatment, tvXray);
    }
    // Reached only through a break; getResourceName gives the full resource name, package and type
    // included, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
