/*
 * Binds activity_sub_menu: inflate creates the tree detached, adds it to the parent only when
 * asked, and hands it to bind. bind looks up each required child in turn and stops at the first
 * one that is absent, throwing a NullPointerException that names its id; main needs no lookup
 * because it is the root itself. On success every field is non-null and cast to the view type
 * declared for it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

/**
 * A view binding class for the layout file R.layout.activity_sub_menu.
 */
public final class ActivitySubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * The same object as rootView, exposed under the layout root's id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvSelectMultiple;

  @NonNull
  public final TextView tvTitle;

  private ActivitySubMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewMenu,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvSelectMultiple,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.main = main;
    this.recyclerViewMenu = recyclerViewMenu;
    this.rlHeader = rlHeader;
    this.tvSelectMultiple = tvSelectMultiple;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root; a null parent with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.activity_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with its id, and lookup order decides which one
    // is named: if both imgBack and tvTitle are absent, the message names imgBack.
    missingId: {
      ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.imgBack);
      if (imgBack == null) {
        id = R.id.imgBack;
        break missingId;
      }

      // Taken from the root instead of looked up by id, so it can never be the missing view; the
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, R.id.recyclerViewMenu);
      if (recyclerViewMenu == null) {
        id = R.id.recyclerViewMenu;
        break missingId;
      }

      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, R.id.rl_header);
      if (rlHeader == null) {
        id = R.id.rl_header;
        break missingId;
      }

      TextView tvSelectMultiple = ViewBindings.findChildViewById(rootView, R.id.tvSelectMultiple);
      if (tvSelectMultiple == null) {
        id = R.id.tvSelectMultiple;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // main and rootView are the same object here, passed twice.
      return new ActivitySubMenuBinding((ConstraintLayout) rootView, imgBack, main, recyclerViewMenu,
          rlHeader, tvSelectMultiple, tvTitle);
    }
    // Turns the id into its resource name, for example "com.welnozo.hosplatform:id/tvTitle". The
    // NullPointerException message then names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
