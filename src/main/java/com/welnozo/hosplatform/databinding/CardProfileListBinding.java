/*
 * Binds the card_profile_list layout, whose root is a CardView containing an ImageView, a
 * LinearLayout and a TextView. The inflate overloads pass the inflated root into bind, which
 * searches for the three child IDs and builds the holder from them, casting the root to CardView.
 * getRoot then returns that same CardView.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardProfileListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgHospital;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final TextView tvHospitalName;

  private CardProfileListBinding(@NonNull CardView rootView, @NonNull ImageView imgHospital,
      @NonNull LinearLayout linMain, @NonNull TextView tvHospitalName) {
    this.rootView = rootView;
    this.imgHospital = imgHospital;
    this.linMain = linMain;
    this.tvHospitalName = tvHospitalName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's root apply its layout attributes relative to parent while
    // attachToRoot stays false. parent.addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // The lookups use the R.id constants imgHospital, linMain and tvHospitalName, so renaming an
    // ID in the layout requires matching changes here and in the fields.
    missingId: {
      id = R.id.imgHospital;
      ImageView imgHospital = ViewBindings.findChildViewById(rootView, id);
      if (imgHospital == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.tvHospitalName;
      TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException before any
      // holder is returned.
      return new CardProfileListBinding((CardView) rootView, imgHospital, linMain, tvHospitalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
