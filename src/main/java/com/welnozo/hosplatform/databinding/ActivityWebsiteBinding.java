/*
 * Collects eleven child views of R.layout.activity_website as final typed fields, among them a
 * WebView, a linear progress indicator, back and forward icons, a header and a guideline. inflate
 * creates the tree and passes its root to bind. bind resolves each child by id in a fixed order
 * and either returns a binding or throws for the first id it did not find. The root is stored
 * twice, as rootView and main.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welnozo.hosplatform.R;

public final class ActivityWebsiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backwardIcon;

  @NonNull
  public final ConstraintLayout bottomToolbarContainer;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final ImageView forwardIcon;

  /**
   * A Guideline is a View, so it is bound and checked like the other children even though it only
   * serves as a positioning reference for constraints.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBlock;

  @NonNull
  public final LinearProgressIndicator linearProgressBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final WebView webView;

  private ActivityWebsiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backwardIcon, @NonNull ConstraintLayout bottomToolbarContainer,
      @NonNull ConstraintLayout ctlContent, @NonNull ImageView forwardIcon,
      @NonNull Guideline guideline, @NonNull ImageView imgBack, @NonNull ImageView imgBlock,
      @NonNull LinearProgressIndicator linearProgressBar, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout rlHeader, @NonNull TextView tvTitleName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backwardIcon = backwardIcon;
    this.bottomToolbarContainer = bottomToolbarContainer;
    this.ctlContent = ctlContent;
    this.forwardIcon = forwardIcon;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.imgBlock = imgBlock;
    this.linearProgressBar = linearProgressBar;
    this.main = main;
    this.rlHeader = rlHeader;
    this.tvTitleName = tvTitleName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its own layout attributes are not yet
    // applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the inflater returns the layout root, which bind must
    // receive. The root is then added to parent only when requested, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebsiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backwardIcon;
      ImageView backwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (backwardIcon == null) {
        break missingId;
      }

      id = R.id.bottomToolbarContainer;
      ConstraintLayout bottomToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarContainer == null) {
        break missingId;
      }

      id = R.id.ctlContent;
      ConstraintLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.forwardIcon;
      ImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBlock;
      ImageView imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.linearProgressBar;
      LinearProgressIndicator linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      // Taken from the root without a lookup, because findChildViewById only scans descendants. If
      // the root is not a ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      // Here rl_header is typed as ConstraintLayout, so the view carrying that id in this layout
      // must be one. The generic result is cast on assignment, and a different class throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebsiteBinding((ConstraintLayout) rootView, backwardIcon,
          bottomToolbarContainer, ctlContent, forwardIcon, guideline, imgBack, imgBlock,
          linearProgressBar, main, rlHeader, tvTitleName, webView);
    }
    // Only a break reaches this point. Since checks follow the order above, a layout lacking both
    // webView and imgBlock reports imgBlock, the earlier of the two, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
