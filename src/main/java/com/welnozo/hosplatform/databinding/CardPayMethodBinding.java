/*
 * Gives typed access to the card_pay_method layout: a ConstraintLayout root holding an ImageView,
 * a FrameLayout with ID ll_btn_qr, and two TextViews. inflate and bind share one path. Inflation
 * produces a root view, and bind finds the four children beneath it, returning a holder only when
 * all of them exist. The root itself is never searched, so each ID must belong to a descendant.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMethodLogo;

  @NonNull
  public final FrameLayout llBtnQr;

  @NonNull
  public final TextView tvMethodDesc;

  @NonNull
  public final TextView tvMethodTitle;

  private CardPayMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMethodLogo,
      @NonNull FrameLayout llBtnQr, @NonNull TextView tvMethodDesc,
      @NonNull TextView tvMethodTitle) {
    this.rootView = rootView;
    this.imgMethodLogo = imgMethodLogo;
    this.llBtnQr = llBtnQr;
    this.tvMethodDesc = tvMethodDesc;
    this.tvMethodTitle = tvMethodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent; the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the LayoutInflater returns the inflated root rather
    // than the parent, which is what bind needs. When attachment is requested, it happens on the
    // next lines.
    View root = inflater.inflate(R.layout.card_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPayMethodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.img_method_logo;
      ImageView imgMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMethodLogo == null) {
        break missingId;
      }

      id = R.id.ll_btn_qr;
      // llBtnQr is typed FrameLayout, so the view with ll_btn_qr in the layout must be a
      // FrameLayout or a subclass of it; otherwise the assignment from the generic lookup fails
      // with ClassCastException.
      FrameLayout llBtnQr = ViewBindings.findChildViewById(rootView, id);
      if (llBtnQr == null) {
        break missingId;
      }

      id = R.id.tv_method_desc;
      TextView tvMethodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodDesc == null) {
        break missingId;
      }

      id = R.id.tv_method_title;
      TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      return new CardPayMethodBinding((ConstraintLayout) rootView, imgMethodLogo, llBtnQr,
          tvMethodDesc, tvMethodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
