/*
 * Gives typed access to the root ConstraintLayout of the fragment_loading_change_hospital_dialog
 * layout and to three views inside it: a hospital image, a LinearLayout and a text view. inflate
 * always inflates without attaching, adds the root to the parent afterwards only when asked, and
 * then calls bind. bind looks up each view by id and builds the object only when all three are
 * found; otherwise it throws with the missing id's resource name.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class FragmentLoadingChangeHospitalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHospital;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final AppCompatTextView tvChangeHospital;

  private FragmentLoadingChangeHospitalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgHospital, @NonNull LinearLayout linearLayout5,
      @NonNull AppCompatTextView tvChangeHospital) {
    this.rootView = rootView;
    this.imgHospital = imgHospital;
    this.linearLayout5 = linearLayout5;
    this.tvChangeHospital = tvChangeHospital;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingChangeHospitalDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingChangeHospitalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own top view, which
    // bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_loading_change_hospital_dialog, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingChangeHospitalDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: any break skips the constructor and falls through to the error below, with
    // id still holding the last id tried.
    missingId: {
      id = R.id.imgHospital;
      AppCompatImageView imgHospital = ViewBindings.findChildViewById(rootView, id);
      if (imgHospital == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.tvChangeHospital;
      AppCompatTextView tvChangeHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHospital == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout.
      return new FragmentLoadingChangeHospitalDialogBinding((ConstraintLayout) rootView, imgHospital,
          linearLayout5, tvChangeHospital);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
