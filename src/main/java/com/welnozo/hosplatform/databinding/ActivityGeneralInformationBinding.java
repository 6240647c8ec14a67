/*
 * Binds the general-information layout's views to typed fields. inflate loads
 * R.layout.activity_general_information and passes the root to bind. bind looks up each required
 * child by ID and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding has every field set. main is the root ConstraintLayout itself, taken by a cast rather
 * than a search.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityGeneralInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityGeneralInformation;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvGeneralInfo;

  @NonNull
  public final TextView tvTitleHeader;

  private ActivityGeneralInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityGeneralInformation, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvGeneralInfo, @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.activityGeneralInformation = activityGeneralInformation;
    this.imgBack = imgBack;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rvGeneralInfo = rvGeneralInfo;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and bound;
    // attaching is done afterwards with addView when requested.
    View root = inflater.inflate(R.layout.activity_general_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block to the exception below, with id still
    // holding the ID that was not found; a complete tree returns from inside the block.
    missingId: {
      id = R.id.activity_general_information;
      LinearLayout activityGeneralInformation = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralInformation == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Cast without a null check, so a root of any other type fails with ClassCastException
      // instead of the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvGeneralInfo;
      RecyclerView rvGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGeneralInfo == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      return new ActivityGeneralInformationBinding((ConstraintLayout) rootView,
          activityGeneralInformation, imgBack, main, rlHeader, rvGeneralInfo, tvTitleHeader);
    }
    // Reached only after a break; turns the failed ID into its resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
