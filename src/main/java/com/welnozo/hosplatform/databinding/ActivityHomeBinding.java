/*
 * Holds typed references to the views of the activity_home layout so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or pass an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order, and only when all are found does it call the private
 * constructor, which stores them in final fields. The resulting object does not change after
 * creation, and its root is the layout's top ConstraintLayout, returned by getRoot.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.view.OnboardAlertView;

/**
 * Instances can be made only through bind, since the constructor is private and both inflate
 * methods end in bind, so every field holds a non-null view once an instance exists.
 */
public final class ActivityHomeBinding implements ViewBinding {

  /**
   * Top view of the inflated layout; the same object is also exposed through the public field
   * main.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView badgeNotification;

  public final FrameLayout badgeNotificationFrame;

  public final LinearLayout byScb;

  public final ConstraintLayout ctrNoti;

  public final FrameLayout frmNotificationIcon;

  public final AppCompatImageView icNotification;

  public final AppCompatImageView imgAvatar;

  public final AppCompatImageView imgHeader;

  public final AppCompatImageView imgMasterBackground;

  public final LinearLayout llHomeMenu;

  public final LinearLayout llTitle;

  public final ConstraintLayout main;

  public final AppCompatImageView notificationIcon;

  public final OnboardAlertView onboardAlert;

  public final LinearLayout rlHeader;

  public final ConstraintLayout rlHeader2;

  public final RelativeLayout rlSwitchAccout;

  public final AppCompatTextView tvTitleHome1;

  public final AppCompatTextView tvTitleHome2;

  public final AppCompatTextView tvTitleHome3;

  public final AppCompatTextView tvTitleHome3NameEN;

  /**
   * Stores each view exactly as bind found it, with no checks of its own; bind passes only
   * non-null views.
   */
  private ActivityHomeBinding(ConstraintLayout rootView, AppCompatTextView badgeNotification,
      FrameLayout badgeNotificationFrame, LinearLayout byScb, ConstraintLayout ctrNoti,
      FrameLayout frmNotificationIcon, AppCompatImageView icNotification,
      AppCompatImageView imgAvatar, AppCompatImageView imgHeader,
      AppCompatImageView imgMasterBackground, LinearLayout llHomeMenu, LinearLayout llTitle,
      ConstraintLayout main, AppCompatImageView notificationIcon, OnboardAlertView onboardAlert,
      LinearLayout rlHeader, ConstraintLayout rlHeader2, RelativeLayout rlSwitchAccout,
      AppCompatTextView tvTitleHome1, AppCompatTextView tvTitleHome2,
      AppCompatTextView tvTitleHome3, AppCompatTextView tvTitleHome3NameEN) {
    this.rootView = rootView;
    this.badgeNotification = badgeNotification;
    this.badgeNotificationFrame = badgeNotificationFrame;
    this.byScb = byScb;
    this.ctrNoti = ctrNoti;
    this.frmNotificationIcon = frmNotificationIcon;
    this.icNotification = icNotification;
    this.imgAvatar = imgAvatar;
    this.imgHeader = imgHeader;
    this.imgMasterBackground = imgMasterBackground;
    this.llHomeMenu = llHomeMenu;
    this.llTitle = llTitle;
    this.main = main;
    this.notificationIcon = notificationIcon;
    this.onboardAlert = onboardAlert;
    this.rlHeader = rlHeader;
    this.rlHeader2 = rlHeader2;
    this.rlSwitchAccout = rlSwitchAccout;
    this.tvTitleHome1 = tvTitleHome1;
    this.tvTitleHome2 = tvTitleHome2;
    this.tvTitleHome3 = tvTitleHome3;
    this.tvTitleHome3NameEN = tvTitleHome3NameEN;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view to hand to setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root; attaching is done below by addView so that the root, not the parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message below.
    int id;
    // Each lookup first writes its id into id, so a break leaves id naming the view that failed.
    // For example, if imgAvatar is absent, the six lookups before it have succeeded, id equals
    // R.id.imgAvatar, and the lookups after it never run.
    missingId: {
      id = R.id.badgeNotification;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; the variable's type must match the view declared in the layout, or the assignment
      // throws a ClassCastException.
      AppCompatTextView badgeNotification = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotification == null) {
        break missingId;
      }

      id = R.id.badgeNotificationFrame;
      FrameLayout badgeNotificationFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotificationFrame == null) {
        break missingId;
      }

      id = R.id.byScb;
      LinearLayout byScb = ViewBindings.findChildViewById(rootView, id);
      if (byScb == null) {
        break missingId;
      }

      id = R.id.ctrNoti;
      ConstraintLayout ctrNoti = ViewBindings.findChildViewById(rootView, id);
      if (ctrNoti == null) {
        break missingId;
      }

      id = R.id.frmNotificationIcon;
      FrameLayout frmNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (frmNotificationIcon == null) {
        break missingId;
      }

      id = R.id.icNotification;
      AppCompatImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgMasterBackground;
      AppCompatImageView imgMasterBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgMasterBackground == null) {
        break missingId;
      }

      id = R.id.llHomeMenu;
      LinearLayout llHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (llHomeMenu == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // main is not looked up and has no id to fail on: it is the root itself, cast to
      // ConstraintLayout, so this cast throws a ClassCastException if the layout's root is some
      // other view type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.notificationIcon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.onboardAlert;
      OnboardAlertView onboardAlert = ViewBindings.findChildViewById(rootView, id);
      if (onboardAlert == null) {
        break missingId;
      }

      // The layout ids rl_header and rl_header_2 use underscores while the field names drop them,
      // so renaming an id in the layout means changing the constant here, not the field.
      id = R.id.rl_header;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_header_2;
      ConstraintLayout rlHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader2 == null) {
        break missingId;
      }

      id = R.id.rlSwitchAccout;
      RelativeLayout rlSwitchAccout = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchAccout == null) {
        break missingId;
      }

      id = R.id.tvTitleHome1;
      AppCompatTextView tvTitleHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome1 == null) {
        break missingId;
      }

      id = R.id.tvTitleHome2;
      AppCompatTextView tvTitleHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome2 == null) {
        break missingId;
      }

      id = R.id.tvTitleHome3;
      AppCompatTextView tvTitleHome3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome3 == null) {
        break missingId;
      }

      id = R.id.tvTitleHome3NameEN;
      AppCompatTextView tvTitleHome3NameEN = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome3NameEN == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and main end up as the same
      // object.
      return new ActivityHomeBinding((ConstraintLayout) rootView, badgeNotification,
          badgeNotificationFrame, byScb, ctrNoti, frmNotificationIcon, icNotification, imgAvatar,
          imgHeader, imgMasterBackground, llHomeMenu, llTitle, main, notificationIcon,
          onboardAlert, rlHeader, rlHeader2, rlSwitchAccout, tvTitleHome1, tvTitleHome2,
          tvTitleHome3, tvTitleHome3NameEN);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message shows which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers need no try block, and a layout lacking any
    // required view fails on the first bind rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
