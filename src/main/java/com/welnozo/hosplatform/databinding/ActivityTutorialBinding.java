/*
 * Wraps the tutorial layout, whose root is a RelativeLayout, in an object holding its pager, page
 * indicator, accept button, and don't-show-again row with its two check images and label. inflate
 * creates the tree from R.layout.activity_tutorial and passes the root to bind. bind fetches the
 * seven children by id, in declaration order, and only when all exist casts the root and calls the
 * private constructor.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.welnozo.hosplatform.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final LinearLayout dontShowBox;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgUnCheck;

  @NonNull
  public final InkPageIndicator indicator;

  @NonNull
  public final TextView lblDontShowAgain;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTutorialBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAccept,
      @NonNull LinearLayout dontShowBox, @NonNull ImageView imgCheck, @NonNull ImageView imgUnCheck,
      @NonNull InkPageIndicator indicator, @NonNull TextView lblDontShowAgain,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.dontShowBox = dontShowBox;
    this.imgCheck = imgCheck;
    this.imgUnCheck = imgUnCheck;
    this.indicator = indicator;
    this.lblDontShowAgain = lblDontShowAgain;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the layout's own root, so inflation never attaches. If attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.dont_show_box;
      LinearLayout dontShowBox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowBox == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgUnCheck;
      ImageView imgUnCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgUnCheck == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The library view class is located the same way as the framework widgets. Because the
      // return type is generic, a view with this id but another class fails with
      // ClassCastException at this assignment.
      InkPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lbl_dont_show_again;
      TextView lblDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (lblDontShowAgain == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // RelativeLayout surfaces as ClassCastException rather than the missing-view message.
      return new ActivityTutorialBinding((RelativeLayout) rootView, btnAccept, dontShowBox,
          imgCheck, imgUnCheck, indicator, lblDontShowAgain, viewpager);
    }
    // A break leaves id at the first failed lookup, for example dont_show_box when the button
    // exists but that row does not. getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
