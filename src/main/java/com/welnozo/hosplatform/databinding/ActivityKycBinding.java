/*
 * Gives typed access to two required children of the activity_kyc layout, an ImageView and a
 * TextView, under a RelativeLayout root. inflate creates the views and passes the root to bind.
 * bind looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find, so a constructed binding never holds null.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityKycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvKyc;

  private ActivityKycBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvKyc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvKyc = tvKyc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is R.id.iv_close although the Java field is ivClose. The order of the checks
      // decides which id is reported when both children are absent.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvKyc;
      TextView tvKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvKyc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the lookups, so a root of another type fails
      // with a ClassCastException only once both children are found.
      return new ActivityKycBinding((RelativeLayout) rootView, ivClose, tvKyc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
