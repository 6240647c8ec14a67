/*
 * Gives typed, final references to the views of the patient profile layout, so callers can reach
 * them without repeated ID lookups. Callers use inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a view tree that already exists. bind looks up every
 * required child by ID. It either returns a fully filled instance or throws, naming the first ID
 * it could not find. Because the fields are final, the references stay fixed for the life of the
 * instance.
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
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.welnozo.hosplatform.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityPatientProfileBinding implements ViewBinding {
  /**
   * Same object as main; getRoot hands it out as the binding's root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Not a child lookup: this is the root itself, cast in bind, so main and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager pagerFragment;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvTitle;

  private ActivityPatientProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgView, @NonNull ImageView imgBack,
      @NonNull ImageView imgSetting, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ConstraintLayout main, @NonNull ViewPager pagerFragment,
      @NonNull RelativeLayout rlHeader, @NonNull PagerSlidingTabStrip tabs,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imgBack = imgBack;
    this.imgSetting = imgSetting;
    this.indicator = indicator;
    this.main = main;
    this.pagerFragment = pagerFragment;
    this.rlHeader = rlHeader;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the step below, so bind always gets the layout's own root instead of the parent,
    // which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_patient_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so if any lookup breaks out, id still holds the ID that
      // failed. When several views are missing, only the first in this order is reported.
      id = R.id.bgView;
      AppCompatImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Casts instead of searching: a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pagerFragment;
      ViewPager pagerFragment = ViewBindings.findChildViewById(rootView, id);
      if (pagerFragment == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPatientProfileBinding((ConstraintLayout) rootView, bgView, imgBack,
          imgSetting, indicator, main, pagerFragment, rlHeader, tabs, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
