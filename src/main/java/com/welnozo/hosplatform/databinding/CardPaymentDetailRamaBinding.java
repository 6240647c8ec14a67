/*
 * Provides references into the card_payment_detail_rama layout: a ConstraintLayout root and
 * TextViews with IDs tv_bill_name, tv_bill_amount and tv_bill_amount_2. Every instance is created
 * by bind, whether called directly on an existing view or through inflate. As a result, either all
 * three fields are set or no instance exists.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardPaymentDetailRamaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvBillAmount2;

  @NonNull
  public final TextView tvBillName;

  private CardPaymentDetailRamaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBillAmount, @NonNull TextView tvBillAmount2,
      @NonNull TextView tvBillName) {
    this.rootView = rootView;
    this.tvBillAmount = tvBillAmount;
    this.tvBillAmount2 = tvBillAmount2;
    this.tvBillName = tvBillName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentDetailRamaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentDetailRamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_payment_detail_rama, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, instead of passing true to the inflater, keeps root
      // pointing at the layout's own root view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentDetailRamaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_bill_amount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      // tv_bill_amount_2 is a separate ID from tv_bill_amount, and both are required. A layout
      // with only one of them fails either here or at the previous check.
      id = R.id.tv_bill_amount_2;
      TextView tvBillAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_bill_name;
      TextView tvBillName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new CardPaymentDetailRamaBinding((ConstraintLayout) rootView, tvBillAmount,
          tvBillAmount2, tvBillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
