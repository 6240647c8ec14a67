/*
 * Gives typed access to the root ConstraintLayout of fragment_onboard_dialog and to seven views in
 * it: a skip container with its image and text, a close image, a guideline, a ViewPager2 and the
 * app's IndicatorView. inflate inflates without attaching, adds the root to parent only when
 * asked, and then hands the root to bind. bind checks the ids one at a time in a fixed order and
 * builds the object only when every view is present. The first absent view ends the search and is
 * named in the thrown exception.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.onboard.view.indicator.IndicatorView;

public final class FragmentOnboardDialogBinding implements ViewBinding {
  /**
   * rootView is private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlSkip;

  @NonNull
  public final Guideline gdPage;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSkip;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPaperOnboard;

  private FragmentOnboardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlSkip, @NonNull Guideline gdPage, @NonNull ImageView imgClose,
      @NonNull ImageView imgSkip, @NonNull IndicatorView indicatorView, @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPaperOnboard) {
    this.rootView = rootView;
    this.ctlSkip = ctlSkip;
    this.gdPage = gdPage;
    this.imgClose = imgClose;
    this.imgSkip = imgSkip;
    this.indicatorView = indicatorView;
    this.tvSkip = tvSkip;
    this.viewPaperOnboard = viewPaperOnboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // requires that root.
    View root = inflater.inflate(R.layout.fragment_onboard_dialog, parent, false);
    if (attachToParent) {
      // Callers that ask to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id at the view that was not found; for example, if imgClose is absent,
    // ctlSkip and gdPage were already found and id equals R.id.imgClose when the error is built.
    missingId: {
      id = R.id.ctlSkip;
      ConstraintLayout ctlSkip = ViewBindings.findChildViewById(rootView, id);
      if (ctlSkip == null) {
        break missingId;
      }

      id = R.id.gdPage;
      Guideline gdPage = ViewBindings.findChildViewById(rootView, id);
      if (gdPage == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSkip;
      ImageView imgSkip = ViewBindings.findChildViewById(rootView, id);
      if (imgSkip == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      // findChildViewById is generic, so the assignment sets the result type; a view with this id
      // but of another type would fail at the cast.
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewPaperOnboard;
      ViewPager2 viewPaperOnboard = ViewBindings.findChildViewById(rootView, id);
      if (viewPaperOnboard == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to ConstraintLayout.
      return new FragmentOnboardDialogBinding((ConstraintLayout) rootView, ctlSkip, gdPage, imgClose,
          imgSkip, indicatorView, tvSkip, viewPaperOnboard);
    }
    // The resource name in the message identifies the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
