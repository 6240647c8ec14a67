/*
 * Connects a detail screen layout to fourteen typed view fields: text views for title and
 * descriptions, a link-detecting text view, buttons, a scroll container and two linear layouts.
 * inflate builds the tree and always finishes through bind, so both entry points enforce the same
 * checks. bind searches thirteen IDs in a fixed order and uses the root itself as main; it either
 * returns a complete object or throws naming the first absent view. No partial binding is ever
 * returned.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;
import io.github.armcha.autolink.AutoLinkTextView;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentScrollView;

  @NonNull
  public final TextView fullDescriptionTextView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared with the AutoLinkTextView type from the autolink library, so the view at this ID must
   * be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView linkDescriptionTextView;

  @NonNull
  public final TextView linkSubjectTextView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final TextView notificationTitleTextView;

  /**
   * Typed as ImageButton, distinct from moreButton which is a plain Button.
   */
  @NonNull
  public final ImageButton onTopButton;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shortDescriptionTextView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final LinearLayout urlListView;

  /**
   * The parameter order must match the argument order in bind exactly, since several neighbouring
   * parameters share the type TextView and a swap would still compile.
   */
  private ActivityNotificationDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentScrollView, @NonNull TextView fullDescriptionTextView, @NonNull ImageView imgBack, @NonNull AutoLinkTextView linkDescriptionTextView, @NonNull TextView linkSubjectTextView, @NonNull ConstraintLayout main, @NonNull Button moreButton, @NonNull TextView notificationTitleTextView, @NonNull ImageButton onTopButton, @NonNull RelativeLayout rlHeader, @NonNull ScrollView scrollView, @NonNull TextView shortDescriptionTextView, @NonNull TextView tvTitleName, @NonNull LinearLayout urlListView) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.fullDescriptionTextView = fullDescriptionTextView;
    this.imgBack = imgBack;
    this.linkDescriptionTextView = linkDescriptionTextView;
    this.linkSubjectTextView = linkSubjectTextView;
    this.main = main;
    this.moreButton = moreButton;
    this.notificationTitleTextView = notificationTitleTextView;
    this.onTopButton = onTopButton;
    this.rlHeader = rlHeader;
    this.scrollView = scrollView;
    this.shortDescriptionTextView = shortDescriptionTextView;
    this.tvTitleName = tvTitleName;
    this.urlListView = urlListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that inflate always returns the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced; it must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path while id keeps the
    // ID being searched. Trace: if contentScrollView through linkSubjectTextView are found but
    // moreButton is not, id holds R.id.moreButton at the break and the later IDs are never
    // searched.
    missingId: {
      id = R.id.contentScrollView;
      LinearLayout contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.fullDescriptionTextView;
      TextView fullDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linkDescriptionTextView;
      AutoLinkTextView linkDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.linkSubjectTextView;
      TextView linkSubjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkSubjectTextView == null) {
        break missingId;
      }

      // main is the root cast rather than a searched child, so it can never trigger the
      // missing-view path; it sits between lookups without affecting the order of the checks.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.moreButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.onTopButton;
      ImageButton onTopButton = ViewBindings.findChildViewById(rootView, id);
      if (onTopButton == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortDescriptionTextView;
      TextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.urlListView;
      LinearLayout urlListView = ViewBindings.findChildViewById(rootView, id);
      if (urlListView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every @NonNull field is
      // actually non-null.
      return new ActivityNotificationDetailsBinding((ConstraintLayout) rootView, contentScrollView, fullDescriptionTextView, imgBack, linkDescriptionTextView, linkSubjectTextView, main, moreButton, notificationTitleTextView, onTopButton, rlHeader, scrollView, shortDescriptionTextView, tvTitleName, urlListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, e.g. naming the ID of
    // urlListView when that is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
