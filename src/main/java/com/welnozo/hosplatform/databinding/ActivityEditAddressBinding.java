/*
 * Binds the views of the edit address layout to typed fields, among them a save button, an address
 * field and its TextInputLayout. inflate creates the layout and hands its root to bind, which
 * checks each required child in field order and throws on the first one missing. Otherwise the
 * private constructor stores the views once, and getRoot returns the same root that main holds.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextInputLayout textInputLayoutAddress;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtAddress, @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlHeader, @NonNull TextInputLayout textInputLayoutAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.imgBack = imgBack;
    this.main = main;
    this.rlHeader = rlHeader;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so placing getRoot somewhere is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the root is left to the addView below,
    // so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups follow the field order, so when several views are missing the error reports only
      // the earliest, e.g. btnSave ahead of tvTitle.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // main is not a separate child: it is the root cast to ConstraintLayout, and the constructor
      // receives that object twice.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Resource ids in snake case, such as text_input_layout_address and rl_header, map to
      // camelCase fields.
      id = R.id.text_input_layout_address;
      TextInputLayout textInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityEditAddressBinding((ConstraintLayout) rootView, btnSave, edtAddress,
          imgBack, main, rlHeader, textInputLayoutAddress, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing edtAddress is
    // reported by its id entry rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
