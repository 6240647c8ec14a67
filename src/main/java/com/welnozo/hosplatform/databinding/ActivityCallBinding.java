/*
 * Holds typed references to the child views of the activity_call layout. Either inflate overload
 * inflates that layout and passes its root to bind, or bind can be called directly on a view tree
 * already inflated from it. bind looks up six required views in a fixed order and stops at the
 * first one missing, throwing with that view's resource name. All fields are final and set once,
 * in the private constructor.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jgabrielfreitas.core.BlurImageView;
import com.welnozo.hosplatform.R;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot; the six public fields are views found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton acceptCallButton;

  @NonNull
  public final TextView callDoctorName;

  @NonNull
  public final TextView callHospitalName;

  @NonNull
  public final ImageButton denyCallButton;

  @NonNull
  public final BlurImageView imgBackground;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Private, so every instance comes from bind, after all six lookups returned non-null views.
   */
  private ActivityCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton acceptCallButton, @NonNull TextView callDoctorName,
      @NonNull TextView callHospitalName, @NonNull ImageButton denyCallButton,
      @NonNull BlurImageView imgBackground, @NonNull AppCompatImageView ivLogo) {
    this.rootView = rootView;
    this.acceptCallButton = acceptCallButton;
    this.callDoctorName = callDoctorName;
    this.callHospitalName = callHospitalName;
    this.denyCallButton = denyCallButton;
    this.imgBackground = imgBackground;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given: the parent still supplies layout
    // params, and the returned view stays the layout's own root rather than the parent, which bind
    // needs. attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first view not found, in the order listed here.
    missingId: {
      id = R.id.accept_call_button;
      ImageButton acceptCallButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptCallButton == null) {
        break missingId;
      }

      id = R.id.call_doctor_name;
      TextView callDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (callDoctorName == null) {
        break missingId;
      }

      id = R.id.call_hospital_name;
      TextView callHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (callHospitalName == null) {
        break missingId;
      }

      id = R.id.deny_call_button;
      ImageButton denyCallButton = ViewBindings.findChildViewById(rootView, id);
      if (denyCallButton == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      BlurImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityCallBinding((RelativeLayout) rootView, acceptCallButton, callDoctorName,
          callHospitalName, denyCallButton, imgBackground, ivLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
