/*
 * Holds direct references to the views of the appointment list item, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up the eleven required children
 * by id in a fixed order and breaks out of the labelled block at the first one that is missing.
 * The error path then throws a NullPointerException with that view's resource name; otherwise the
 * binding is built with every view found. Unlike the selector dialog, the nested rlItem is looked
 * up as a child, so it is a different view from the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ItemAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckin;

  @NonNull
  public final ImageView imgAppointment;

  @NonNull
  public final TextView lblClinicCode;

  @NonNull
  public final LinearLayout llAppointmentData;

  @NonNull
  public final LinearLayout llAppointmentDataEnd;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvClinicCode;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the order of bind's lookups, with the root first.
   */
  private ItemAppointmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheckin,
      @NonNull ImageView imgAppointment, @NonNull TextView lblClinicCode,
      @NonNull LinearLayout llAppointmentData, @NonNull LinearLayout llAppointmentDataEnd,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvClinicCode, @NonNull TextView tvDateTime,
      @NonNull TextView tvLocation, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheckin = btnCheckin;
    this.imgAppointment = imgAppointment;
    this.lblClinicCode = lblClinicCode;
    this.llAppointmentData = llAppointmentData;
    this.llAppointmentDataEnd = llAppointmentDataEnd;
    this.rlItem = rlItem;
    this.tvClinicCode = tvClinicCode;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when any lookup returns null it still holds that view's
    // id for the message below.
    missingId: {
      // Lookups run in field order; if, say, both btnCheckin and tvTag were missing, only the
      // btnCheckin id would be reported.
      id = R.id.btnCheckin;
      Button btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        break missingId;
      }

      id = R.id.imgAppointment;
      ImageView imgAppointment = ViewBindings.findChildViewById(rootView, id);
      if (imgAppointment == null) {
        break missingId;
      }

      id = R.id.lblClinicCode;
      TextView lblClinicCode = ViewBindings.findChildViewById(rootView, id);
      if (lblClinicCode == null) {
        break missingId;
      }

      id = R.id.llAppointmentData;
      LinearLayout llAppointmentData = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentData == null) {
        break missingId;
      }

      id = R.id.llAppointmentDataEnd;
      LinearLayout llAppointmentDataEnd = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentDataEnd == null) {
        break missingId;
      }

      // rlItem is found as a descendant by id, not taken from the root, so a layout whose only
      // RelativeLayout is the root would fail here.
      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvClinicCode;
      TextView tvClinicCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicCode == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast needs the layout's root
      // element to be a RelativeLayout.
      return new ItemAppointmentBinding((RelativeLayout) rootView, btnCheckin, imgAppointment,
          lblClinicCode, llAppointmentData, llAppointmentDataEnd, rlItem, tvClinicCode, tvDateTime,
          tvLocation, tvTag, tvTitle);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
