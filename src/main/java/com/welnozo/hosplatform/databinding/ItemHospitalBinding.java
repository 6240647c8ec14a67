/*
 * Binds the item_hospital layout, whose ConstraintLayout root is exposed both privately as
 * rootView and publicly as hospitalItem. bind looks up the name TextView, the ImageView and the
 * RadioButton by id, in that order, and only then builds the instance. inflate creates the root
 * and passes it to bind.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ItemHospitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hospitalItem;

  @NonNull
  public final TextView hospitalNameTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton radioButton;

  private ItemHospitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hospitalItem, @NonNull TextView hospitalNameTextView,
      @NonNull ImageView imageView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.hospitalItem = hospitalItem;
    this.hospitalNameTextView = hospitalNameTextView;
    this.imageView = imageView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent; a true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any id lookup. After the cast, hospitalItem and rootView refer to the same view.
      ConstraintLayout hospitalItem = (ConstraintLayout) rootView;

      id = R.id.hospitalNameTextView;
      TextView hospitalNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemHospitalBinding((ConstraintLayout) rootView, hospitalItem, hospitalNameTextView,
          imageView, radioButton);
    }
    // When several views are missing, the message names only the first in lookup order; for
    // example, hospitalNameTextView is reported ahead of radioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
