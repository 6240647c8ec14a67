/*
 * Holds direct references to the views of the fragment_pay_bill layout: the payment button, the
 * clear controls, the bill list, the empty-state text and the total. Both inflate overloads build
 * the view tree and then hand it to bind. bind resolves each of the nine children by id and
 * constructs the holder only when all are found; otherwise it throws, naming the first missing id.
 * The fields are final, and each one points into the single tree that getRoot returns.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class FragmentPayBillBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final ConstraintLayout ctlClear;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView rvPayBill;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNoPayment;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so a holder can only come from inflate or bind, which check every argument before
   * calling this.
   */
  private FragmentPayBillBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPayment,
      @NonNull ConstraintLayout ctlClear, @NonNull AppCompatImageView imgClear,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView rvPayBill, @NonNull TextView tvClear, @NonNull TextView tvNoPayment,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.ctlClear = ctlClear;
    this.imgClear = imgClear;
    this.llBottom = llBottom;
    this.llTotal = llTotal;
    this.rvPayBill = rvPayBill;
    this.tvClear = tvClear;
    this.tvNoPayment = tvNoPayment;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent still supplies layout params, and the
    // view is attached separately below, so root stays the layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_pay_bill, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if tvClear is absent,
    // the six views before it resolve, id is left at R.id.tvClear, and the last two are never
    // searched.
    missingId: {
      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.ctlClear;
      ConstraintLayout ctlClear = ViewBindings.findChildViewById(rootView, id);
      if (ctlClear == null) {
        break missingId;
      }

      id = R.id.imgClear;
      AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rvPayBill;
      RecyclerView rvPayBill = ViewBindings.findChildViewById(rootView, id);
      if (rvPayBill == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvNoPayment;
      TextView tvNoPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayment == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentPayBillBinding((ConstraintLayout) rootView, btnPayment, ctlClear, imgClear,
          llBottom, llTotal, rvPayBill, tvClear, tvNoPayment, tvTotal);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
