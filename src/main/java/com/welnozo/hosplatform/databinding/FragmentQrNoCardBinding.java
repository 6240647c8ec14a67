/*
 * View binding for the fragment_qr_no_card layout. It holds the root ConstraintLayout and thirteen
 * child views: eight guidelines (including start and end guides for the barcode), the barcode and
 * QR image views, a card container and two text views. inflate inflates the layout detached,
 * attaches it by hand when asked, then hands the root to bind, which fetches each child by id in a
 * fixed order. If every lookup succeeds, the private constructor stores the views in final fields;
 * otherwise bind throws, naming the first absent id.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class FragmentQrNoCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBarcodeBottom;

  /**
   * Unlike FragmentProfileQrBinding, this binding has barcode start and end guidelines and no
   * full-name bottom guideline, so the two classes cannot be swapped for each other's layout.
   */
  @NonNull
  public final Guideline guidelineBarcodeEnd;

  @NonNull
  public final Guideline guidelineBarcodeStart;

  @NonNull
  public final Guideline guidelineBarcodeTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView imgBarcode;

  @NonNull
  public final AppCompatImageView imgQR;

  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvFullName;

  private FragmentQrNoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBarcodeBottom, @NonNull Guideline guidelineBarcodeEnd,
      @NonNull Guideline guidelineBarcodeStart, @NonNull Guideline guidelineBarcodeTop,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView imgBarcode, @NonNull AppCompatImageView imgQR,
      @NonNull ConstraintLayout rlCard, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView tvFullName) {
    this.rootView = rootView;
    this.guidelineBarcodeBottom = guidelineBarcodeBottom;
    this.guidelineBarcodeEnd = guidelineBarcodeEnd;
    this.guidelineBarcodeStart = guidelineBarcodeStart;
    this.guidelineBarcodeTop = guidelineBarcodeTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imgBarcode = imgBarcode;
    this.imgQR = imgQR;
    this.rlCard = rlCard;
    this.titleText = titleText;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Passing true would return the
    // parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_qr_no_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrNoCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup searches only under rootView, so a view with a matching id elsewhere in the
    // window is not found. The checks run top to bottom, so the first missing id in this order is
    // the one reported.
    missingId: {
      id = R.id.guidelineBarcodeBottom;
      Guideline guidelineBarcodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBarcodeBottom == null) {
        break missingId;
      }

      id = R.id.guidelineBarcodeEnd;
      Guideline guidelineBarcodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBarcodeEnd == null) {
        break missingId;
      }

      id = R.id.guidelineBarcodeStart;
      Guideline guidelineBarcodeStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBarcodeStart == null) {
        break missingId;
      }

      id = R.id.guidelineBarcodeTop;
      Guideline guidelineBarcodeTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBarcodeTop == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imgBarcode;
      AppCompatImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.imgQR;
      AppCompatImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      // The id uses the rl_card form while the field is named rlCard. Renaming the id in the
      // layout alone breaks this lookup.
      id = R.id.rl_card;
      ConstraintLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentQrNoCardBinding((ConstraintLayout) rootView, guidelineBarcodeBottom,
          guidelineBarcodeEnd, guidelineBarcodeStart, guidelineBarcodeTop, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, imgBarcode, imgQR, rlCard, titleText,
          tvFullName);
    }
    // Only reached by a break, with id holding the first missing view. getResourceName gives its
    // full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
