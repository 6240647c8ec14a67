/*
 * Binds the views of custom_onboard_alert_view with plain view binding: no variables, no observers
 * and no rebind cycle. inflate always inflates without attaching, optionally adds the root to the
 * parent, then calls bind. bind finds each required child by id and builds the instance, or throws
 * naming the first id it cannot find. The root view must be a ConstraintLayout; it is returned by
 * getRoot and also exposed as mainContent.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

/**
 * Final and with a private constructor, so bind is the only way to build an instance.
 */
public final class CustomOnboardAlertViewBinding implements ViewBinding {
  /**
   * The inflated root; mainContent refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgNotShowAgain;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNotShowAgain;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only reached from bind, after every view is found non-null.
   */
  private CustomOnboardAlertViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBottom, @NonNull ConstraintLayout ctlContent,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgNotShowAgain,
      @NonNull ConstraintLayout mainContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvNotShowAgain, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.ctlContent = ctlContent;
    this.imgClose = imgClose;
    this.imgNotShowAgain = imgNotShowAgain;
    this.mainContent = mainContent;
    this.tvContent = tvContent;
    this.tvNotShowAgain = tvNotShowAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOnboardAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOnboardAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so that root is the inflated view itself and not
    // the parent, and bind gets the correct tree.
    View root = inflater.inflate(R.layout.custom_onboard_alert_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOnboardAlertViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it holds the id that was not
    // found.
    int id;
    // Any missing view breaks out of this labelled block to the throw below; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.ctlContent;
      ConstraintLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgNotShowAgain;
      AppCompatImageView imgNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (imgNotShowAgain == null) {
        break missingId;
      }

      // Taken from rootView by cast, with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNotShowAgain;
      AppCompatTextView tvNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNotShowAgain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast again here because the constructor's first parameter is typed as a ConstraintLayout.
      return new CustomOnboardAlertViewBinding((ConstraintLayout) rootView, ctlBottom, ctlContent,
          imgClose, imgNotShowAgain, mainContent, tvContent, tvNotShowAgain, tvTitle);
    }
    // Turns the numeric id into its resource name, such as the name of the tvTitle id, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
