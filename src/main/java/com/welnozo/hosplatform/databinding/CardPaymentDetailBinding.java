/*
 * Binds the card_payment_detail layout, a LinearLayout root with four TextViews. The
 * three-argument inflate loads the layout, optionally adds it to a parent, then calls bind. bind
 * finds each TextView by ID and constructs the holder only once all four exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvNoDraw;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private CardPaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDraw,
      @NonNull TextView tvException, @NonNull TextView tvNoDraw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDraw = tvDraw;
    this.tvException = tvException;
    this.tvNoDraw = tvNoDraw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Lookup order is tv_draw, tv_exception, tv_no_draw, tv_title. For example, a layout lacking
    // both tv_exception and tv_title fails on tv_exception and never looks for tv_title.
    missingId: {
      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_no_draw;
      TextView tvNoDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDraw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CardPaymentDetailBinding((LinearLayout) rootView, tvDraw, tvException, tvNoDraw,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown with a descriptive message, so a missing view never
    // reaches callers as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
