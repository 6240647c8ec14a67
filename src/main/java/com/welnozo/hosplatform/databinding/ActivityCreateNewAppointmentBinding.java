/*
 * Binds the views of the activity_create_new_appointment layout to typed, final fields, so callers
 * can reach each widget without doing their own lookups. A caller either calls inflate, which
 * inflates the layout and hands the root to bind, or calls bind directly on a root it already has.
 * bind looks up every required id in a fixed order, stops at the first one that is missing and
 * throws a NullPointerException naming it, so an instance exists only when every field holds a
 * view. Each instance keeps its own root for getRoot and shares no state with other instances. The
 * fields point into the very view tree the caller displays.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public final class ActivityCreateNewAppointmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same object in for both rootView
   * and main, so the two fields refer to one ConstraintLayout. A change made through either
   * reference shows through the other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button fields from btnDocument to btnXray are found by ids with the same names. Like every
   * public view field here, callers read them directly, for example to attach click listeners.
   * They stay valid for as long as the tree they came from is in use.
   */
  @NonNull
  public final Button btnDocument;

  @NonNull
  public final Button btnLab;

  @NonNull
  public final Button btnSendReferral;

  @NonNull
  public final Button btnTreatment;

  @NonNull
  public final Button btnXray;

  /**
   * FrameLayout found by the id clinicContainer. The lookup in bind is generic and takes its type
   * from the variable it is assigned to. If the layout ever gives this id to a view of another
   * class, bind fails with a ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final FrameLayout clinicContainer;

  @NonNull
  public final LinearLayout documentLayout;

  /**
   * edt001 and edt002 are typed TextView, while every later edt field, from edtBirthDay to
   * edtWelFares, is an EditText. Code using these two fields gets only the TextView API. Treating
   * them as EditText needs a cast that holds only if the layout really uses that class.
   */
  @NonNull
  public final TextView edt001;

  @NonNull
  public final TextView edt002;

  /**
   * The EditText fields from edtBirthDay through edtWelFares map one to one onto ids with
   * identical names. Their text is the widget's live state, so reading a field returns whatever it
   * holds at that moment, including an empty string if nothing has been entered.
   */
  @NonNull
  public final EditText edtBirthDay;

  @NonNull
  public final EditText edtCitizenId;

  @NonNull
  public final EditText edtClinic;

  @NonNull
  public final EditText edtContactFirstName;

  @NonNull
  public final EditText edtContactLastName;

  @NonNull
  public final EditText edtContactTel;

  @NonNull
  public final EditText edtDateFrom;

  @NonNull
  public final EditText edtDateTo;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtHnNo;

  @NonNull
  public final EditText edtMedicalOther;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtOtherDetail;

  @NonNull
  public final EditText edtPassportId;

  @NonNull
  public final EditText edtPresentingSymptom;

  @NonNull
  public final EditText edtReferralFrom;

  @NonNull
  public final EditText edtRelate;

  @NonNull
  public final EditText edtRelateOther;

  @NonNull
  public final EditText edtServiceDeliveryLocation;

  @NonNull
  public final EditText edtTitleName;

  @NonNull
  public final EditText edtWelFares;

  /**
   * ImageView fields from imgBack through imgServiceDeliveryLocation. Each id is checked like all
   * the others. Removing any one of these images from the layout makes bind throw, even if no
   * caller ever reads that field.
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
  public final ImageView imgClinic;

  @NonNull
  public final ImageView imgDropdown1;

  @NonNull
  public final ImageView imgDropdown2;

  @NonNull
  public final ImageView imgDropdownRelate;

  @NonNull
  public final ImageView imgReferralInfo;

  @NonNull
  public final ImageView imgServiceDeliveryLocation;

  /**
   * LinearLayout looked up by the id labLayout. Like the other layout containers here, it is bound
   * only as a reference. bind sets no visibility, children or listeners on it.
   */
  @NonNull
  public final LinearLayout labLayout;

  /**
   * lblAttach and lblTitleAttach are found by ids with the same names. lblInfo, between them, is
   * bound from a differently spelled id.
   */
  @NonNull
  public final TextView lblAttach;

  /**
   * Bound from the id lbl_info. Ids written in snake case, such as lbl_info, rl_header and the
   * text_input_layout ids, become camel-case field names. Searching the layout XML for the field
   * name lblInfo therefore finds nothing; search for the id instead.
   */
  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblTitleAttach;

  /**
   * The LinearLayouts linClinicContainer, linSendReferral and linServiceDeliveryLocationContainer
   * are separate views from the FrameLayout fields with similar names. Each is found by its own
   * id, so a change made through one field does not reach another unless the layout nests them.
   */
  @NonNull
  public final LinearLayout linClinicContainer;

  @NonNull
  public final LinearLayout linSendReferral;

  @NonNull
  public final LinearLayout linServiceDeliveryLocationContainer;

  /**
   * llDateGroup and llSelection are plain LinearLayout references. Like the other containers,
   * their state is whatever the inflated layout gave them.
   */
  @NonNull
  public final LinearLayout llDateGroup;

  @NonNull
  public final LinearLayout llSelection;

  /**
   * Same object as rootView. bind casts the root into this field instead of searching for it, so
   * main has no null check and cannot be reported as missing. A root that is not a
   * ConstraintLayout fails with a ClassCastException at that cast.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * RadioGroup radioAppointmentType. radioTelemed and radioVisit are looked up separately by their
   * own ids across the whole tree. The fields therefore say nothing about which group holds which
   * button; that depends only on the layout.
   */
  @NonNull
  public final RadioGroup radioAppointmentType;

  /**
   * RadioGroup radioClinicGroup. Its checked state is read from the group at run time; bind does
   * not select any button.
   */
  @NonNull
  public final RadioGroup radioClinicGroup;

  /**
   * radioClinicNormal, radioClinicOT and radioClinicPremium are each found by their own id, not
   * through radioClinicGroup. Keeping them bound requires all three ids to stay in the layout,
   * whatever group they are placed in.
   */
  @NonNull
  public final RadioButton radioClinicNormal;

  @NonNull
  public final RadioButton radioClinicOT;

  @NonNull
  public final RadioButton radioClinicPremium;

  /**
   * RadioGroup radioHereGroup. The buttons radioHereNo and radioHereYes that follow are bound
   * independently, in the same way as the clinic buttons.
   */
  @NonNull
  public final RadioGroup radioHereGroup;

  @NonNull
  public final RadioButton radioHereNo;

  @NonNull
  public final RadioButton radioHereYes;

  @NonNull
  public final RadioButton radioTelemed;

  @NonNull
  public final RadioButton radioVisit;

  /**
   * The RecyclerViews recViewDocument, recViewLab, recViewTreatment and recViewXray are only found
   * here. bind sets neither adapter nor layout manager, so a caller must supply whatever the
   * layout XML does not before any items can show.
   */
  @NonNull
  public final RecyclerView recViewDocument;

  @NonNull
  public final RecyclerView recViewLab;

  @NonNull
  public final RecyclerView recViewTreatment;

  @NonNull
  public final RecyclerView recViewXray;

  /**
   * Bound from the id rl_header, another snake-case id that becomes a camel-case field.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * ScrollView found by the id scroll. Scroll position is not touched by bind, so a fresh inflate
   * starts wherever the layout places it.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * FrameLayout serviceDeliveryLocationContainer. It is distinct from
   * linServiceDeliveryLocationContainer, and each is required separately.
   */
  @NonNull
  public final FrameLayout serviceDeliveryLocationContainer;

  /**
   * The Spinner fields spnMedicalRight, spnRelate and spnTitleName get no adapter from bind.
   * Selections read through them depend on the adapter a caller sets or on entries declared in the
   * layout.
   */
  @NonNull
  public final Spinner spnMedicalRight;

  @NonNull
  public final Spinner spnRelate;

  @NonNull
  public final Spinner spnTitleName;

  /**
   * The TextInputLayout fields from textInputLayoutBirth to textInputLayoutWelFares are looked up
   * by ids of the form text_input_layout_ followed by a snake-case suffix. For example,
   * textInputLayoutContactFirstName comes from text_input_layout_contact_first_name.
   */
  @NonNull
  public final TextInputLayout textInputLayoutBirth;

  @NonNull
  public final TextInputLayout textInputLayoutCitizen;

  @NonNull
  public final TextInputLayout textInputLayoutClinic;

  @NonNull
  public final TextInputLayout textInputLayoutContactFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutContactLastName;

  @NonNull
  public final TextInputLayout textInputLayoutContactRelationship;

  @NonNull
  public final TextInputLayout textInputLayoutContactTel;

  @NonNull
  public final TextInputLayout textInputLayoutDateFrom;

  @NonNull
  public final TextInputLayout textInputLayoutDateTo;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFrom;

  @NonNull
  public final TextInputLayout textInputLayoutHnNo;

  @NonNull
  public final TextInputLayout textInputLayoutMedicalOther;

  @NonNull
  public final TextInputLayout textInputLayoutMobile;

  @NonNull
  public final TextInputLayout textInputLayoutOtherDetail;

  @NonNull
  public final TextInputLayout textInputLayoutPassport;

  @NonNull
  public final TextInputLayout textInputLayoutRelateOther;

  @NonNull
  public final TextInputLayout textInputLayoutServiceDeliveryLocation;

  @NonNull
  public final TextInputLayout textInputLayoutTitleName;

  /**
   * Looked up with the id text_input_layout_welFares. That id keeps a mixed-case part, so the
   * usual snake-case pattern of the other text_input_layout ids does not hold here.
   */
  @NonNull
  public final TextInputLayout textInputLayoutWelFares;

  /**
   * Typed TextInputLayout, not TextView, even though its name lacks the textInputLayout prefix.
   * Its id, textPresentingSymptom, is identical to the field name.
   */
  @NonNull
  public final TextInputLayout textPresentingSymptom;

  /**
   * LinearLayout treatmentLayout. Together with documentLayout, labLayout, uploadLayout and
   * xrayLayout, it is one of the plain container references this binding exposes.
   */
  @NonNull
  public final LinearLayout treatmentLayout;

  /**
   * The TextView fields from tvAppointmentType to tvXray are all found by ids with identical
   * names. bind reads no text from them and sets none.
   */
  @NonNull
  public final TextView tvAppointmentType;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvMedicalOther;

  @NonNull
  public final TextView tvRelateOther;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleClinic;

  @NonNull
  public final TextView tvTitleClinicContainer;

  @NonNull
  public final TextView tvTitleContact;

  @NonNull
  public final TextView tvTitleContactFirstname;

  @NonNull
  public final TextView tvTitleContactLastname;

  @NonNull
  public final TextView tvTitleContactRelationship;

  @NonNull
  public final TextView tvTitleContactTel;

  @NonNull
  public final TextView tvTitleDateFrom;

  @NonNull
  public final TextView tvTitleDateGroup;

  @NonNull
  public final TextView tvTitleDateTo;

  @NonNull
  public final TextView tvTitleDeliveryLocation;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleFirstName;

  @NonNull
  public final TextView tvTitleHereGroup;

  @NonNull
  public final TextView tvTitleHnNo;

  @NonNull
  public final TextView tvTitleLastName;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleSymptom;

  @NonNull
  public final TextView tvTitleTel;

  @NonNull
  public final TextView tvTitleWelFares;

  @NonNull
  public final TextView tvTreatment;

  /**
   * TextView tvWarningTelemed. Whether it is shown is left entirely to the caller and the layout's
   * initial visibility.
   */
  @NonNull
  public final TextView tvWarningTelemed;

  @NonNull
  public final TextView tvXray;

  /**
   * LinearLayout uploadLayout. It is required like every other view, so it must exist in the
   * layout even when a screen keeps it hidden.
   */
  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * LinearLayout xrayLayout is the last field. It is also the last id bind looks up before
   * building the instance.
   */
  @NonNull
  public final LinearLayout xrayLayout;

  /**
   * Private, so within this class bind is the only caller. Parameters are positional and many
   * share a type, so swapping two TextView or EditText arguments would still compile yet bind the
   * wrong views. Keep this list and the argument list in bind in the same order.
   */
  private ActivityCreateNewAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDocument, @NonNull Button btnLab, @NonNull Button btnSendReferral,
      @NonNull Button btnTreatment, @NonNull Button btnXray, @NonNull FrameLayout clinicContainer,
      @NonNull LinearLayout documentLayout, @NonNull TextView edt001, @NonNull TextView edt002,
      @NonNull EditText edtBirthDay, @NonNull EditText edtCitizenId, @NonNull EditText edtClinic,
      @NonNull EditText edtContactFirstName, @NonNull EditText edtContactLastName,
      @NonNull EditText edtContactTel, @NonNull EditText edtDateFrom, @NonNull EditText edtDateTo,
      @NonNull EditText edtEmail, @NonNull EditText edtHnNo, @NonNull EditText edtMedicalOther,
      @NonNull EditText edtMobile, @NonNull EditText edtOtherDetail, @NonNull EditText edtPassportId,
      @NonNull EditText edtPresentingSymptom, @NonNull EditText edtReferralFrom,
      @NonNull EditText edtRelate, @NonNull EditText edtRelateOther,
      @NonNull EditText edtServiceDeliveryLocation, @NonNull EditText edtTitleName,
      @NonNull EditText edtWelFares, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalendarBirth, @NonNull ImageView imgCheckCitizenId,
      @NonNull ImageView imgCheckPassportId, @NonNull ImageView imgClinic,
      @NonNull ImageView imgDropdown1, @NonNull ImageView imgDropdown2,
      @NonNull ImageView imgDropdownRelate, @NonNull ImageView imgReferralInfo,
      @NonNull ImageView imgServiceDeliveryLocation, @NonNull LinearLayout labLayout,
      @NonNull TextView lblAttach, @NonNull TextView lblInfo, @NonNull TextView lblTitleAttach,
      @NonNull LinearLayout linClinicContainer, @NonNull LinearLayout linSendReferral,
      @NonNull LinearLayout linServiceDeliveryLocationContainer,
      @NonNull LinearLayout llDateGroup, @NonNull LinearLayout llSelection,
      @NonNull ConstraintLayout main, @NonNull RadioGroup radioAppointmentType,
      @NonNull RadioGroup radioClinicGroup, @NonNull RadioButton radioClinicNormal,
      @NonNull RadioButton radioClinicOT, @NonNull RadioButton radioClinicPremium,
      @NonNull RadioGroup radioHereGroup, @NonNull RadioButton radioHereNo,
      @NonNull RadioButton radioHereYes, @NonNull RadioButton radioTelemed,
      @NonNull RadioButton radioVisit, @NonNull RecyclerView recViewDocument,
      @NonNull RecyclerView recViewLab, @NonNull RecyclerView recViewTreatment,
      @NonNull RecyclerView recViewXray, @NonNull RelativeLayout rlHeader,
      @NonNull ScrollView scroll, @NonNull FrameLayout serviceDeliveryLocationContainer,
      @NonNull Spinner spnMedicalRight, @NonNull Spinner spnRelate, @NonNull Spinner spnTitleName,
      @NonNull TextInputLayout textInputLayoutBirth, @NonNull TextInputLayout textInputLayoutCitizen,
      @NonNull TextInputLayout textInputLayoutClinic,
      @NonNull TextInputLayout textInputLayoutContactFirstName,
      @NonNull TextInputLayout textInputLayoutContactLastName,
      @NonNull TextInputLayout textInputLayoutContactRelationship,
      @NonNull TextInputLayout textInputLayoutContactTel,
      @NonNull TextInputLayout textInputLayoutDateFrom,
      @NonNull TextInputLayout textInputLayoutDateTo, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutFrom, @NonNull TextInputLayout textInputLayoutHnNo,
      @NonNull TextInputLayout textInputLayoutMedicalOther,
      @NonNull TextInputLayout textInputLayoutMobile,
      @NonNull TextInputLayout textInputLayoutOtherDetail,
      @NonNull TextInputLayout textInputLayoutPassport,
      @NonNull TextInputLayout textInputLayoutRelateOther,
      @NonNull TextInputLayout textInputLayoutServiceDeliveryLocation,
      @NonNull TextInputLayout textInputLayoutTitleName,
      @NonNull TextInputLayout textInputLayoutWelFares,
      @NonNull TextInputLayout textPresentingSymptom, @NonNull LinearLayout treatmentLayout,
      @NonNull TextView tvAppointmentType, @NonNull TextView tvDocument, @NonNull TextView tvLab,
      @NonNull TextView tvMedicalOther, @NonNull TextView tvRelateOther, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleClinic,
      @NonNull TextView tvTitleClinicContainer, @NonNull TextView tvTitleContact,
      @NonNull TextView tvTitleContactFirstname, @NonNull TextView tvTitleContactLastname,
      @NonNull TextView tvTitleContactRelationship, @NonNull TextView tvTitleContactTel,
      @NonNull TextView tvTitleDateFrom, @NonNull TextView tvTitleDateGroup,
      @NonNull TextView tvTitleDateTo, @NonNull TextView tvTitleDeliveryLocation,
      @NonNull TextView tvTitleEmail, @NonNull TextView tvTitleFirstName,
      @NonNull TextView tvTitleHereGroup, @NonNull TextView tvTitleHnNo,
      @NonNull TextView tvTitleLastName, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleSymptom, @NonNull TextView tvTitleTel,
      @NonNull TextView tvTitleWelFares, @NonNull TextView tvTreatment,
      @NonNull TextView tvWarningTelemed, @NonNull TextView tvXray,
      @NonNull LinearLayout uploadLayout, @NonNull LinearLayout xrayLayout) {
    // Stores the root that getRoot will return. bind passes the same object again as the main
    // argument.
    this.rootView = rootView;
    this.btnDocument = btnDocument;
    this.btnLab = btnLab;
    this.btnSendReferral = btnSendReferral;
    this.btnTreatment = btnTreatment;
    this.btnXray = btnXray;
    this.clinicContainer = clinicContainer;
    this.documentLayout = documentLayout;
    this.edt001 = edt001;
    this.edt002 = edt002;
    this.edtBirthDay = edtBirthDay;
    this.edtCitizenId = edtCitizenId;
    this.edtClinic = edtClinic;
    this.edtContactFirstName = edtContactFirstName;
    this.edtContactLastName = edtContactLastName;
    this.edtContactTel = edtContactTel;
    this.edtDateFrom = edtDateFrom;
    this.edtDateTo = edtDateTo;
    this.edtEmail = edtEmail;
    this.edtHnNo = edtHnNo;
    this.edtMedicalOther = edtMedicalOther;
    this.edtMobile = edtMobile;
    this.edtOtherDetail = edtOtherDetail;
    this.edtPassportId = edtPassportId;
    this.edtPresentingSymptom = edtPresentingSymptom;
    this.edtReferralFrom = edtReferralFrom;
    this.edtRelate = edtRelate;
    this.edtRelateOther = edtRelateOther;
    this.edtServiceDeliveryLocation = edtServiceDeliveryLocation;
    this.edtTitleName = edtTitleName;
    this.edtWelFares = edtWelFares;
    this.imgBack = imgBack;
    this.imgCalendarBirth = imgCalendarBirth;
    this.imgCheckCitizenId = imgCheckCitizenId;
    this.imgCheckPassportId = imgCheckPassportId;
    this.imgClinic = imgClinic;
    this.imgDropdown1 = imgDropdown1;
    this.imgDropdown2 = imgDropdown2;
    this.imgDropdownRelate = imgDropdownRelate;
    this.imgReferralInfo = imgReferralInfo;
    this.imgServiceDeliveryLocation = imgServiceDeliveryLocation;
    this.labLayout = labLayout;
    this.lblAttach = lblAttach;
    this.lblInfo = lblInfo;
    this.lblTitleAttach = lblTitleAttach;
    this.linClinicContainer = linClinicContainer;
    this.linSendReferral = linSendReferral;
    this.linServiceDeliveryLocationContainer = linServiceDeliveryLocationContainer;
    this.llDateGroup = llDateGroup;
    this.llSelection = llSelection;
    // main receives the value bind cast from rootView, so it always equals this.rootView.
    this.main = main;
    this.radioAppointmentType = radioAppointmentType;
    this.radioClinicGroup = radioClinicGroup;
    this.radioClinicNormal = radioClinicNormal;
    this.radioClinicOT = radioClinicOT;
    this.radioClinicPremium = radioClinicPremium;
    this.radioHereGroup = radioHereGroup;
    this.radioHereNo = radioHereNo;
    this.radioHereYes = radioHereYes;
    this.radioTelemed = radioTelemed;
    this.radioVisit = radioVisit;
    this.recViewDocument = recViewDocument;
    this.recViewLab = recViewLab;
    this.recViewTreatment = recViewTreatment;
    this.recViewXray = recViewXray;
    this.rlHeader = rlHeader;
    this.scroll = scroll;
    this.serviceDeliveryLocationContainer = serviceDeliveryLocationContainer;
    this.spnMedicalRight = spnMedicalRight;
    this.spnRelate = spnRelate;
    this.spnTitleName = spnTitleName;
    this.textInputLayoutBirth = textInputLayoutBirth;
    this.textInputLayoutCitizen = textInputLayoutCitizen;
    this.textInputLayoutClinic = textInputLayoutClinic;
    this.textInputLayoutContactFirstName = textInputLayoutContactFirstName;
    this.textInputLayoutContactLastName = textInputLayoutContactLastName;
    this.textInputLayoutContactRelationship = textInputLayoutContactRelationship;
    this.textInputLayoutContactTel = textInputLayoutContactTel;
    this.textInputLayoutDateFrom = textInputLayoutDateFrom;
    this.textInputLayoutDateTo = textInputLayoutDateTo;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFrom = textInputLayoutFrom;
    this.textInputLayoutHnNo = textInputLayoutHnNo;
    this.textInputLayoutMedicalOther = textInputLayoutMedicalOther;
    this.textInputLayoutMobile = textInputLayoutMobile;
    this.textInputLayoutOtherDetail = textInputLayoutOtherDetail;
    this.textInputLayoutPassport = textInputLayoutPassport;
    this.textInputLayoutRelateOther = textInputLayoutRelateOther;
    this.textInputLayoutServiceDeliveryLocation = textInputLayoutServiceDeliveryLocation;
    this.textInputLayoutTitleName = textInputLayoutTitleName;
    this.textInputLayoutWelFares = textInputLayoutWelFares;
    this.textPresentingSymptom = textPresentingSymptom;
    this.treatmentLayout = treatmentLayout;
    this.tvAppointmentType = tvAppointmentType;
    this.tvDocument = tvDocument;
    this.tvLab = tvLab;
    this.tvMedicalOther = tvMedicalOther;
    this.tvRelateOther = tvRelateOther;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvTitleClinic = tvTitleClinic;
    this.tvTitleClinicContainer = tvTitleClinicContainer;
    this.tvTitleContact = tvTitleContact;
    this.tvTitleContactFirstname = tvTitleContactFirstname;
    this.tvTitleContactLastname = tvTitleContactLastname;
    this.tvTitleContactRelationship = tvTitleContactRelationship;
    this.tvTitleContactTel = tvTitleContactTel;
    this.tvTitleDateFrom = tvTitleDateFrom;
    this.tvTitleDateGroup = tvTitleDateGroup;
    this.tvTitleDateTo = tvTitleDateTo;
    this.tvTitleDeliveryLocation = tvTitleDeliveryLocation;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleFirstName = tvTitleFirstName;
    this.tvTitleHereGroup = tvTitleHereGroup;
    this.tvTitleHnNo = tvTitleHnNo;
    this.tvTitleLastName = tvTitleLastName;
    this.tvTitleName = tvTitleName;
    this.tvTitleSymptom = tvTitleSymptom;
    this.tvTitleTel = tvTitleTel;
    this.tvTitleWelFares = tvTitleWelFares;
    this.tvTreatment = tvTreatment;
    this.tvWarningTelemed = tvWarningTelemed;
    this.tvXray = tvXray;
    this.uploadLayout = uploadLayout;
    // Last assignment. After this, every field refers to a view in the tree bind searched, and
    // none of them is ever reassigned.
    this.xrayLayout = xrayLayout;
  }

  /**
   * Implements ViewBinding's root accessor. The caller typically passes the result to
   * setContentView or adds it to a parent. The type is narrowed to ConstraintLayout because bind
   * has already cast the root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without looking anything up, so repeated calls give the same view.
    return rootView;
  }

  /**
   * Convenience form for inflating without a parent: it delegates with parent null and
   * attachToParent false. The root then gets no LayoutParams from a parent, and the caller decides
   * where to put it.
   */
  @NonNull
  public static ActivityCreateNewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the three-argument form never reaches
    // parent.addView, so this call cannot fail there.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. Precondition: when
   * attachToParent is true, parent must be non-null, because addView is called on it directly. Any
   * failure in bind propagates, and by then the root may already have been added to parent.
   */
  @NonNull
  public static ActivityCreateNewAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent says. A non-null parent is still used
    // by LayoutInflater to build the root's LayoutParams, while attaching is left to the next
    // step, so the value returned here is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_create_new_appointment, parent, false);
    // Attaching by hand keeps root as the view later handed to bind. If the inflater attached
    // instead, it would return the parent rather than the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root. If the layout resource lacks a required id, this throws,
    // and no binding is returned to the caller of inflate.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root, for example one inflated elsewhere or included in
   * another layout. Each view is searched for below rootView; the root itself is taken by cast
   * into main. Lookups follow the field names in alphabetical order, and the first missing one
   * decides which id the exception names.
   */
  @NonNull
  public static ActivityCreateNewAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view; its id is reported after the block.
    int id;
    // Labeled block: any failed lookup breaks out of it to the error path below. The only normal
    // way out is the return at the end, so reaching the code after the block always means a view
    // was missing.
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that
      // failed. Keep this assignment ahead of its lookup when adding views, or the error message
      // will name the wrong one.
      id = R.id.btnDocument;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup or when no
      // view below it has the id. If the layout holds the same id twice, the search returns the
      // first match it meets.
      Button btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btnLab;
      Button btnLab = ViewBindings.findChildViewById(rootView, id);
      if (btnLab == null) {
        break missingId;
      }

      id = R.id.btnSendReferral;
      Button btnSendReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReferral == null) {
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

      // Cast to FrameLayout happens on assignment. A view of another class under this id raises
      // ClassCastException here, which the labeled block does not handle.
      id = R.id.clinicContainer;
      FrameLayout clinicContainer = ViewBindings.findChildViewById(rootView, id);
      if (clinicContainer == null) {
        break missingId;
      }

      id = R.id.documentLayout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      // edt001 is assigned to a TextView variable. An EditText under this id would also pass,
      // since EditText is a subclass of TextView.
      id = R.id.edt001;
      TextView edt001 = ViewBindings.findChildViewById(rootView, id);
      if (edt001 == null) {
        break missingId;
      }

      id = R.id.edt002;
      TextView edt002 = ViewBindings.findChildViewById(rootView, id);
      if (edt002 == null) {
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

      id = R.id.edtClinic;
      EditText edtClinic = ViewBindings.findChildViewById(rootView, id);
      if (edtClinic == null) {
        break missingId;
      }

      id = R.id.edtContactFirstName;
      EditText edtContactFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactFirstName == null) {
        break missingId;
      }

      id = R.id.edtContactLastName;
      EditText edtContactLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactLastName == null) {
        break missingId;
      }

      id = R.id.edtContactTel;
      EditText edtContactTel = ViewBindings.findChildViewById(rootView, id);
      if (edtContactTel == null) {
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

      id = R.id.edtHnNo;
      EditText edtHnNo = ViewBindings.findChildViewById(rootView, id);
      if (edtHnNo == null) {
        break missingId;
      }

      id = R.id.edtMedicalOther;
      EditText edtMedicalOther = ViewBindings.findChildViewById(rootView, id);
      if (edtMedicalOther == null) {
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

      id = R.id.edtPresentingSymptom;
      EditText edtPresentingSymptom = ViewBindings.findChildViewById(rootView, id);
      if (edtPresentingSymptom == null) {
        break missingId;
      }

      id = R.id.edtReferralFrom;
      EditText edtReferralFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralFrom == null) {
        break missingId;
      }

      id = R.id.edtRelate;
      EditText edtRelate = ViewBindings.findChildViewById(rootView, id);
      if (edtRelate == null) {
        break missingId;
      }

      id = R.id.edtRelateOther;
      EditText edtRelateOther = ViewBindings.findChildViewById(rootView, id);
      if (edtRelateOther == null) {
        break missingId;
      }

      id = R.id.edtServiceDeliveryLocation;
      EditText edtServiceDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtServiceDeliveryLocation == null) {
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

      // First ImageView lookup. From here to imgServiceDeliveryLocation, a null at any step skips
      // every later lookup, so only one missing image is reported at a time.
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

      id = R.id.imgClinic;
      ImageView imgClinic = ViewBindings.findChildViewById(rootView, id);
      if (imgClinic == null) {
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

      id = R.id.imgDropdownRelate;
      ImageView imgDropdownRelate = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdownRelate == null) {
        break missingId;
      }

      id = R.id.imgReferralInfo;
      ImageView imgReferralInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgReferralInfo == null) {
        break missingId;
      }

      id = R.id.imgServiceDeliveryLocation;
      ImageView imgServiceDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.labLayout;
      LinearLayout labLayout = ViewBindings.findChildViewById(rootView, id);
      if (labLayout == null) {
        break missingId;
      }

      id = R.id.lblAttach;
      TextView lblAttach = ViewBindings.findChildViewById(rootView, id);
      if (lblAttach == null) {
        break missingId;
      }

      // Uses R.id.lbl_info, whose name differs from the field lblInfo. A renamed id must be
      // changed here and in the layout together, or this lookup reports lbl_info as missing.
      id = R.id.lbl_info;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lblTitleAttach;
      TextView lblTitleAttach = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleAttach == null) {
        break missingId;
      }

      id = R.id.linClinicContainer;
      LinearLayout linClinicContainer = ViewBindings.findChildViewById(rootView, id);
      if (linClinicContainer == null) {
        break missingId;
      }

      id = R.id.linSendReferral;
      LinearLayout linSendReferral = ViewBindings.findChildViewById(rootView, id);
      if (linSendReferral == null) {
        break missingId;
      }

      id = R.id.linServiceDeliveryLocationContainer;
      LinearLayout linServiceDeliveryLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (linServiceDeliveryLocationContainer == null) {
        break missingId;
      }

      id = R.id.llDateGroup;
      LinearLayout llDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDateGroup == null) {
        break missingId;
      }

      id = R.id.llSelection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      // Not a lookup and not null-checked: rootView is cast directly. If rootView is not a
      // ConstraintLayout, this line throws a ClassCastException before the remaining ids are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after the cast. id still holds R.id.llSelection until this assignment, but
      // no break can happen in between, so the error path never sees that stale value.
      id = R.id.radioAppointmentType;
      RadioGroup radioAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (radioAppointmentType == null) {
        break missingId;
      }

      id = R.id.radioClinicGroup;
      RadioGroup radioClinicGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioClinicGroup == null) {
        break missingId;
      }

      id = R.id.radioClinicNormal;
      RadioButton radioClinicNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioClinicNormal == null) {
        break missingId;
      }

      id = R.id.radioClinicOT;
      RadioButton radioClinicOT = ViewBindings.findChildViewById(rootView, id);
      if (radioClinicOT == null) {
        break missingId;
      }

      id = R.id.radioClinicPremium;
      RadioButton radioClinicPremium = ViewBindings.findChildViewById(rootView, id);
      if (radioClinicPremium == null) {
        break missingId;
      }

      id = R.id.radioHereGroup;
      RadioGroup radioHereGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioHereGroup == null) {
        break missingId;
      }

      id = R.id.radioHereNo;
      RadioButton radioHereNo = ViewBindings.findChildViewById(rootView, id);
      if (radioHereNo == null) {
        break missingId;
      }

      id = R.id.radioHereYes;
      RadioButton radioHereYes = ViewBindings.findChildViewById(rootView, id);
      if (radioHereYes == null) {
        break missingId;
      }

      id = R.id.radioTelemed;
      RadioButton radioTelemed = ViewBindings.findChildViewById(rootView, id);
      if (radioTelemed == null) {
        break missingId;
      }

      id = R.id.radioVisit;
      RadioButton radioVisit = ViewBindings.findChildViewById(rootView, id);
      if (radioVisit == null) {
        break missingId;
      }

      // The four RecyclerView lookups run one after another. A missing recViewLab, for instance,
      // leaves recViewTreatment and recViewXray unchecked.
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

      // Uses R.id.rl_header for the field rlHeader, so the id and field names differ only by case
      // style.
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

      id = R.id.serviceDeliveryLocationContainer;
      FrameLayout serviceDeliveryLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceDeliveryLocationContainer == null) {
        break missingId;
      }

      // Spinner lookups. Like the others, a Spinner found under the wrong type would raise
      // ClassCastException rather than being reported through the labeled block.
      id = R.id.spnMedicalRight;
      Spinner spnMedicalRight = ViewBindings.findChildViewById(rootView, id);
      if (spnMedicalRight == null) {
        break missingId;
      }

      id = R.id.spnRelate;
      Spinner spnRelate = ViewBindings.findChildViewById(rootView, id);
      if (spnRelate == null) {
        break missingId;
      }

      id = R.id.spnTitleName;
      Spinner spnTitleName = ViewBindings.findChildViewById(rootView, id);
      if (spnTitleName == null) {
        break missingId;
      }

      // First of the text_input_layout ids. Each maps to a camel-case textInputLayout field; for
      // example, text_input_layout_hn_no becomes textInputLayoutHnNo.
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

      id = R.id.text_input_layout_clinic;
      TextInputLayout textInputLayoutClinic = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutClinic == null) {
        break missingId;
      }

      id = R.id.text_input_layout_contact_first_name;
      TextInputLayout textInputLayoutContactFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutContactFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_contact_last_name;
      TextInputLayout textInputLayoutContactLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutContactLastName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_contact_relationship;
      TextInputLayout textInputLayoutContactRelationship = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutContactRelationship == null) {
        break missingId;
      }

      id = R.id.text_input_layout_contact_tel;
      TextInputLayout textInputLayoutContactTel = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutContactTel == null) {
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

      id = R.id.text_input_layout_medical_other;
      TextInputLayout textInputLayoutMedicalOther = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMedicalOther == null) {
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

      id = R.id.text_input_layout_relate_other;
      TextInputLayout textInputLayoutRelateOther = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRelateOther == null) {
        break missingId;
      }

      id = R.id.text_input_layout_service_delivery_location;
      TextInputLayout textInputLayoutServiceDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutServiceDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.text_input_layout_title_name;
      TextInputLayout textInputLayoutTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTitleName == null) {
        break missingId;
      }

      // The id text_input_layout_welFares is spelled with a capital F. Spelling it all in snake
      // case would point to a different, absent resource and fail to compile.
      id = R.id.text_input_layout_welFares;
      TextInputLayout textInputLayoutWelFares = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWelFares == null) {
        break missingId;
      }

      // textPresentingSymptom is looked up with an id equal to its field name, breaking the
      // text_input_layout pattern used by the TextInputLayout lookups before it.
      id = R.id.textPresentingSymptom;
      TextInputLayout textPresentingSymptom = ViewBindings.findChildViewById(rootView, id);
      if (textPresentingSymptom == null) {
        break missingId;
      }

      id = R.id.treatmentLayout;
      LinearLayout treatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (treatmentLayout == null) {
        break missingId;
      }

      // TextView lookups, which run in alphabetical order of field names from tvAppointmentType to
      // tvXray.
      id = R.id.tvAppointmentType;
      TextView tvAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentType == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvLab;
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tvMedicalOther;
      TextView tvMedicalOther = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalOther == null) {
        break missingId;
      }

      id = R.id.tvRelateOther;
      TextView tvRelateOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateOther == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleClinic;
      TextView tvTitleClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClinic == null) {
        break missingId;
      }

      id = R.id.tvTitleClinicContainer;
      TextView tvTitleClinicContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClinicContainer == null) {
        break missingId;
      }

      id = R.id.tvTitleContact;
      TextView tvTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContact == null) {
        break missingId;
      }

      id = R.id.tvTitleContactFirstname;
      TextView tvTitleContactFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContactFirstname == null) {
        break missingId;
      }

      id = R.id.tvTitleContactLastname;
      TextView tvTitleContactLastname = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContactLastname == null) {
        break missingId;
      }

      id = R.id.tvTitleContactRelationship;
      TextView tvTitleContactRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContactRelationship == null) {
        break missingId;
      }

      id = R.id.tvTitleContactTel;
      TextView tvTitleContactTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContactTel == null) {
        break missingId;
      }

      id = R.id.tvTitleDateFrom;
      TextView tvTitleDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateFrom == null) {
        break missingId;
      }

      id = R.id.tvTitleDateGroup;
      TextView tvTitleDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateGroup == null) {
        break missingId;
      }

      id = R.id.tvTitleDateTo;
      TextView tvTitleDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateTo == null) {
        break missingId;
      }

      id = R.id.tvTitleDeliveryLocation;
      TextView tvTitleDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeliveryLocation == null) {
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

      id = R.id.tvTitleHereGroup;
      TextView tvTitleHereGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHereGroup == null) {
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

      id = R.id.tvTitleSymptom;
      TextView tvTitleSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSymptom == null) {
        break missingId;
      }

      id = R.id.tvTitleTel;
      TextView tvTitleTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTel == null) {
        break missingId;
      }

      id = R.id.tvTitleWelFares;
      TextView tvTitleWelFares = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWelFares == null) {
        break missingId;
      }

      id = R.id.tvTreatment;
      TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      id = R.id.tvWarningTelemed;
      TextView tvWarningTelemed = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTelemed == null) {
        break missingId;
      }

      id = R.id.tvXray;
      TextView tvXray = ViewBindings.findChildViewById(rootView, id);
      if (tvXray == null) {
        break missingId;
      }

      // The last two lookups. Success on both means every required id was found, and control falls
      // through to building the binding.
      id = R.id.uploadLayout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.xrayLayout;
      LinearLayout xrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (xrayLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast once more here, a cast that
      // already succeeded for main above. The argument order must match the constructor's
      // parameter list exactly.
      return new ActivityCreateNewAppointmentBinding((ConstraintLayout) rootView, btnDocument,
          btnLab, btnSendReferral, btnTreatment, btnXray, clinicContainer, documentLayout, edt001,
          edt002, edtBirthDay, edtCitizenId, edtClinic, edtContactFirstName, edtContactLastName,
          edtContactTel, edtDateFrom, edtDateTo, edtEmail, edtHnNo, edtMedicalOther, edtMobile,
          edtOtherDetail, edtPassportId, edtPresentingSymptom, edtReferralFrom, edtRelate,
          edtRelateOther, edtServiceDeliveryLocation, edtTitleName, edtWelFares, imgBack,
          imgCalendarBirth, imgCheckCitizenId, imgCheckPassportId, imgClinic, imgDropdown1,
          imgDropdown2, imgDropdownRelate, imgReferralInfo, imgServiceDeliveryLocation, labLayout,
          lblAttach, lblInfo, lblTitleAttach, linClinicContainer, linSendReferral,
          linServiceDeliveryLocationContainer, llDateGroup, llSelection, main, radioAppointmentType,
          radioClinicGroup, radioClinicNormal, radioClinicOT, radioClinicPremium, radioHereGroup,
          radioHereNo, radioHereYes, radioTelemed, radioVisit, recViewDocument, recViewLab,
          recViewTreatment, recViewXray, rlHeader, scroll, serviceDeliveryLocationContainer,
          spnMedicalRight, spnRelate, spnTitleName, textInputLayoutBirth, textInputLayoutCitizen,
          textInputLayoutClinic, textInputLayoutContactFirstName, textInputLayoutContactLastName,
          textInputLayoutContactRelationship, textInputLayoutContactTel, textInputLayoutDateFrom,
          textInputLayoutDateTo, textInputLayoutEmail, textInputLayoutFrom, textInputLayoutHnNo,
          textInputLayoutMedicalOther, textInputLayoutMobile, textInputLayoutOtherDetail,
          textInputLayoutPassport, textInputLayoutRelateOther,
          textInputLayoutServiceDeliveryLocation, textInputLayoutTitleName, textInputLayoutWelFares,
          textPresentingSymptom, treatmentLayout, tvAppointmentType, tvDocument, tvLab,
          tvMedicalOther, tvRelateOther, tvRemark, tvTitle, tvTitleClinic, tvTitleClinicContainer,
          tvTitleContact, tvTitleContactFirstname, tvTitleContactLastname,
          tvTitleContactRelationship, tvTitleContactTel, tvTitleDateFrom, tvTitleDateGroup,
          tvTitleDateTo, tvTitleDeliveryLocation, tvTitleEmail, tvTitleFirstName, tvTitleHereGroup,
          tvTitleHnNo, tvTitleLastName, tvTitleName, tvTitleSymptom, tvTitleTel, tvTitleWelFares,
          tvTreatment, tvWarningTelemed, tvXray, uploadLayout, xrayLayout);
    }
    // Reached only through a break, so id holds the resource id whose lookup failed. Example: if
    // the layout has btnDocument but lacks btnLab, the break runs with id equal to R.id.btnLab,
    // and getResourceName returns a name of the form package:id/btnLab.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and other callers pass it on without a throws clause.
    // No partial binding is returned; views found before the failure are dropped. For the btnLab
    // example, the message reads "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
