/*
 * View binding for fragment_drug_refill_post, exposing a RecyclerView and a TextView that the
 * layout identifies as tv_no_data. inflate defers to bind, which resolves both ids inside the root
 * and builds the instance only if both exist.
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

public final class FragmentDrugRefillPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recViewPost;

  @NonNull
  public final TextView tvNoData;

  private FragmentDrugRefillPostBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recViewPost, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recViewPost = recViewPost;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugRefillPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugRefillPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the addView call below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drug_refill_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugRefillPostBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order and stop at the first null, leaving that view's id in id for
    // the message.
    missingId: {
      id = R.id.recViewPost;
      RecyclerView recViewPost = ViewBindings.findChildViewById(rootView, id);
      if (recViewPost == null) {
        break missingId;
      }

      // Searched under tv_no_data but stored as tvNoData. FragmentDrugRefillPostNoReceiveBinding
      // looks up the same id.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentDrugRefillPostBinding((ConstraintLayout) rootView, recViewPost, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
