/*
 * Binds a small layout holding only a back image and a header container to typed fields. inflate
 * builds the tree and finishes through bind, which requires both children to be present under the
 * root and throws naming the first one it cannot find.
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

import com.welnozo.hosplatform.R;

public final class ActivityNotificationWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Here the header is a ConstraintLayout, so a layout whose rl_header is some other view class
   * fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rlHeader;

  private ActivityNotificationWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull ConstraintLayout rlHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout parameters; it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_notification_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationWebViewBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups there are only three outcomes: img_back missing, rl_header missing, or
    // success; in the first case rl_header is never searched.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root is cast only at this point, after both children were found.
      return new ActivityNotificationWebViewBinding((ConstraintLayout) rootView, imgBack, rlHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
