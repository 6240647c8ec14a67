/*
 * Binds the views of layout activity_journey_slip_detail to typed fields. inflate builds the view
 * tree and hands its root to bind, which finds each required child by id and then calls the
 * private constructor with all of them. bind checks every lookup before constructing, so an
 * instance either has every child field non-null or is never created; the first id not found is
 * reported in a NullPointerException. The root must be a ConstraintLayout and is stored twice: as
 * the private rootView returned by getRoot and as the public main field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.view.journey_process.JourneyProcessView;

/**
 * Implements ViewBinding so callers can handle it generically through getRoot. The constructor is
 * private, so instances come only from bind, either directly or through the inflate overloads.
 */
public final class ActivityJourneySlipDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind passes the same object here and as main, so
   * getRoot() and main are one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activityJourneySlipDetail;

  @NonNull
  public final LinearLayout btnPayment;

  @NonNull
  public final LinearLayout btnRequestQDetail;

  @NonNull
  public final LinearLayout containerSlip;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCheckInQueue;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Field names are camel-cased from the layout ids, and here the id is R.id.img_marker. Searching
   * the layout for imgMarker therefore finds nothing; the same holds for rlHeader (rl_header) and
   * tvCommunicateService (tv_communicate_service).
   */
  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgQueueInfo;

  /**
   * findChildViewById returns its result through a generic type parameter. If the layout put a
   * different view class under R.id.journeyProcess, the mismatch would surface as a
   * ClassCastException at the assignment in bind, not as the missing-view error.
   */
  @NonNull
  public final JourneyProcessView journeyProcess;

  @NonNull
  public final TextView lblCurrentQueueNo;

  @NonNull
  public final TextView lblQueueNo;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout llBottomSlip;

  @NonNull
  public final LinearLayout llQueueLocation;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Same object as rootView. bind casts the root itself rather than searching for a child, so
   * there is no missing-id check for this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMarker;

  @NonNull
  public final RelativeLayout rlTopJourney;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvButtonTitle;

  @NonNull
  public final TextView tvCommunicateService;

  @NonNull
  public final TextView tvCurrentQueueNo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHn;

  @NonNull
  public final TextView tvJourneyPointNo;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocation2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvQueueNo;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvSlipMessage;

  @NonNull
  public final TextView tvSlipOption;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHome1;

  @NonNull
  public final TextView tvTitleQueue;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * call in bind: many parameters share a type, such as the TextViews, so a swapped pair would
   * still compile and silently bind the wrong view.
   */
  private ActivityJourneySlipDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityJourneySlipDetail, @NonNull LinearLayout btnPayment,
      @NonNull LinearLayout btnRequestQDetail, @NonNull LinearLayout containerSlip,
      @NonNull ImageView imgBack, @NonNull ImageView imgCheckInQueue, @NonNull ImageView imgLogo,
      @NonNull ImageView imgMarker, @NonNull ImageView imgQueueInfo,
      @NonNull JourneyProcessView journeyProcess, @NonNull TextView lblCurrentQueueNo,
      @NonNull TextView lblQueueNo, @NonNull LinearLayout linBtn,
      @NonNull LinearLayout llBottomSlip, @NonNull LinearLayout llQueueLocation,
      @NonNull LinearLayout llTop, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlMarker, @NonNull RelativeLayout rlTopJourney,
      @NonNull NestedScrollView scroll, @NonNull TextView tvButtonTitle,
      @NonNull TextView tvCommunicateService, @NonNull TextView tvCurrentQueueNo,
      @NonNull TextView tvDesc, @NonNull TextView tvDoctorName, @NonNull TextView tvHn,
      @NonNull TextView tvJourneyPointNo, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvLocation, @NonNull TextView tvLocation2, @NonNull TextView tvName,
      @NonNull TextView tvPaymentTitle, @NonNull TextView tvQueueNo, @NonNull TextView tvRef,
      @NonNull TextView tvSlipMessage, @NonNull TextView tvSlipOption, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleHome1, @NonNull TextView tvTitleQueue) {
    this.rootView = rootView;
    this.activityJourneySlipDetail = activityJourneySlipDetail;
    this.btnPayment = btnPayment;
    this.btnRequestQDetail = btnRequestQDetail;
    this.containerSlip = containerSlip;
    this.imgBack = imgBack;
    this.imgCheckInQueue = imgCheckInQueue;
    this.imgLogo = imgLogo;
    this.imgMarker = imgMarker;
    this.imgQueueInfo = imgQueueInfo;
    this.journeyProcess = journeyProcess;
    this.lblCurrentQueueNo = lblCurrentQueueNo;
    this.lblQueueNo = lblQueueNo;
    this.linBtn = linBtn;
    this.llBottomSlip = llBottomSlip;
    this.llQueueLocation = llQueueLocation;
    this.llTop = llTop;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rlMarker = rlMarker;
    this.rlTopJourney = rlTopJourney;
    this.scroll = scroll;
    this.tvButtonTitle = tvButtonTitle;
    this.tvCommunicateService = tvCommunicateService;
    this.tvCurrentQueueNo = tvCurrentQueueNo;
    this.tvDesc = tvDesc;
    this.tvDoctorName = tvDoctorName;
    this.tvHn = tvHn;
    this.tvJourneyPointNo = tvJourneyPointNo;
    this.tvLastUpdate = tvLastUpdate;
    this.tvLocation = tvLocation;
    this.tvLocation2 = tvLocation2;
    this.tvName = tvName;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvQueueNo = tvQueueNo;
    this.tvRef = tvRef;
    this.tvSlipMessage = tvSlipMessage;
    this.tvSlipOption = tvSlipOption;
    this.tvTitle = tvTitle;
    this.tvTitleHome1 = tvTitleHome1;
    this.tvTitleQueue = tvTitleQueue;
  }

  /**
   * The narrowed ConstraintLayout return type lets callers use ConstraintLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent. The layout root gets no LayoutParams from a parent, and
   * nothing is added to any hierarchy until the caller does so.
   */
  @NonNull
  public static ActivityJourneySlipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is passed to LayoutInflater only so the layout root's layout attributes
   * become LayoutParams matching that parent. Attaching is done separately below.
   */
  @NonNull
  public static ActivityJourneySlipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root. With true it
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_journey_slip_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when attaching was requested the returned object refers
    // to views already placed in the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in field order and stops at the first id that is not found. The
   * labeled block lets every failed check jump to the shared error path while id still holds the
   * id that failed.
   */
  @NonNull
  public static ActivityJourneySlipDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and names the missing view
    // in the exception message.
    int id;
    missingId: {
      // Each lookup assigns id before searching. Dropping one of these assignments would make the
      // error message name the previous view instead of the missing one.
      id = R.id.activity_journey_slip_detail;
      // findChildViewById yields null when no view under rootView has this id, and that null is
      // the only case that breaks out.
      RelativeLayout activityJourneySlipDetail = ViewBindings.findChildViewById(rootView, id);
      if (activityJourneySlipDetail == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      LinearLayout btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btnRequestQDetail;
      LinearLayout btnRequestQDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestQDetail == null) {
        break missingId;
      }

      id = R.id.containerSlip;
      LinearLayout containerSlip = ViewBindings.findChildViewById(rootView, id);
      if (containerSlip == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCheckInQueue;
      ImageView imgCheckInQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInQueue == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.imgQueueInfo;
      ImageView imgQueueInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgQueueInfo == null) {
        break missingId;
      }

      id = R.id.journeyProcess;
      JourneyProcessView journeyProcess = ViewBindings.findChildViewById(rootView, id);
      if (journeyProcess == null) {
        break missingId;
      }

      id = R.id.lblCurrentQueueNo;
      TextView lblCurrentQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentQueueNo == null) {
        break missingId;
      }

      id = R.id.lblQueueNo;
      TextView lblQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (lblQueueNo == null) {
        break missingId;
      }

      id = R.id.linBtn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.llBottomSlip;
      LinearLayout llBottomSlip = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSlip == null) {
        break missingId;
      }

      id = R.id.llQueueLocation;
      LinearLayout llQueueLocation = ViewBindings.findChildViewById(rootView, id);
      if (llQueueLocation == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-view exception, and only after all the
      // lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.rlTopJourney;
      RelativeLayout rlTopJourney = ViewBindings.findChildViewById(rootView, id);
      if (rlTopJourney == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvButtonTitle;
      TextView tvButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      id = R.id.tv_communicate_service;
      TextView tvCommunicateService = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicateService == null) {
        break missingId;
      }

      id = R.id.tvCurrentQueueNo;
      TextView tvCurrentQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQueueNo == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvHn;
      TextView tvHn = ViewBindings.findChildViewById(rootView, id);
      if (tvHn == null) {
        break missingId;
      }

      id = R.id.tvJourneyPointNo;
      TextView tvJourneyPointNo = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyPointNo == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation2;
      TextView tvLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvQueueNo;
      TextView tvQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueNo == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvSlipMessage;
      TextView tvSlipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSlipMessage == null) {
        break missingId;
      }

      id = R.id.tvSlipOption;
      TextView tvSlipOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSlipOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleHome1;
      TextView tvTitleHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome1 == null) {
        break missingId;
      }

      id = R.id.tvTitleQueue;
      TextView tvTitleQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQueue == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast again for the private
      // rootView field, so main and getRoot() are the same instance.
      return new ActivityJourneySlipDetailBinding((ConstraintLayout) rootView,
          activityJourneySlipDetail, btnPayment, btnRequestQDetail, containerSlip, imgBack,
          imgCheckInQueue, imgLogo, imgMarker, imgQueueInfo, journeyProcess, lblCurrentQueueNo,
          lblQueueNo, linBtn, llBottomSlip, llQueueLocation, llTop, main, rlHeader, rlMarker,
          rlTopJourney, scroll, tvButtonTitle, tvCommunicateService, tvCurrentQueueNo, tvDesc,
          tvDoctorName, tvHn, tvJourneyPointNo, tvLastUpdate, tvLocation, tvLocation2, tvName,
          tvPaymentTitle, tvQueueNo, tvRef, tvSlipMessage, tvSlipOption, tvTitle, tvTitleHome1,
          tvTitleQueue);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a layout
    // without btnPayment yields a message ending in a name of the form package:id/btnPayment.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
