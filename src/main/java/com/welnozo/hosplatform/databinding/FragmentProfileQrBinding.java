/*
 * View binding for the fragment_profile_qr layout. It holds the root ConstraintLayout and twelve
 * child views: seven guidelines, the barcode and QR image views, the card container and two text
 * views. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and then pass it to bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so the binding never changes after creation.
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

public final class FragmentProfileQrBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBarcodeBottom;

  @NonNull
  public final Guideline guidelineBarcodeTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottomFullName;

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

  /**
   * Bound from R.id.rl_card, whose form differs from the field name. Renaming either the id or the
   * field needs the lookup in bind changed to match.
   */
  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvFullName;

  private FragmentProfileQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBarcodeBottom, @NonNull Guideline guidelineBarcodeTop,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineBottomFullName,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView imgBarcode,
      @NonNull AppCompatImageView imgQR, @NonNull ConstraintLayout rlCard,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tvFullName) {
    this.rootView = rootView;
    this.guidelineBarcodeBottom = guidelineBarcodeBottom;
    this.guidelineBarcodeTop = guidelineBarcodeTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottomFullName = guidelineBottomFullName;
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
  public static FragmentProfileQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent supply layout
    // params. It also means bind always receives the inflated root itself; inflating with attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_profile_qr, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileQrBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in declaration order. If imgQR and tvFullName were both absent, the error would
    // name imgQR, because its check comes first.
    missingId: {
      id = R.id.guidelineBarcodeBottom;
      Guideline guidelineBarcodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBarcodeBottom == null) {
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

      id = R.id.guidelineBottomFullName;
      Guideline guidelineBottomFullName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomFullName == null) {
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

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new FragmentProfileQrBinding((ConstraintLayout) rootView, guidelineBarcodeBottom,
          guidelineBarcodeTop, guidelineBottom, guidelineBottomFullName, guidelineEnd,
          guidelineStart, guidelineTop, imgBarcode, imgQR, rlCard, titleText, tvFullName);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // that numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
