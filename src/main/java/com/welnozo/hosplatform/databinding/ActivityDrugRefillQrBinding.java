/*
 * Binds the views of the drug refill QR layout to typed fields. Both inflate methods end in bind.
 * bind looks up each required child and either builds the instance through the private constructor
 * or throws, naming the first view it could not find. main is the root itself, which must be a
 * ConstraintLayout.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityDrugRefillQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout refillContainer;

  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  private ActivityDrugRefillQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main, @NonNull FrameLayout refillContainer,
      @NonNull ConstraintLayout rlHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.main = main;
    this.refillContainer = refillContainer;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugRefillQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the root comes back
    // detached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugRefillQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching is done by
    // the addView below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_drug_refill_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugRefillQrBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Cast, not searched for, because main is the root itself; any other root type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refillContainer;
      FrameLayout refillContainer = ViewBindings.findChildViewById(rootView, id);
      if (refillContainer == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDrugRefillQrBinding((ConstraintLayout) rootView, imgBack, main,
          refillContainer, rlHeader, tvTitle);
    }
    // id still holds the lookup that failed: if imgBack is found but refillContainer is not, the
    // message names refillContainer, and rl_header and tvTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
