/*
 * Binds the card_pay_history_item layout, whose ConstraintLayout root holds two LinearLayouts and
 * six TextViews. inflate loads the layout and hands the root to bind. bind checks the eight IDs in
 * a fixed order and either builds an instance holding all of them or throws, naming the first one
 * that is absent. Instances are immutable holders, so callers can keep one and read its fields
 * repeatedly without searching the view tree again.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardPayHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cell;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceiptNo;

  @NonNull
  public final TextView tvShowReceipt;

  @NonNull
  public final TextView tvStatus;

  private CardPayHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cell,
      @NonNull LinearLayout linearLayout2, @NonNull TextView tvDate, @NonNull TextView tvMethod,
      @NonNull TextView tvPrice, @NonNull TextView tvReceiptNo, @NonNull TextView tvShowReceipt,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cell = cell;
    this.linearLayout2 = linearLayout2;
    this.tvDate = tvDate;
    this.tvMethod = tvMethod;
    this.tvPrice = tvPrice;
    this.tvReceiptNo = tvReceiptNo;
    this.tvShowReceipt = tvShowReceipt;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. When attachToParent is true the
   * root is added to parent afterwards, so a null parent is allowed only with attachToParent
   * false.
   */
  @NonNull
  public static CardPayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_pay_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPayHistoryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Every lookup sets id before the search, so a break from any of the eight checks leaves id
    // set to the failing ID. Falling out of the block without returning is the only way to reach
    // the error lines.
    missingId: {
      id = R.id.cell;
      LinearLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receipt_no;
      TextView tvReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNo == null) {
        break missingId;
      }

      id = R.id.tv_show_receipt;
      TextView tvShowReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvShowReceipt == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new CardPayHistoryItemBinding((ConstraintLayout) rootView, cell, linearLayout2, tvDate,
          tvMethod, tvPrice, tvReceiptNo, tvShowReceipt, tvStatus);
    }
    // getResourceName turns the numeric ID into its resource name for the message; it throws
    // Resources.NotFoundException if the ID is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
