/*
 * Binds a list screen layout that holds two RecyclerViews, a close icon and a read-all text view
 * to typed fields. inflate creates the view tree and passes its root to bind, which checks the
 * four children in order and throws on the first absent one. Unlike the sibling bindings here, the
 * root is reachable only through getRoot, with no separate field for it.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityNotificationListBinding implements ViewBinding {
  /**
   * The root layout, cast once in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rvNotification; both are RecyclerViews, so each must be found under its own ID.
   */
  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView readAllTextView;

  @NonNull
  public final RecyclerView rvNotification;

  /**
   * Both RecyclerView parameters share a type, so their order must match the call in bind.
   */
  private ActivityNotificationListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView categoryRecycler, @NonNull ImageView imgClose, @NonNull TextView readAllTextView, @NonNull RecyclerView rvNotification) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.imgClose = imgClose;
    this.readAllTextView = readAllTextView;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only gives the root layout parameters.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so after a break it identifies what is
    // missing; if only readAllTextView is absent, the error names that ID and rvNotification is
    // never looked up.
    missingId: {
      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.readAllTextView;
      TextView readAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (readAllTextView == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than earlier.
      return new ActivityNotificationListBinding((ConstraintLayout) rootView, categoryRecycler, imgClose, readAllTextView, rvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
