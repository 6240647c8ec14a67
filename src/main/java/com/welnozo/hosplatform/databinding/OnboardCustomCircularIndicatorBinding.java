/*
 * Gives typed access to the onboard_custom_circular_indicator layout: a ConstraintLayout root
 * holding an ImageView and a Material CircularProgressIndicator. The inflate overloads build the
 * view tree and hand it to bind, which finds each child by ID and throws if either is missing.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welnozo.hosplatform.R;

public final class OnboardCustomCircularIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private OnboardCustomCircularIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardCustomCircularIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that yields a detached view; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardCustomCircularIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is the layout itself. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.onboard_custom_circular_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardCustomCircularIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // imageView is looked up before progressIndicator, so if both are absent, only imageView's ID
    // is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // findChildViewById is generic, so the target type comes from this assignment. A view with
      // this ID but of another type fails with ClassCastException here rather than with the
      // missing-view error.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new OnboardCustomCircularIndicatorBinding((ConstraintLayout) rootView, imageView,
          progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
