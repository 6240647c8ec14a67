/*
 * Looks up the views of the activity_appointment_detail layout by id, once, and holds each one in
 * a public final field, so callers reach a view through this object instead of calling
 * findViewById again and again. Control runs from either inflate overload, which builds the view
 * tree from the layout, into bind, which resolves every id below the root in a fixed order and
 * then passes all results to the private constructor. bind is the only path to an instance, so any
 * binding that exists has every field filled with a non-null view of its declared type. If any id
 * cannot be found, bind throws a NullPointerException naming that id instead of returning a partly
 * filled object. The root must be a ConstraintLayout; it is returned by getRoot and is also
 * exposed as main.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.welnozo.hosplatform.R;

/**
 * ViewBinding asks only for getRoot; the rest of the public surface is the view fields and the
 * static factories. An instance holds strong references to every bound view, so any object that
 * keeps a binding alive also keeps the whole inflated tree reachable.
 */
public final class ActivityAppointmentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same object as main, so
   * rootView and main always refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound through R.id.activity_appointment_detail. It is found by a search below the root, so it
   * is a RelativeLayout nested inside the ConstraintLayout and is never the same object as main or
   * rootView.
   */
  @NonNull
  public final RelativeLayout activityAppointmentDetail;

  @NonNull
  public final Button btnAddressPost;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChangeToHos;

  @NonNull
  public final Button btnChangeToTelemed;

  /**
   * Declared as a TextView rather than a Button, so any TextView subclass at this id satisfies
   * bind, a Button included. Code that uses this field sees only TextView methods unless it casts.
   */
  @NonNull
  public final TextView btnCheckInHistory;

  @NonNull
  public final Button btnCheckin;

  @NonNull
  public final Button btnConfirmPostpone;

  @NonNull
  public final Button btnDocument;

  @NonNull
  public final Button btnLab;

  @NonNull
  public final Button btnOnlineSurvey;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPostpone;

  @NonNull
  public final LinearLayout btnPostponeAndCancel;

  @NonNull
  public final Button btnResponseOk;

  @NonNull
  public final Button btnTreatment;

  @NonNull
  public final Button btnXray;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout clinicContainer;

  /**
   * Typed as TextInputEditText, while most other input fields here are plain EditText. The layout
   * must place that class or a subclass at this id, or bind fails with a ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final TextInputEditText edtChangeToTelemedDescription;

  @NonNull
  public final EditText edtChangeToTelemedEmail;

  @NonNull
  public final EditText edtChangeToTelemedFrom;

  @NonNull
  public final EditText edtChangeToTelemedTel;

  @NonNull
  public final EditText edtChangeToTelemedTo;

  @NonNull
  public final EditText edtDateFrom;

  @NonNull
  public final EditText edtDateTo;

  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtTel;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ImageView imgAppointment;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the view with id R.id.img_marker, not R.id.imgMarker. These are two separate ids, and
   * the view with the camel-case id is stored in imgMarker1, so exchanging the two fields in
   * calling code would change the other image.
   */
  @NonNull
  public final ImageView imgMarker;

  /**
   * Holds the view with id R.id.imgMarker. The suffix keeps this field apart from imgMarker, which
   * already holds the view whose id is img_marker.
   */
  @NonNull
  public final ImageView imgMarker1;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView imgResponse;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RelativeLayout labelname;

  @NonNull
  public final TextView lblAdmissionDate;

  @NonNull
  public final TextView lblAge;

  @NonNull
  public final TextView lblAppointmentNo;

  @NonNull
  public final TextView lblAttach;

  @NonNull
  public final TextView lblBehavioral;

  @NonNull
  public final TextView lblClinic;

  @NonNull
  public final TextView lblClinicCode;

  @NonNull
  public final TextView lblClinicTelNo;

  @NonNull
  public final TextView lblDateOfBirth;

  @NonNull
  public final TextView lblDoctor;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblFullName;

  @NonNull
  public final TextView lblHnNo;

  @NonNull
  public final TextView lblIdCardNo;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final TextView lblMoreDetail;

  @NonNull
  public final TextView lblRightDesc;

  @NonNull
  public final TextView lblSex;

  @NonNull
  public final TextView lblTel;

  @NonNull
  public final TextView lblTitleAttach;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblUnit;

  @NonNull
  public final LinearLayout linClinic;

  @NonNull
  public final LinearLayout linDoctor;

  @NonNull
  public final LinearLayout linLocation;

  @NonNull
  public final LinearLayout linTel;

  @NonNull
  public final LinearLayout llChangeToTelemed;

  @NonNull
  public final LinearLayout llLocationName;

  @NonNull
  public final LinearLayout llPostpone;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * Not looked up by id: bind casts the root itself, so main and getRoot() return the same
   * ConstraintLayout. A listener or change applied through either name affects the one root view.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed AppCompatImageView and bound from R.id.pin_location. Unlike the ImageView fields above,
   * the view at this id must be an AppCompatImageView or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final AppCompatImageView pinLocation;

  /**
   * The five RecyclerView fields are bare references. This class sets no adapter and no layout
   * manager on them, so each one shows no items until other code configures it.
   */
  @NonNull
  public final RecyclerView recBehavioral;

  @NonNull
  public final RecyclerView recViewDocument;

  @NonNull
  public final RecyclerView recViewLab;

  @NonNull
  public final RecyclerView recViewTreatment;

  @NonNull
  public final RecyclerView recViewXray;

  @NonNull
  public final RelativeLayout relAttach;

  @NonNull
  public final RelativeLayout relPayment;

  @NonNull
  public final RelativeLayout relResponse;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMarker;

  @NonNull
  public final RelativeLayout rlReminder;

  @NonNull
  public final ScrollView scroll;

  /**
   * Bound from R.id.text_input_date_from. Each TextInputLayout is looked up on its own, and bind
   * makes no link between it and any EditText field, such as edtDateFrom, that the layout might
   * nest inside it.
   */
  @NonNull
  public final TextInputLayout textInputDateFrom;

  @NonNull
  public final TextInputLayout textInputDateTo;

  @NonNull
  public final TextInputLayout textInputLayoutTel;

  @NonNull
  public final TextView tvAdmissionDate;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAppointmentNo;

  /**
   * Typed as the library class AutoLinkTextView, so the layout must declare that class or a
   * subclass at R.id.tvBehavioral. tvTel has the same requirement.
   */
  @NonNull
  public final AutoLinkTextView tvBehavioral;

  @NonNull
  public final TextView tvChangeToEmail;

  @NonNull
  public final TextView tvChangeToTelemedDescription;

  @NonNull
  public final TextView tvChangeToTelemedFrom;

  @NonNull
  public final TextView tvChangeToTelemedTel;

  @NonNull
  public final TextView tvChangeToTelemedTo;

  @NonNull
  public final TextView tvClinicCode;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvClinicTelNo;

  @NonNull
  public final TextView tvConfirmEmail;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvDoctorName;

  /**
   * tvDocument, tvLab, tvTreatment and tvXray are typed AppCompatTextView, a TextView subclass, so
   * the views at those ids must be AppCompatTextView instances and not plain TextViews.
   */
  @NonNull
  public final AppCompatTextView tvDocument;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHintDateFrom;

  @NonNull
  public final TextView tvHintDateTo;

  @NonNull
  public final TextView tvHintDescription;

  @NonNull
  public final TextView tvHintTel;

  @NonNull
  public final TextView tvHnNo;

  @NonNull
  public final TextView tvIdCardNo;

  @NonNull
  public final AppCompatTextView tvLab;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvMoreDetail;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReminderTime;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  /**
   * Another AutoLinkTextView field. edtTel, lblTel, linTel, tvHintTel, textInputLayoutTel and
   * tvChangeToTelemedTel each come from their own ids, so a change to one of those views leaves
   * this one untouched.
   */
  @NonNull
  public final AutoLinkTextView tvTel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleChange;

  @NonNull
  public final TextView tvTitleChangeToTelemed;

  @NonNull
  public final AppCompatTextView tvTreatment;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWarningHos;

  @NonNull
  public final TextView tvWarningTelemed;

  @NonNull
  public final AppCompatTextView tvXray;

  /**
   * Private, so bind is the only way to build an instance. The constructor only copies references
   * and checks nothing, so the non-null guarantee on every field rests wholly on the tests bind
   * makes before calling it. Arguments are matched by position. Because many neighbours share a
   * type, such as the long runs of TextView, two swapped arguments would still compile and would
   * quietly place views in the wrong fields.
   */
  private ActivityAppointmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityAppointmentDetail, @NonNull Button btnAddressPost,
      @NonNull Button btnCancel, @NonNull Button btnChangeToHos, @NonNull Button btnChangeToTelemed,
      @NonNull TextView btnCheckInHistory, @NonNull Button btnCheckin,
      @NonNull Button btnConfirmPostpone, @NonNull Button btnDocument, @NonNull Button btnLab,
      @NonNull Button btnOnlineSurvey, @NonNull Button btnPayment, @NonNull Button btnPostpone,
      @NonNull LinearLayout btnPostponeAndCancel, @NonNull Button btnResponseOk,
      @NonNull Button btnTreatment, @NonNull Button btnXray, @NonNull LinearLayout buttons,
      @NonNull LinearLayout clinicContainer,
      @NonNull TextInputEditText edtChangeToTelemedDescription,
      @NonNull EditText edtChangeToTelemedEmail, @NonNull EditText edtChangeToTelemedFrom,
      @NonNull EditText edtChangeToTelemedTel, @NonNull EditText edtChangeToTelemedTo,
      @NonNull EditText edtDateFrom, @NonNull EditText edtDateTo,
      @NonNull TextInputEditText edtDescription, @NonNull EditText edtEmail, @NonNull EditText edtTel,
      @NonNull ImageView icNotification, @NonNull ImageView imgAppointment,
      @NonNull ImageView imgBack, @NonNull ImageView imgMarker, @NonNull ImageView imgMarker1,
      @NonNull ImageView imgQR, @NonNull ImageView imgResponse, @NonNull ImageView imgStatus,
      @NonNull RelativeLayout labelname, @NonNull TextView lblAdmissionDate,
      @NonNull TextView lblAge, @NonNull TextView lblAppointmentNo, @NonNull TextView lblAttach,
      @NonNull TextView lblBehavioral, @NonNull TextView lblClinic, @NonNull TextView lblClinicCode,
      @NonNull TextView lblClinicTelNo, @NonNull TextView lblDateOfBirth,
      @NonNull TextView lblDoctor, @NonNull TextView lblEmail, @NonNull TextView lblFullName,
      @NonNull TextView lblHnNo, @NonNull TextView lblIdCardNo, @NonNull TextView lblMobileNo,
      @NonNull TextView lblMoreDetail, @NonNull TextView lblRightDesc, @NonNull TextView lblSex,
      @NonNull TextView lblTel, @NonNull TextView lblTitleAttach, @NonNull TextView lblType,
      @NonNull TextView lblUnit, @NonNull LinearLayout linClinic, @NonNull LinearLayout linDoctor,
      @NonNull LinearLayout linLocation, @NonNull LinearLayout linTel,
      @NonNull LinearLayout llChangeToTelemed, @NonNull LinearLayout llLocationName,
      @NonNull LinearLayout llPostpone, @NonNull LinearLayout llRemark,
      @NonNull ConstraintLayout main, @NonNull AppCompatImageView pinLocation,
      @NonNull RecyclerView recBehavioral, @NonNull RecyclerView recViewDocument,
      @NonNull RecyclerView recViewLab, @NonNull RecyclerView recViewTreatment,
      @NonNull RecyclerView recViewXray, @NonNull RelativeLayout relAttach,
      @NonNull RelativeLayout relPayment, @NonNull RelativeLayout relResponse,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlMarker,
      @NonNull RelativeLayout rlReminder, @NonNull ScrollView scroll,
      @NonNull TextInputLayout textInputDateFrom, @NonNull TextInputLayout textInputDateTo,
      @NonNull TextInputLayout textInputLayoutTel, @NonNull TextView tvAdmissionDate,
      @NonNull TextView tvAge, @NonNull TextView tvAppointmentNo,
      @NonNull AutoLinkTextView tvBehavioral, @NonNull TextView tvChangeToEmail,
      @NonNull TextView tvChangeToTelemedDescription, @NonNull TextView tvChangeToTelemedFrom,
      @NonNull TextView tvChangeToTelemedTel, @NonNull TextView tvChangeToTelemedTo,
      @NonNull TextView tvClinicCode, @NonNull TextView tvClinicName,
      @NonNull TextView tvClinicTelNo, @NonNull TextView tvConfirmEmail,
      @NonNull TextView tvDateOfBirth, @NonNull TextView tvDoctorName,
      @NonNull AppCompatTextView tvDocument, @NonNull TextView tvEmail,
      @NonNull TextView tvFullName, @NonNull TextView tvHeader, @NonNull TextView tvHintDateFrom,
      @NonNull TextView tvHintDateTo, @NonNull TextView tvHintDescription,
      @NonNull TextView tvHintTel, @NonNull TextView tvHnNo, @NonNull TextView tvIdCardNo,
      @NonNull AppCompatTextView tvLab, @NonNull TextView tvLine,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationName,
      @NonNull TextView tvMobileNo, @NonNull TextView tvMoreDetail, @NonNull TextView tvRemark,
      @NonNull TextView tvReminderTime, @NonNull TextView tvResponse,
      @NonNull TextView tvRightDesc, @NonNull TextView tvSex, @NonNull TextView tvStatus,
      @NonNull TextView tvTag, @NonNull AutoLinkTextView tvTel, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleChange, @NonNull TextView tvTitleChangeToTelemed,
      @NonNull AppCompatTextView tvTreatment, @NonNull TextView tvType, @NonNull TextView tvUnit,
      @NonNull TextView tvWarningHos, @NonNull TextView tvWarningTelemed,
      @NonNull AppCompatTextView tvXray) {
    // The first parameter and the main parameter receive the same object from bind, so rootView
    // and main start out identical and, being final, stay so.
    this.rootView = rootView;
    this.activityAppointmentDetail = activityAppointmentDetail;
    this.btnAddressPost = btnAddressPost;
    this.btnCancel = btnCancel;
    this.btnChangeToHos = btnChangeToHos;
    this.btnChangeToTelemed = btnChangeToTelemed;
    this.btnCheckInHistory = btnCheckInHistory;
    this.btnCheckin = btnCheckin;
    this.btnConfirmPostpone = btnConfirmPostpone;
    this.btnDocument = btnDocument;
    this.btnLab = btnLab;
    this.btnOnlineSurvey = btnOnlineSurvey;
    this.btnPayment = btnPayment;
    this.btnPostpone = btnPostpone;
    this.btnPostponeAndCancel = btnPostponeAndCancel;
    this.btnResponseOk = btnResponseOk;
    this.btnTreatment = btnTreatment;
    this.btnXray = btnXray;
    this.buttons = buttons;
    this.clinicContainer = clinicContainer;
    this.edtChangeToTelemedDescription = edtChangeToTelemedDescription;
    this.edtChangeToTelemedEmail = edtChangeToTelemedEmail;
    this.edtChangeToTelemedFrom = edtChangeToTelemedFrom;
    this.edtChangeToTelemedTel = edtChangeToTelemedTel;
    this.edtChangeToTelemedTo = edtChangeToTelemedTo;
    this.edtDateFrom = edtDateFrom;
    this.edtDateTo = edtDateTo;
    this.edtDescription = edtDescription;
    this.edtEmail = edtEmail;
    this.edtTel = edtTel;
    this.icNotification = icNotification;
    this.imgAppointment = imgAppointment;
    this.imgBack = imgBack;
    this.imgMarker = imgMarker;
    this.imgMarker1 = imgMarker1;
    this.imgQR = imgQR;
    this.imgResponse = imgResponse;
    this.imgStatus = imgStatus;
    this.labelname = labelname;
    this.lblAdmissionDate = lblAdmissionDate;
    this.lblAge = lblAge;
    this.lblAppointmentNo = lblAppointmentNo;
    this.lblAttach = lblAttach;
    this.lblBehavioral = lblBehavioral;
    this.lblClinic = lblClinic;
    this.lblClinicCode = lblClinicCode;
    this.lblClinicTelNo = lblClinicTelNo;
    this.lblDateOfBirth = lblDateOfBirth;
    this.lblDoctor = lblDoctor;
    this.lblEmail = lblEmail;
    this.lblFullName = lblFullName;
    this.lblHnNo = lblHnNo;
    this.lblIdCardNo = lblIdCardNo;
    this.lblMobileNo = lblMobileNo;
    this.lblMoreDetail = lblMoreDetail;
    this.lblRightDesc = lblRightDesc;
    this.lblSex = lblSex;
    this.lblTel = lblTel;
    this.lblTitleAttach = lblTitleAttach;
    this.lblType = lblType;
    this.lblUnit = lblUnit;
    this.linClinic = linClinic;
    this.linDoctor = linDoctor;
    this.linLocation = linLocation;
    this.linTel = linTel;
    this.llChangeToTelemed = llChangeToTelemed;
    this.llLocationName = llLocationName;
    this.llPostpone = llPostpone;
    this.llRemark = llRemark;
    this.main = main;
    this.pinLocation = pinLocation;
    this.recBehavioral = recBehavioral;
    this.recViewDocument = recViewDocument;
    this.recViewLab = recViewLab;
    this.recViewTreatment = recViewTreatment;
    this.recViewXray = recViewXray;
    this.relAttach = relAttach;
    this.relPayment = relPayment;
    this.relResponse = relResponse;
    this.rlHeader = rlHeader;
    this.rlMarker = rlMarker;
    this.rlReminder = rlReminder;
    this.scroll = scroll;
    this.textInputDateFrom = textInputDateFrom;
    this.textInputDateTo = textInputDateTo;
    this.textInputLayoutTel = textInputLayoutTel;
    this.tvAdmissionDate = tvAdmissionDate;
    this.tvAge = tvAge;
    this.tvAppointmentNo = tvAppointmentNo;
    this.tvBehavioral = tvBehavioral;
    this.tvChangeToEmail = tvChangeToEmail;
    this.tvChangeToTelemedDescription = tvChangeToTelemedDescription;
    this.tvChangeToTelemedFrom = tvChangeToTelemedFrom;
    this.tvChangeToTelemedTel = tvChangeToTelemedTel;
    this.tvChangeToTelemedTo = tvChangeToTelemedTo;
    this.tvClinicCode = tvClinicCode;
    this.tvClinicName = tvClinicName;
    this.tvClinicTelNo = tvClinicTelNo;
    this.tvConfirmEmail = tvConfirmEmail;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDoctorName = tvDoctorName;
    this.tvDocument = tvDocument;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvHeader = tvHeader;
    this.tvHintDateFrom = tvHintDateFrom;
    this.tvHintDateTo = tvHintDateTo;
    this.tvHintDescription = tvHintDescription;
    this.tvHintTel = tvHintTel;
    this.tvHnNo = tvHnNo;
    this.tvIdCardNo = tvIdCardNo;
    this.tvLab = tvLab;
    this.tvLine = tvLine;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
    this.tvMobileNo = tvMobileNo;
    this.tvMoreDetail = tvMoreDetail;
    this.tvRemark = tvRemark;
    this.tvReminderTime = tvReminderTime;
    this.tvResponse = tvResponse;
    this.tvRightDesc = tvRightDesc;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
    this.tvTitleChange = tvTitleChange;
    this.tvTitleChangeToTelemed = tvTitleChangeToTelemed;
    this.tvTreatment = tvTreatment;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvWarningHos = tvWarningHos;
    this.tvWarningTelemed = tvWarningTelemed;
    this.tvXray = tvXray;
  }

  /**
   * Returns the stored root without any lookup, so every call gives the same instance at constant
   * cost.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as main; nothing is inflated or searched here.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not apply
   * the root element's layout_ attributes as LayoutParams, so the root is left detached and
   * without parent-based parameters until the caller adds it to a window or container.
   */
  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true and parent
   * is null, parent.addView throws a NullPointerException before bind runs. When parent is given,
   * the inflater uses it to build LayoutParams for the root, whether or not the root is attached.
   */
  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, but a non-null parent still
    // supplies LayoutParams. Attaching is left to the explicit branch below, so both inflate paths
    // go through the same bind call on a root that bind can search.
    View root = inflater.inflate(R.layout.activity_appointment_detail, parent, false);
    // addView appends the root as the last child of parent. This happens before bind, so if bind
    // then throws for a missing view, the root stays attached to parent with no binding created
    // for it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the subtree under root. A view with one of the listed ids that lies
    // elsewhere in parent is never found, so attaching to a parent never makes up for a view
    // missing from this layout.
    return bind(root);
  }

  /**
   * Works on any view, not only one that inflate produced. It requires rootView to be a
   * ConstraintLayout, because of the cast for main and the cast in the return, and it requires
   * each listed id to be present below it with a compatible type. A missing id ends in a
   * NullPointerException that names it. A view of the wrong type ends in a ClassCastException. If
   * rootView is not a ViewGroup at all, the first lookup already returns null, so
   * activity_appointment_detail is the id reported.
   */
  @NonNull
  public static ActivityAppointmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw with a single
    // break. Java keeps labels and local variables in separate namespaces, so the label missingId
    // and the later String missingId do not clash. Every break comes after an assignment to id,
    // which satisfies definite assignment when id is read after the block.
    missingId: {
      // findChildViewById searches the root's children and everything below them, but not the root
      // itself, which is why main comes from a cast instead of a lookup. If the same id appears
      // more than once, the match in the earliest child subtree is returned and later copies are
      // ignored.
      id = R.id.activity_appointment_detail;
      RelativeLayout activityAppointmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (activityAppointmentDetail == null) {
        break missingId;
      }

      id = R.id.btnAddressPost;
      Button btnAddressPost = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressPost == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangeToHos;
      Button btnChangeToHos = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeToHos == null) {
        break missingId;
      }

      id = R.id.btnChangeToTelemed;
      Button btnChangeToTelemed = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeToTelemed == null) {
        break missingId;
      }

      id = R.id.btnCheckInHistory;
      TextView btnCheckInHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInHistory == null) {
        break missingId;
      }

      id = R.id.btnCheckin;
      Button btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        break missingId;
      }

      id = R.id.btnConfirmPostpone;
      Button btnConfirmPostpone = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPostpone == null) {
        break missingId;
      }

      id = R.id.btnDocument;
      Button btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names. For example, an error naming btnLab
      // means that activityAppointmentDetail and every btn field before btnLab were found. A view
      // added to this binding therefore belongs at its alphabetical place in this chain.
      id = R.id.btnLab;
      Button btnLab = ViewBindings.findChildViewById(rootView, id);
      if (btnLab == null) {
        break missingId;
      }

      id = R.id.btnOnlineSurvey;
      Button btnOnlineSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineSurvey == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btnPostpone;
      Button btnPostpone = ViewBindings.findChildViewById(rootView, id);
      if (btnPostpone == null) {
        break missingId;
      }

      id = R.id.btnPostponeAndCancel;
      LinearLayout btnPostponeAndCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPostponeAndCancel == null) {
        break missingId;
      }

      id = R.id.btnResponseOk;
      Button btnResponseOk = ViewBindings.findChildViewById(rootView, id);
      if (btnResponseOk == null) {
        break missingId;
      }

      id = R.id.btnTreatment;
      Button btnTreatment = ViewBindings.findChildViewById(rootView, id);
      if (btnTreatment == null) {
        break missingId;
      }

      id = R.id.btnXray;
      Button btnXray = ViewBindings.findChildViewById(rootView, id);
      if (btnXray == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.clinicContainer;
      LinearLayout clinicContainer = ViewBindings.findChildViewById(rootView, id);
      if (clinicContainer == null) {
        break missingId;
      }

      id = R.id.edtChangeToTelemedDescription;
      // The generic result is cast to TextInputEditText on assignment. If the view at this id is a
      // plain EditText, the cast throws a ClassCastException before the null check is reached, and
      // that exception leaves bind instead of the missing-view message.
      TextInputEditText edtChangeToTelemedDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtChangeToTelemedDescription == null) {
        break missingId;
      }

      id = R.id.edtChangeToTelemedEmail;
      EditText edtChangeToTelemedEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtChangeToTelemedEmail == null) {
        break missingId;
      }

      id = R.id.edtChangeToTelemedFrom;
      EditText edtChangeToTelemedFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtChangeToTelemedFrom == null) {
        break missingId;
      }

      id = R.id.edtChangeToTelemedTel;
      EditText edtChangeToTelemedTel = ViewBindings.findChildViewById(rootView, id);
      if (edtChangeToTelemedTel == null) {
        break missingId;
      }

      id = R.id.edtChangeToTelemedTo;
      EditText edtChangeToTelemedTo = ViewBindings.findChildViewById(rootView, id);
      if (edtChangeToTelemedTo == null) {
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

      id = R.id.edtDescription;
      TextInputEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtTel;
      EditText edtTel = ViewBindings.findChildViewById(rootView, id);
      if (edtTel == null) {
        break missingId;
      }

      id = R.id.icNotification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.imgAppointment;
      ImageView imgAppointment = ViewBindings.findChildViewById(rootView, id);
      if (imgAppointment == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The id here is img_marker even though the field is imgMarker. Searching the code for the
      // field name alone will not find this id string.
      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      // This camel-case id belongs to a view separate from img_marker, and it is stored in
      // imgMarker1 so that the two field names do not collide.
      id = R.id.imgMarker;
      ImageView imgMarker1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker1 == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.imgResponse;
      ImageView imgResponse = ViewBindings.findChildViewById(rootView, id);
      if (imgResponse == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.labelname;
      RelativeLayout labelname = ViewBindings.findChildViewById(rootView, id);
      if (labelname == null) {
        break missingId;
      }

      id = R.id.lblAdmissionDate;
      TextView lblAdmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (lblAdmissionDate == null) {
        break missingId;
      }

      id = R.id.lblAge;
      TextView lblAge = ViewBindings.findChildViewById(rootView, id);
      if (lblAge == null) {
        break missingId;
      }

      id = R.id.lblAppointmentNo;
      TextView lblAppointmentNo = ViewBindings.findChildViewById(rootView, id);
      if (lblAppointmentNo == null) {
        break missingId;
      }

      id = R.id.lblAttach;
      TextView lblAttach = ViewBindings.findChildViewById(rootView, id);
      if (lblAttach == null) {
        break missingId;
      }

      id = R.id.lblBehavioral;
      TextView lblBehavioral = ViewBindings.findChildViewById(rootView, id);
      if (lblBehavioral == null) {
        break missingId;
      }

      id = R.id.lblClinic;
      TextView lblClinic = ViewBindings.findChildViewById(rootView, id);
      if (lblClinic == null) {
        break missingId;
      }

      id = R.id.lblClinicCode;
      TextView lblClinicCode = ViewBindings.findChildViewById(rootView, id);
      if (lblClinicCode == null) {
        break missingId;
      }

      id = R.id.lblClinicTelNo;
      TextView lblClinicTelNo = ViewBindings.findChildViewById(rootView, id);
      if (lblClinicTelNo == null) {
        break missingId;
      }

      id = R.id.lblDateOfBirth;
      TextView lblDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (lblDateOfBirth == null) {
        break missingId;
      }

      id = R.id.lblDoctor;
      TextView lblDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lblDoctor == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblFullName;
      TextView lblFullName = ViewBindings.findChildViewById(rootView, id);
      if (lblFullName == null) {
        break missingId;
      }

      id = R.id.lblHnNo;
      TextView lblHnNo = ViewBindings.findChildViewById(rootView, id);
      if (lblHnNo == null) {
        break missingId;
      }

      id = R.id.lblIdCardNo;
      TextView lblIdCardNo = ViewBindings.findChildViewById(rootView, id);
      if (lblIdCardNo == null) {
        break missingId;
      }

      id = R.id.lblMobileNo;
      TextView lblMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lblMobileNo == null) {
        break missingId;
      }

      id = R.id.lblMoreDetail;
      TextView lblMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblMoreDetail == null) {
        break missingId;
      }

      id = R.id.lblRightDesc;
      TextView lblRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (lblRightDesc == null) {
        break missingId;
      }

      id = R.id.lblSex;
      TextView lblSex = ViewBindings.findChildViewById(rootView, id);
      if (lblSex == null) {
        break missingId;
      }

      id = R.id.lblTel;
      TextView lblTel = ViewBindings.findChildViewById(rootView, id);
      if (lblTel == null) {
        break missingId;
      }

      id = R.id.lblTitleAttach;
      TextView lblTitleAttach = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleAttach == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lblUnit;
      TextView lblUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblUnit == null) {
        break missingId;
      }

      id = R.id.linClinic;
      LinearLayout linClinic = ViewBindings.findChildViewById(rootView, id);
      if (linClinic == null) {
        break missingId;
      }

      id = R.id.linDoctor;
      LinearLayout linDoctor = ViewBindings.findChildViewById(rootView, id);
      if (linDoctor == null) {
        break missingId;
      }

      id = R.id.linLocation;
      LinearLayout linLocation = ViewBindings.findChildViewById(rootView, id);
      if (linLocation == null) {
        break missingId;
      }

      id = R.id.linTel;
      LinearLayout linTel = ViewBindings.findChildViewById(rootView, id);
      if (linTel == null) {
        break missingId;
      }

      id = R.id.llChangeToTelemed;
      LinearLayout llChangeToTelemed = ViewBindings.findChildViewById(rootView, id);
      if (llChangeToTelemed == null) {
        break missingId;
      }

      id = R.id.llLocationName;
      LinearLayout llLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llLocationName == null) {
        break missingId;
      }

      id = R.id.llPostpone;
      LinearLayout llPostpone = ViewBindings.findChildViewById(rootView, id);
      if (llPostpone == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      // No null check is needed, since rootView is a required non-null parameter. If the root is
      // not a ConstraintLayout, this cast throws a ClassCastException, and that happens only after
      // every earlier lookup has succeeded, so a missing id from the first part of the chain is
      // reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Ids written in snake case map to camel-case fields: pin_location to pinLocation, rl_header
      // to rlHeader, text_input_date_from to textInputDateFrom, tv_line to tvLine and
      // tv_reminder_time to tvReminderTime. A search by field name misses these ids.
      id = R.id.pin_location;
      AppCompatImageView pinLocation = ViewBindings.findChildViewById(rootView, id);
      if (pinLocation == null) {
        break missingId;
      }

      // recBehavioral is checked only for presence and for being a RecyclerView. Its configuration
      // is left to whoever uses the binding.
      id = R.id.recBehavioral;
      RecyclerView recBehavioral = ViewBindings.findChildViewById(rootView, id);
      if (recBehavioral == null) {
        break missingId;
      }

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

      id = R.id.relAttach;
      RelativeLayout relAttach = ViewBindings.findChildViewById(rootView, id);
      if (relAttach == null) {
        break missingId;
      }

      id = R.id.relPayment;
      RelativeLayout relPayment = ViewBindings.findChildViewById(rootView, id);
      if (relPayment == null) {
        break missingId;
      }

      id = R.id.relResponse;
      RelativeLayout relResponse = ViewBindings.findChildViewById(rootView, id);
      if (relResponse == null) {
        break missingId;
      }

      // The snake-case id rl_header yields the field rlHeader, so the R.id name differs from the
      // field name.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlMarker;
      RelativeLayout rlMarker = ViewBindings.findChildViewById(rootView, id);
      if (rlMarker == null) {
        break missingId;
      }

      id = R.id.rlReminder;
      RelativeLayout rlReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlReminder == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // text_input_date_from, text_input_date_to and text_input_layout_tel are the three
      // TextInputLayout ids, and each becomes a camel-case field.
      id = R.id.text_input_date_from;
      TextInputLayout textInputDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (textInputDateFrom == null) {
        break missingId;
      }

      id = R.id.text_input_date_to;
      TextInputLayout textInputDateTo = ViewBindings.findChildViewById(rootView, id);
      if (textInputDateTo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_tel;
      TextInputLayout textInputLayoutTel = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTel == null) {
        break missingId;
      }

      id = R.id.tvAdmissionDate;
      TextView tvAdmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmissionDate == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAppointmentNo;
      TextView tvAppointmentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentNo == null) {
        break missingId;
      }

      // Assigning to AutoLinkTextView casts the result, so a plain TextView at R.id.tvBehavioral
      // throws a ClassCastException here rather than being reported as missing.
      id = R.id.tvBehavioral;
      AutoLinkTextView tvBehavioral = ViewBindings.findChildViewById(rootView, id);
      if (tvBehavioral == null) {
        break missingId;
      }

      id = R.id.tvChangeToEmail;
      TextView tvChangeToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeToEmail == null) {
        break missingId;
      }

      id = R.id.tvChangeToTelemedDescription;
      TextView tvChangeToTelemedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeToTelemedDescription == null) {
        break missingId;
      }

      id = R.id.tvChangeToTelemedFrom;
      TextView tvChangeToTelemedFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeToTelemedFrom == null) {
        break missingId;
      }

      id = R.id.tvChangeToTelemedTel;
      TextView tvChangeToTelemedTel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeToTelemedTel == null) {
        break missingId;
      }

      id = R.id.tvChangeToTelemedTo;
      TextView tvChangeToTelemedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeToTelemedTo == null) {
        break missingId;
      }

      id = R.id.tvClinicCode;
      TextView tvClinicCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicCode == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvClinicTelNo;
      TextView tvClinicTelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicTelNo == null) {
        break missingId;
      }

      id = R.id.tvConfirmEmail;
      TextView tvConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      // The view at R.id.tvDocument must be an AppCompatTextView. The same holds for tvLab,
      // tvTreatment and tvXray further down.
      id = R.id.tvDocument;
      AppCompatTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHintDateFrom;
      TextView tvHintDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDateFrom == null) {
        break missingId;
      }

      id = R.id.tvHintDateTo;
      TextView tvHintDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDateTo == null) {
        break missingId;
      }

      id = R.id.tvHintDescription;
      TextView tvHintDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDescription == null) {
        break missingId;
      }

      id = R.id.tvHintTel;
      TextView tvHintTel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTel == null) {
        break missingId;
      }

      id = R.id.tvHnNo;
      TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHnNo == null) {
        break missingId;
      }

      id = R.id.tvIdCardNo;
      TextView tvIdCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNo == null) {
        break missingId;
      }

      id = R.id.tvLab;
      AppCompatTextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      // Id tv_line maps to the field tvLine.
      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvMoreDetail;
      TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Id tv_reminder_time maps to the field tvReminderTime.
      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tvResponse;
      TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvResponse == null) {
        break missingId;
      }

      id = R.id.tvRightDesc;
      TextView tvRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // tvTel is the second AutoLinkTextView, and the type rule described for tvBehavioral applies
      // here too.
      id = R.id.tvTel;
      AutoLinkTextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleChange;
      TextView tvTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChange == null) {
        break missingId;
      }

      id = R.id.tvTitleChangeToTelemed;
      TextView tvTitleChangeToTelemed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangeToTelemed == null) {
        break missingId;
      }

      id = R.id.tvTreatment;
      AppCompatTextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvWarningHos;
      TextView tvWarningHos = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningHos == null) {
        break missingId;
      }

      id = R.id.tvWarningTelemed;
      TextView tvWarningTelemed = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTelemed == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every listed id resolved to a
      // view of a compatible type and the root passed the ConstraintLayout cast.
      id = R.id.tvXray;
      AppCompatTextView tvXray = ViewBindings.findChildViewById(rootView, id);
      if (tvXray == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast to
      // ConstraintLayout a second time here, and it is the same object already passed as main, so
      // the binding's root and main are one instance.
      return new ActivityAppointmentDetailBinding((ConstraintLayout) rootView,
          activityAppointmentDetail, btnAddressPost, btnCancel, btnChangeToHos, btnChangeToTelemed,
          btnCheckInHistory, btnCheckin, btnConfirmPostpone, btnDocument, btnLab, btnOnlineSurvey,
          btnPayment, btnPostpone, btnPostponeAndCancel, btnResponseOk, btnTreatment, btnXray,
          buttons, clinicContainer, edtChangeToTelemedDescription, edtChangeToTelemedEmail,
          edtChangeToTelemedFrom, edtChangeToTelemedTel, edtChangeToTelemedTo, edtDateFrom,
          edtDateTo, edtDescription, edtEmail, edtTel, icNotification, imgAppointment, imgBack,
          imgMarker, imgMarker1, imgQR, imgResponse, imgStatus, labelname, lblAdmissionDate, lblAge,
          lblAppointmentNo, lblAttach, lblBehavioral, lblClinic, lblClinicCode, lblClinicTelNo,
          lblDateOfBirth, lblDoctor, lblEmail, lblFullName, lblHnNo, lblIdCardNo, lblMobileNo,
          lblMoreDetail, lblRightDesc, lblSex, lblTel, lblTitleAttach, lblType, lblUnit, linClinic,
          linDoctor, linLocation, linTel, llChangeToTelemed, llLocationName, llPostpone, llRemark,
          main, pinLocation, recBehavioral, recViewDocument, recViewLab, recViewTreatment,
          recViewXray, relAttach, relPayment, relResponse, rlHeader, rlMarker, rlReminder, scroll,
          textInputDateFrom, textInputDateTo, textInputLayoutTel, tvAdmissionDate, tvAge,
          tvAppointmentNo, tvBehavioral, tvChangeToEmail, tvChangeToTelemedDescription,
          tvChangeToTelemedFrom, tvChangeToTelemedTel, tvChangeToTelemedTo, tvClinicCode,
          tvClinicName, tvClinicTelNo, tvConfirmEmail, tvDateOfBirth, tvDoctorName, tvDocument,
          tvEmail, tvFullName, tvHeader, tvHintDateFrom, tvHintDateTo, tvHintDescription, tvHintTel,
          tvHnNo, tvIdCardNo, tvLab, tvLine, tvLocationAddress, tvLocationName, tvMobileNo,
          tvMoreDetail, tvRemark, tvReminderTime, tvResponse, tvRightDesc, tvSex, tvStatus, tvTag,
          tvTel, tvTitle, tvTitleChange, tvTitleChangeToTelemed, tvTreatment, tvType, tvUnit,
          tvWarningHos, tvWarningTelemed, tvXray);
    }
    // This line is reached only through a break out of missingId, so id holds the first lookup
    // that failed, in the order written above. Later missing views are not reported until that one
    // is present. getResourceName gives the package:type/entry form, for example
    // "com.welnozo.hosplatform:id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound object. The
    // message is the fixed prefix joined to the resource name by concat. getResourceName runs only
    // on this failure path, so a successful bind never resolves names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
