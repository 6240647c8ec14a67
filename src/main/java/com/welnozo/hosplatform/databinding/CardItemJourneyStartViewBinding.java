/*
 * Wraps the views of the card_item_journey_start_view layout in one immutable object. inflate
 * builds the tree and hands it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up the six children by ID, throws at the first absent one, and otherwise passes them
 * to the private constructor. mainContent is not a separate child but the root ConstraintLayout
 * that getRoot also returns.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardItemJourneyStartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imgBorder;

  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvStep;

  private CardItemJourneyStartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView imgBorder, @NonNull ImageView imgStep,
      @NonNull ConstraintLayout mainContent, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.imgBorder = imgBorder;
    this.imgStep = imgStep;
    this.mainContent = mainContent;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params and is not attached, so its own layout_*
   * attributes only apply after a container adds it.
   */
  @NonNull
  public static CardItemJourneyStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemJourneyStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is this layout's root; parent is
    // given only to derive layout params.
    View root = inflater.inflate(R.layout.card_item_journey_start_view, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemJourneyStartViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break jumps past the constructor to the throw with id set to the ID whose lookup just
    // returned null.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.imgBorder;
      ImageView imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.imgStep;
      ImageView imgStep = ViewBindings.findChildViewById(rootView, id);
      if (imgStep == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it cannot be reported missing; any
      // non-ConstraintLayout root throws ClassCastException here after four lookups succeed.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      return new CardItemJourneyStartViewBinding((ConstraintLayout) rootView, bottomGuideline,
          endGuideline, imgBorder, imgStep, mainContent, startGuideline, topGuideline, tvStep);
    }
    // Turns the int ID into its full name, so with both topGuideline and tvStep absent the message
    // ends in id/topGuideline, the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
