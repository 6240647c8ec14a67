/*
 * Binds the activity_splash layout as a plain ViewBinding: inflate always inflates detached and
 * adds the root to the parent itself when asked, then bind looks up the child views. imgLogo is
 * required and its absence throws a NullPointerException naming its id, while activitySplash may
 * be null.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final RelativeLayout activitySplash;

  @NonNull
  public final AppCompatImageView imgLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @Nullable RelativeLayout activitySplash, @NonNull AppCompatImageView imgLogo) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself instead of the parent, which bind
    // needs; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activitySplash is optional and may be absent from the layout
      RelativeLayout activitySplash = ViewBindings.findChildViewById(rootView, R.id.activity_splash);

      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, R.id.imgLogo);
      if (imgLogo == null) {
        id = R.id.imgLogo;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; activitySplash is passed along
      // even when it is null.
      return new ActivitySplashBinding((ConstraintLayout) rootView, activitySplash, imgLogo);
    }
    // Turns the id into its resource name for the error message, for example
    // "com.welnozo.hosplatform:id/imgLogo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
