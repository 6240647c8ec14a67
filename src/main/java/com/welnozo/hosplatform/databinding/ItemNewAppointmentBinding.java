/*
 * Binds the item_new_appointment layout, a RelativeLayout holding an ImageView and six TextViews,
 * to public final fields. inflate creates the layout and passes the root to bind. bind resolves
 * all seven views by id and only then calls the private constructor, so a constructed instance
 * never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ItemNewAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvAppointmentType;

  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvFromDateToDate;

  @NonNull
  public final TextView tvMedicalWelfare;

  @NonNull
  public final TextView tvReferralStatus;

  private ItemNewAppointmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNext,
      @NonNull TextView tvAppointmentType, @NonNull TextView tvClinic,
      @NonNull TextView tvCreateDate, @NonNull TextView tvFromDateToDate,
      @NonNull TextView tvMedicalWelfare, @NonNull TextView tvReferralStatus) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.tvAppointmentType = tvAppointmentType;
    this.tvClinic = tvClinic;
    this.tvCreateDate = tvCreateDate;
    this.tvFromDateToDate = tvFromDateToDate;
    this.tvMedicalWelfare = tvMedicalWelfare;
    this.tvReferralStatus = tvReferralStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root receives no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root that bind expects; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the failed id to the throw. With
    // seven lookups in a fixed order, from imgNext first to tvReferralStatus last, the first
    // missing view is the one reported.
    missingId: {
      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tvAppointmentType;
      TextView tvAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentType == null) {
        break missingId;
      }

      id = R.id.tvClinic;
      TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvClinic == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvFromDateToDate;
      TextView tvFromDateToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateToDate == null) {
        break missingId;
      }

      id = R.id.tvMedicalWelfare;
      TextView tvMedicalWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalWelfare == null) {
        break missingId;
      }

      id = R.id.tvReferralStatus;
      TextView tvReferralStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralStatus == null) {
        break missingId;
      }

      // All seven views were found at this point; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ItemNewAppointmentBinding((RelativeLayout) rootView, imgNext, tvAppointmentType,
          tvClinic, tvCreateDate, tvFromDateToDate, tvMedicalWelfare, tvReferralStatus);
    }
    // For example, a missing tvMedicalWelfare leaves id at R.id.tvMedicalWelfare, and the
    // exception message ends with its resource name, which ends in id/tvMedicalWelfare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
