/*
 * Gives typed, final references to every required view of the survey layout. Either inflate
 * overload builds the tree from R.layout.activity_survey and hands its root to bind. bind looks up
 * each child by id, stops at the first absent one, and otherwise passes them all to the private
 * constructor. bind is public, so a root inflated elsewhere can be bound directly, and getRoot
 * returns that same root.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgBackToHome;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View middleSeparator;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitleHeader;

  private ActivitySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout footerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imgBackToHome, @NonNull ConstraintLayout main,
      @NonNull View middleSeparator, @NonNull RelativeLayout rlHeader,
      @NonNull View topSeparator, @NonNull TextView tvBack, @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.fragmentContainer = fragmentContainer;
    this.imgBackToHome = imgBackToHome;
    this.main = main;
    this.middleSeparator = middleSeparator;
    this.rlHeader = rlHeader;
    this.topSeparator = topSeparator;
    this.tvBack = tvBack;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout parameters suited to it. Attaching stays false here
    // because LayoutInflater would otherwise return the parent rather than the inflated root that
    // bind needs. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgBackToHome;
      ImageView imgBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (imgBackToHome == null) {
        break missingId;
      }

      // Taken from the root itself because findChildViewById searches only the root's descendants
      // and would not match the root's own id. The cast throws ClassCastException, not the
      // missing-view exception, when the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.middle_separator;
      View middleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (middleSeparator == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      return new ActivitySurveyBinding((ConstraintLayout) rootView, footerLayout, fragmentContainer,
          imgBackToHome, main, middleSeparator, rlHeader, topSeparator, tvBack, tvTitleHeader);
    }
    // Reached only by a break, so id is the first required view not found. Checks run in the order
    // above, so with fragment_container and tvBack both absent only fragment_container is named,
    // as a resource name of the form package:id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
