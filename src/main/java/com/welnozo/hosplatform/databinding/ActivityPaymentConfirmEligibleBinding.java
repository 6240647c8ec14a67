/*
 * Holds typed references to the views of the activity_payment_confirm_eligible layout, so callers
 * can reach its buttons, text views and containers without repeated lookups. Both inflate methods
 * end in bind, and callers can also pass an already inflated root to bind directly. bind finds
 * each required child by id in a fixed order and hands every reference to the private constructor,
 * which stores it in a final field. If any required view is absent, bind throws instead of
 * returning a partly filled object, so a returned binding has every field set.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

/**
 * Instances come only from bind, since the constructor is private; main and getRoot() return the
 * same ConstraintLayout object.
 */
public final class ActivityPaymentConfirmEligibleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout ctlButton;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final ConstraintLayout ctlDetail;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgContent;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with this name.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AppCompatTextView tvApproveCode;

  @NonNull
  public final AppCompatTextView tvNetAmount;

  @NonNull
  public final AppCompatTextView tvPaymentEligible;

  @NonNull
  public final AppCompatTextView tvPaymentNumber;

  @NonNull
  public final AppCompatTextView tvSelectMultiple;

  @NonNull
  public final AppCompatTextView tvSubContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleApproveCode;

  @NonNull
  public final AppCompatTextView tvTitleContent;

  @NonNull
  public final AppCompatTextView tvTitleEligible;

  @NonNull
  public final AppCompatTextView tvTitleNetAmount;

  @NonNull
  public final AppCompatTextView tvTitlePaymentNumber;

  /**
   * Stores each reference unchanged and checks nothing, relying on bind to have rejected every
   * null before calling.
   */
  private ActivityPaymentConfirmEligibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPayment, @NonNull Guideline centerGuideline,
      @NonNull ConstraintLayout ctlButton, @NonNull ConstraintLayout ctlContent,
      @NonNull ConstraintLayout ctlDetail, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgContent, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlHeader, @NonNull AppCompatTextView tvApproveCode,
      @NonNull AppCompatTextView tvNetAmount, @NonNull AppCompatTextView tvPaymentEligible,
      @NonNull AppCompatTextView tvPaymentNumber, @NonNull AppCompatTextView tvSelectMultiple,
      @NonNull AppCompatTextView tvSubContent, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleApproveCode, @NonNull AppCompatTextView tvTitleContent,
      @NonNull AppCompatTextView tvTitleEligible, @NonNull AppCompatTextView tvTitleNetAmount,
      @NonNull AppCompatTextView tvTitlePaymentNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayment = btnPayment;
    this.centerGuideline = centerGuideline;
    this.ctlButton = ctlButton;
    this.ctlContent = ctlContent;
    this.ctlDetail = ctlDetail;
    this.imgBack = imgBack;
    this.imgContent = imgContent;
    this.main = main;
    this.rlHeader = rlHeader;
    this.tvApproveCode = tvApproveCode;
    this.tvNetAmount = tvNetAmount;
    this.tvPaymentEligible = tvPaymentEligible;
    this.tvPaymentNumber = tvPaymentNumber;
    this.tvSelectMultiple = tvSelectMultiple;
    this.tvSubContent = tvSubContent;
    this.tvTitle = tvTitle;
    this.tvTitleApproveCode = tvTitleApproveCode;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleEligible = tvTitleEligible;
    this.tvTitleNetAmount = tvTitleNetAmount;
    this.tvTitlePaymentNumber = tvTitlePaymentNumber;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the inflated layout when an
   * inflate method was used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes have no container to
   * be resolved against.
   */
  @NonNull
  public static ActivityPaymentConfirmEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityPaymentConfirmEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, which
    // would lack the ids bind expects; parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_payment_confirm_eligible, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    // Inflated views go through the same checks as any root given to bind directly, so a layout
    // missing a required id fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentConfirmEligibleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block ends normally only through the return below; every break lands on the error path
    // with id still holding the id of the failed lookup.
    missingId: {
      // The order of the lookups decides which id is reported: if both btnPayment and tvTitle are
      // missing, the break after btnPayment fires first and only btnPayment is named.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.ctlButton;
      ConstraintLayout ctlButton = ViewBindings.findChildViewById(rootView, id);
      if (ctlButton == null) {
        break missingId;
      }

      id = R.id.ctlContent;
      ConstraintLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.ctlDetail;
      ConstraintLayout ctlDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctlDetail == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgContent;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // No lookup is needed here; the cast throws ClassCastException when the root is not a
      // ConstraintLayout, before any later lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The id is rl_header while the field is rlHeader, so searching for the field name alone
      // won't find this lookup.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvApproveCode;
      AppCompatTextView tvApproveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveCode == null) {
        break missingId;
      }

      id = R.id.tvNetAmount;
      AppCompatTextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentEligible;
      AppCompatTextView tvPaymentEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentEligible == null) {
        break missingId;
      }

      id = R.id.tvPaymentNumber;
      AppCompatTextView tvPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectMultiple;
      AppCompatTextView tvSelectMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMultiple == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      AppCompatTextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleApproveCode;
      AppCompatTextView tvTitleApproveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApproveCode == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      AppCompatTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tvTitleEligible;
      AppCompatTextView tvTitleEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEligible == null) {
        break missingId;
      }

      id = R.id.tvTitleNetAmount;
      AppCompatTextView tvTitleNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNetAmount == null) {
        break missingId;
      }

      id = R.id.tvTitlePaymentNumber;
      AppCompatTextView tvTitlePaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentNumber == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded; the root appears twice among the arguments,
      // as rootView and as main.
      return new ActivityPaymentConfirmEligibleBinding((ConstraintLayout) rootView, btnCancel,
          btnPayment, centerGuideline, ctlButton, ctlContent, ctlDetail, imgBack, imgContent, main,
          rlHeader, tvApproveCode, tvNetAmount, tvPaymentEligible, tvPaymentNumber,
          tvSelectMultiple, tvSubContent, tvTitle, tvTitleApproveCode, tvTitleContent,
          tvTitleEligible, tvTitleNetAmount, tvTitlePaymentNumber);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so the
    // message names the view rather than a bare number; it throws Resources.NotFoundException for
    // an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
