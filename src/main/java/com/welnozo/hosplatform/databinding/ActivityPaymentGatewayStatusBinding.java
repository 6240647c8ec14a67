/*
 * Gives typed access to the views of the activity_payment_gateway_status layout: three
 * RelativeLayouts, a Button, an ImageView and two TextViews, together with the root. Both inflate
 * methods lead to bind, which checks seven ids in a fixed order and passes the results to the
 * private constructor. A missing id ends in an exception naming it, so no instance exists with an
 * unset field.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

/**
 * Instances come only from bind; main and getRoot() hold the same ConstraintLayout.
 */
public final class ActivityPaymentGatewayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id activity_complete, so the field and id names differ in form.
   */
  @NonNull
  public final RelativeLayout activityComplete;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCompleteMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument once to its final field; the non-null checks were already done in bind.
   */
  private ActivityPaymentGatewayStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityComplete, @NonNull Button btnOk, @NonNull ImageView imgSuccess,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlComplete,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvCompleteMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityComplete = activityComplete;
    this.btnOk = btnOk;
    this.imgSuccess = imgSuccess;
    this.main = main;
    this.rlComplete = rlComplete;
    this.rlHeader = rlHeader;
    this.tvCompleteMessage = tvCompleteMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGatewayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so nothing is attached and the root's layout attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGatewayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_payment_gateway_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGatewayStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order sets the reported id: with both activity_complete and btnOk missing, only
      // activity_complete is named.
      id = R.id.activity_complete;
      RelativeLayout activityComplete = ViewBindings.findChildViewById(rootView, id);
      if (activityComplete == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      // main needs no lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, before rlComplete is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rlComplete;
      RelativeLayout rlComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvCompleteMessage;
      TextView tvCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new ActivityPaymentGatewayStatusBinding((ConstraintLayout) rootView, activityComplete,
          btnOk, imgSuccess, main, rlComplete, rlHeader, tvCompleteMessage, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
