/*
 * Holds the views of the referral info layout: back icon, header container and an info text, with
 * the root exposed as main. Inflating through either overload passes the root to bind. bind
 * resolves the three children in order and returns a holder only when all of them exist; otherwise
 * it throws, naming the missing id.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityReferralInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Header container found by the id rl_header, the same id used by several other screens in this
   * package.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvMoreInfo;

  private ActivityReferralInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader, @NonNull TextView tvMoreInfo) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.main = main;
    this.rlHeader = rlHeader;
    this.tvMoreInfo = tvMoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. The optional
    // attach below is the only place it is added, and that add requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_referral_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: img_back, then rl_header, then tvMoreInfo. The first null one decides the
    // message, because id is overwritten before each lookup.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Uses the root directly. A root of the wrong type fails this cast before rl_header is even
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      return new ActivityReferralInfoBinding((ConstraintLayout) rootView, imgBack, main, rlHeader, tvMoreInfo);
    }
    // Converts the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
