/*
 * Holds typed references to the settings screen views: a background image, an avatar and back
 * icon, a RecyclerView, a header, and seven text views. Both inflate overloads finish in bind, and
 * bind resolves all twelve children one by one, treating the root as main. The private constructor
 * is reached only after every lookup has succeeded, so each public field is non-null. The first
 * missing child ends the search and is named in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id bgView and typed as AppCompatImageView, so the layout element must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  /**
   * A RecyclerView found by the id recyclerView. Its adapter is supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvChangeAvatar;

  @NonNull
  public final TextView tvFullName;

  /**
   * Found by the id tvFullNameEN. It is a separate TextView from tvFullName, and the binding sets
   * no text on either.
   */
  @NonNull
  public final TextView tvFullNameEN;

  /**
   * Found by the id tv_hn_no. The field name drops the underscores.
   */
  @NonNull
  public final TextView tvHnNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found by the id tvVersion. Its text is set by the caller.
   */
  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgView, @NonNull ImageView imgAvatar, @NonNull ImageView imgBack, @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHeader, @NonNull TextView tvBirthDate, @NonNull TextView tvChangeAvatar, @NonNull TextView tvFullName, @NonNull TextView tvFullNameEN, @NonNull TextView tvHnNo, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.main = main;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.tvBirthDate = tvBirthDate;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvFullName = tvFullName;
    this.tvFullNameEN = tvFullNameEN;
    this.tvHnNo = tvHnNo;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attach stays false. The optional addView that
    // follows is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, from bgView to tvVersion. id is overwritten before
    // each one, so after a break it holds the id of the first missing view. For example, if
    // tvBirthDate and tvVersion are both absent, the error names tvBirthDate, because it is
    // reached earlier.
    missingId: {
      id = R.id.bgView;
      // The result is assigned straight to AppCompatImageView. If the element with this id is some
      // other type, this line throws ClassCastException instead of reaching the missing-id check.
      AppCompatImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // main is the root itself, so no lookup happens here, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvChangeAvatar;
      TextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvFullNameEN;
      TextView tvFullNameEN = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameEN == null) {
        break missingId;
      }

      // The id spelled tv_hn_no in resources fills the tvHnNo field.
      id = R.id.tv_hn_no;
      TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHnNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All twelve found views plus the root go to the constructor. The root is passed twice, once
      // as rootView and once as main.
      return new ActivitySettingBinding((ConstraintLayout) rootView, bgView, imgAvatar, imgBack, main, recyclerView, rlHeader, tvBirthDate, tvChangeAvatar, tvFullName, tvFullNameEN, tvHnNo, tvTitle, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the resource name of the failed id, looked up through the root's resources, to the
    // exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
