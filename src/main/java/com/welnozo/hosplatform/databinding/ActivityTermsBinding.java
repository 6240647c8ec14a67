/*
 * Binds the terms layout to typed references: a button, a bottom container, a back image, two
 * check-state images, their row, a header and a text view. inflate builds the tree from
 * R.layout.activity_terms and defers to bind. bind resolves every child by id and either builds
 * the binding or throws, naming the first id it could not find. Both check images are required
 * views, so removing either from the layout makes bind throw.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgUnCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTerm;

  private ActivityTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull ConstraintLayout ctlBottom, @NonNull ImageView imgBack, @NonNull ImageView imgCheck,
      @NonNull ImageView imgUnCheck, @NonNull LinearLayout llCheck, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ctlBottom = ctlBottom;
    this.imgBack = imgBack;
    this.imgCheck = imgCheck;
    this.imgUnCheck = imgUnCheck;
    this.llCheck = llCheck;
    this.main = main;
    this.rlHeader = rlHeader;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and inflated without a parent, so the root's own layout attributes
    // get no parent-specific parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root instead of parent. The
    // optional addView afterwards does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgUnCheck;
      ImageView imgUnCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgUnCheck == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      // No lookup for main: findChildViewById skips the root itself, so the root is reused, and a
      // root of another type fails this cast with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      return new ActivityTermsBinding((ConstraintLayout) rootView, btnAccept, ctlBottom, imgBack,
          imgCheck, imgUnCheck, llCheck, main, rlHeader, tvTerm);
    }
    // Only a break reaches here, with id left at the failing lookup. For example, if btnAccept
    // exists but ctlBottom does not, the message ends with the resource name for ctlBottom, and
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
