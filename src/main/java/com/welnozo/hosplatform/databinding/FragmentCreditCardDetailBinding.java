/*
 * Typed view holder for fragment_credit_card_detail, using view binding rather than data binding.
 * inflate builds the view tree and passes its root to bind, which resolves five required children
 * by id into final fields. The root must be a ConstraintLayout, and getRoot returns it. bind
 * either finds every view or throws, so a constructed instance never holds a null child.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class FragmentCreditCardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CardView cvWarningExpired;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardTypeName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentCreditCardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete, @NonNull CardView cvWarningExpired, @NonNull ImageView imgCard, @NonNull TextView tvCardName, @NonNull TextView tvCardTypeName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cvWarningExpired = cvWarningExpired;
    this.imgCard = imgCard;
    this.tvCardName = tvCardName;
    this.tvCardTypeName = tvCardTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the layout's own root, and
    // attaches by hand afterwards. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_credit_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so on the first null the break leaves id
    // naming that view. For example, if btnDelete and cvWarningExpired are found but imgCard is
    // not, the exception reports imgCard's name and the later lookups never run.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cvWarningExpired;
      CardView cvWarningExpired = ViewBindings.findChildViewById(rootView, id);
      if (cvWarningExpired == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardTypeName;
      TextView tvCardTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentCreditCardDetailBinding((ConstraintLayout) rootView, btnDelete, cvWarningExpired, imgCard, tvCardName, tvCardTypeName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
