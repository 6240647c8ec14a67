/*
 * Binds the new appointment layout with plain view binding: inflate builds the tree from the
 * layout resource and bind resolves each required child by id, with the root itself standing in as
 * main. There is no dirty state or rebinding; the object only holds references, and getRoot hands
 * back the root for the caller to set as content. A required view missing from the tree makes bind
 * throw, naming the first missing id in lookup order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityNewAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReferral;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as rootView, exposed under the root layout's own name.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvReferral;

  @NonNull
  public final TextView tvEmptyReferralMessage;

  private ActivityNewAppointmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReferral, @NonNull ImageView imgBack, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvReferral, @NonNull TextView tvEmptyReferralMessage) {
    this.rootView = rootView;
    this.btnReferral = btnReferral;
    this.imgBack = imgBack;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rvReferral = rvReferral;
    this.tvEmptyReferralMessage = tvEmptyReferralMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_appointment, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first miss breaks out with id still
    // naming the view that failed, and the error below reports it.
    missingId: {
      id = R.id.btnReferral;
      // findChildViewById searches the descendants of rootView; a null result means no view
      // carries that id.
      Button btnReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnReferral == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is taken as main without a lookup; a root that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The header's id is spelled rl_header with underscores, unlike the camel-case ids around
      // it.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvReferral;
      RecyclerView rvReferral = ViewBindings.findChildViewById(rootView, id);
      if (rvReferral == null) {
        break missingId;
      }

      id = R.id.tvEmptyReferralMessage;
      TextView tvEmptyReferralMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyReferralMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields are non-null.
      return new ActivityNewAppointmentBinding((ConstraintLayout) rootView, btnReferral, imgBack, main, rlHeader, rvReferral, tvEmptyReferralMessage);
    }
    // Reached only through a break; getResourceName returns the full resource name, including
    // package and type, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
