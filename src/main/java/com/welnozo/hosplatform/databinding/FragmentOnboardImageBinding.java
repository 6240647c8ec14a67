/*
 * Gives typed access to the root ConstraintLayout of fragment_onboard_image and to a button, an
 * image view and a circular progress indicator inside it. inflate creates the tree without
 * attaching, adds the root to parent only when attachToParent is true, and passes the root to
 * bind. bind finds each view by id in order and returns a new binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welnozo.hosplatform.R;

public final class FragmentOnboardImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final CircularProgressIndicator pgLoading;

  private FragmentOnboardImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnImage,
      @NonNull AppCompatImageView imgView, @NonNull CircularProgressIndicator pgLoading) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.imgView = imgView;
    this.pgLoading = pgLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_onboard_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction and leaves id holding the failed lookup.
    missingId: {
      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.pgLoading;
      CircularProgressIndicator pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      return new FragmentOnboardImageBinding((ConstraintLayout) rootView, btnImage, imgView,
          pgLoading);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
