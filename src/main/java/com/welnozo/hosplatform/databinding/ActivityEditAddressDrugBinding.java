/*
 * Binds the views of the edit address drug layout to typed fields: a header, a RecyclerView, a
 * text view and a button. Both inflate methods finish in bind, which requires every child to exist
 * and throws, naming the first absent one. When all are found, the private constructor stores them
 * once. The root must be a ConstraintLayout, and main is that same root.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityEditAddressDrugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found among the root's children, distinct from main, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout activityEditAddress;

  @NonNull
  public final Button btnAddressDrug;

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final ConstraintLayout rlHeader;

  private ActivityEditAddressDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityEditAddress, @NonNull Button btnAddressDrug,
      @NonNull AppCompatTextView emptyTextView, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recView,
      @NonNull ConstraintLayout rlHeader) {
    this.rootView = rootView;
    this.activityEditAddress = activityEditAddress;
    this.btnAddressDrug = btnAddressDrug;
    this.emptyTextView = emptyTextView;
    this.imgBack = imgBack;
    this.main = main;
    this.recView = recView;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; attaching it is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens in the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_address_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressDrugBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was missing; e.g. a
      // found activity_edit_address but an absent btnAddressDrug leaves id at R.id.btnAddressDrug.
      id = R.id.activity_edit_address;
      ConstraintLayout activityEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (activityEditAddress == null) {
        break missingId;
      }

      id = R.id.btnAddressDrug;
      Button btnAddressDrug = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressDrug == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // before recView is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      return new ActivityEditAddressDrugBinding((ConstraintLayout) rootView, activityEditAddress,
          btnAddressDrug, emptyTextView, imgBack, main, recView, rlHeader);
    }
    // Turns the remembered id into its resource name for the message; the exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
