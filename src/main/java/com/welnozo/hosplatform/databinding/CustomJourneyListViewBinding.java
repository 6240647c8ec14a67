/*
 * Finds the views of the custom_journey_list_view layout by id and keeps them in final fields. The
 * ConstraintLayout root also serves as mainContent. Both inflate overloads end in bind, which
 * either finds every required child or throws, and the binding keeps no state that could change
 * after that.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CustomJourneyListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linProcess;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ProgressBar pgBar;

  private CustomJourneyListViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linProcess, @NonNull ConstraintLayout mainContent, @NonNull ProgressBar pgBar) {
    this.rootView = rootView;
    this.linProcess = linProcess;
    this.mainContent = mainContent;
    this.pgBar = pgBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomJourneyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomJourneyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so its layout params are used, then attaches the view by hand below.
    // Because of this, attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_journey_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomJourneyListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // The code after the block turns that id into the error message.
    missingId: {
      id = R.id.linProcess;
      LinearLayout linProcess = ViewBindings.findChildViewById(rootView, id);
      if (linProcess == null) {
        break missingId;
      }

      // The root itself is mainContent, so it needs no lookup and cannot be missing.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      return new CustomJourneyListViewBinding((ConstraintLayout) rootView, linProcess, mainContent, pgBar);
    }
    // For example, if pgBar is absent, id is R.id.pgBar and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
