/*
 * Holds typed references to the views of the PDF preview layout, so callers reach them as fields
 * instead of looking each one up. Both inflate overloads end in bind, and bind can also be called
 * directly on a root view that is already inflated. bind finds each required child by its id and
 * builds the holder only when every lookup succeeds. If any view is missing, it throws instead.
 * The root serves as both getRoot and the main field, so those two are the same ConstraintLayout
 * object.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.welnozo.hosplatform.R;

public final class ActivityPdfpreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backwardIcon;

  @NonNull
  public final LinearLayout bottomToolbarContainer;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The document viewer widget from the barteksc pdfviewer library, found by the id pdfView.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  private ActivityPdfpreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backwardIcon, @NonNull LinearLayout bottomToolbarContainer, @NonNull ImageView forwardIcon, @NonNull ImageView imgBack, @NonNull ImageView imgDownload, @NonNull ConstraintLayout main, @NonNull PDFView pdfView, @NonNull RelativeLayout rlHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backwardIcon = backwardIcon;
    this.bottomToolbarContainer = bottomToolbarContainer;
    this.forwardIcon = forwardIcon;
    this.imgBack = imgBack;
    this.imgDownload = imgDownload;
    this.main = main;
    this.pdfView = pdfView;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root is left detached and the caller must
    // place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built for it, but attach is false here.
    // Adding happens only in the next step, so the view is never added twice. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdfpreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfpreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id that was looked up, so a break leaves it pointing at the view
    // that was not found. Lookups follow field order. For example, if both forwardIcon and pdfView
    // are absent, forwardIcon is checked first, so the error names forwardIcon.
    missingId: {
      id = R.id.backwardIcon;
      ImageView backwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (backwardIcon == null) {
        break missingId;
      }

      id = R.id.bottomToolbarContainer;
      LinearLayout bottomToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarContainer == null) {
        break missingId;
      }

      id = R.id.forwardIcon;
      ImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPdfpreviewBinding((ConstraintLayout) rootView, backwardIcon, bottomToolbarContainer, forwardIcon, imgBack, imgDownload, main, pdfView, rlHeader, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
