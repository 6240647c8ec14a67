/*
 * Wraps the card_pay_header_bak layout, exposing a RelativeLayout root and six required children:
 * a nested RelativeLayout, an arrow image, a RecyclerView and three TextViews. Both inflate
 * overloads end in bind, which resolves every child by ID before the constructor stores them in
 * final fields, so a built instance never holds a null view. A failed lookup stops construction
 * with a NullPointerException that names the missing resource.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardPayHeaderBakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clLayout;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final RecyclerView innerRecyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private CardPayHeaderBakBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clLayout, @NonNull AppCompatImageView imgArrow,
      @NonNull RecyclerView innerRecyclerView, @NonNull TextView tvCount,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.imgArrow = imgArrow;
    this.innerRecyclerView = innerRecyclerView;
    this.tvCount = tvCount;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPayHeaderBakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPayHeaderBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_pay_header_bak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPayHeaderBakBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if both tvCount and tvTitle are absent, the message
    // names tvCount because it is checked first.
    missingId: {
      id = R.id.cl_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null for a root that is not a ViewGroup, so binding a bare view fails
      // on cl_layout.
      RelativeLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.inner_recyclerView;
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardPayHeaderBakBinding((RelativeLayout) rootView, clLayout, imgArrow,
          innerRecyclerView, tvCount, tvRemark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
