/*
 * Holds typed references to the views of the activity_change_language layout. inflate inflates
 * that layout and hands its root to bind, and bind can also be called directly on a view tree
 * already inflated from it. bind looks up seven child views in a fixed order, takes the root
 * itself as main without any lookup, and throws with the resource name of the first child it
 * cannot find. Instances are immutable once built.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCheckEnglish;

  @NonNull
  public final AppCompatImageView imgCheckThai;

  /**
   * Same view as rootView, typed as ConstraintLayout; bind takes it from the root, not from a
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlEnglish;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlThai;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind found every required child.
   */
  private ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgCheckEnglish,
      @NonNull AppCompatImageView imgCheckThai, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlEnglish, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlThai, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCheckEnglish = imgCheckEnglish;
    this.imgCheckThai = imgCheckThai;
    this.main = main;
    this.rlEnglish = rlEnglish;
    this.rlHeader = rlHeader;
    this.rlThai = rlThai;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the layout's own top view; attaching is done
    // separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view; with
    // imgBack missing, for example, the message reports imgBack even if later views are also
    // absent.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCheckEnglish;
      ImageView imgCheckEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckEnglish == null) {
        break missingId;
      }

      id = R.id.imgCheckThai;
      AppCompatImageView imgCheckThai = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckThai == null) {
        break missingId;
      }

      // main skips the null check because it is the root itself; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rlEnglish;
      RelativeLayout rlEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rlEnglish == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlThai;
      RelativeLayout rlThai = ViewBindings.findChildViewById(rootView, id);
      if (rlThai == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, imgBack, imgCheckEnglish,
          imgCheckThai, main, rlEnglish, rlHeader, rlThai, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id; an id with no matching resource
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
