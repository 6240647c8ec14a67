/*
 * Holds typed references to the views of the activity_complete layout: two buttons and their
 * container, success and error images, a remark area with an AutoLinkTextView, a header and
 * message texts. inflate inflates that layout and hands its root to bind, and bind can also be
 * called directly on a view tree already inflated from it. bind resolves twelve children in a
 * fixed order, takes the root itself as main, and throws with the resource name of the first child
 * it cannot find. Every field is final and set once, in the private constructor, so an instance
 * always has all thirteen views.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.welnozo.hosplatform.R;

public final class ActivityCompleteBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCertify;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout constraintRemark;

  @NonNull
  public final AppCompatImageView imgError;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final LinearLayout linRemark;

  /**
   * Taken from the root by a cast in bind rather than by a lookup, so it is never reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout rlComplete;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCompleteMessage;

  /**
   * Typed as AutoLinkTextView, so the view with id tvRemark must be of that class in the layout,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every required view was found non-null.
   */
  private ActivityCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCertify,
      @NonNull Button btnOk, @NonNull LinearLayout buttonContainer,
      @NonNull ConstraintLayout constraintRemark, @NonNull AppCompatImageView imgError,
      @NonNull AppCompatImageView imgSuccess, @NonNull LinearLayout linRemark,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout rlComplete,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvCompleteMessage,
      @NonNull AutoLinkTextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCertify = btnCertify;
    this.btnOk = btnOk;
    this.buttonContainer = buttonContainer;
    this.constraintRemark = constraintRemark;
    this.imgError = imgError;
    this.imgSuccess = imgSuccess;
    this.linRemark = linRemark;
    this.main = main;
    this.rlComplete = rlComplete;
    this.rlHeader = rlHeader;
    this.tvCompleteMessage = tvCompleteMessage;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, which bind needs, while a
    // given parent still supplies layout params. attachToParent true needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it holds the first view not found.
    // With both btnOk and tvTitle absent, for example, the message names btnOk, because it is
    // checked second and tvTitle last.
    missingId: {
      id = R.id.btnCertify;
      Button btnCertify = ViewBindings.findChildViewById(rootView, id);
      if (btnCertify == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.constraintRemark;
      ConstraintLayout constraintRemark = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemark == null) {
        break missingId;
      }

      id = R.id.imgError;
      AppCompatImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.linRemark;
      LinearLayout linRemark = ViewBindings.findChildViewById(rootView, id);
      if (linRemark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; no null check is
      // needed because main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // This view is looked up as a ConstraintLayout, so the layout's rlComplete element must be
      // of that type.
      id = R.id.rlComplete;
      ConstraintLayout rlComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvCompleteMessage;
      TextView tvCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMessage == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AutoLinkTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; main and rootView receive the same view.
      return new ActivityCompleteBinding((ConstraintLayout) rootView, btnCertify, btnOk,
          buttonContainer, constraintRemark, imgError, imgSuccess, linRemark, main, rlComplete,
          rlHeader, tvCompleteMessage, tvRemark, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // with no matching resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
