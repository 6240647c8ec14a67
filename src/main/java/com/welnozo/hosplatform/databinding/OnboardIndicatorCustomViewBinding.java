/*
 * Binds the onboard_indicator_custom_view layout, whose ConstraintLayout root wraps one
 * LinearLayout named indicatorLayout. Each inflate overload produces the view and passes it to
 * bind. bind requires that child to exist and throws NullPointerException naming its ID otherwise.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class OnboardIndicatorCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  private OnboardIndicatorCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardIndicatorCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the result is detached and has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardIndicatorCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; whether to attach is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.onboard_indicator_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardIndicatorCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the labelled block has a single exit: a missing indicatorLayout.
    missingId: {
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout.
      return new OnboardIndicatorCustomViewBinding((ConstraintLayout) rootView, indicatorLayout);
    }
    // id can only be R.id.indicatorLayout here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
