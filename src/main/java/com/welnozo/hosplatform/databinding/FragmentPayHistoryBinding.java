/*
 * Holds the list and the empty-state text of the fragment_pay_history layout. Inflation funnels
 * into bind, which requires both children and throws on the first missing one.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class FragmentPayHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPayHistory;

  @NonNull
  public final TextView tvNoHistory;

  private FragmentPayHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPayHistory, @NonNull TextView tvNoHistory) {
    this.rootView = rootView;
    this.rvPayHistory = rvPayHistory;
    this.tvNoHistory = tvNoHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root. Attaching happens only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The list is searched first. If it is missing, the error names rv_pay_history even when
    // tvNoHistory is also absent.
    missingId: {
      // The layout id is rv_pay_history while the field is rvPayHistory, so renaming either one
      // must keep this lookup in step.
      id = R.id.rv_pay_history;
      RecyclerView rvPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPayHistory == null) {
        break missingId;
      }

      id = R.id.tvNoHistory;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentPayHistoryBinding((ConstraintLayout) rootView, rvPayHistory, tvNoHistory);
    }
    // id still holds the last id tried, which is the missing one, because the block was left by
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
