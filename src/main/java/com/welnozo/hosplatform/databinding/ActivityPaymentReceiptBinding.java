/*
 * Binds a receipt layout to typed fields: a back image, header, a ViewPager and an
 * InkPageIndicator from a third-party library. inflate creates the view tree and hands it to bind,
 * so both paths apply the same checks. bind searches four IDs in a fixed order, reuses the root as
 * main, and throws naming the first missing view. getRoot and main refer to the same
 * ConstraintLayout.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.welnozo.hosplatform.R;

public final class ActivityPaymentReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The indicator and pager are independent views here; nothing in this binding links them, so any
   * wiring between them happens elsewhere.
   */
  @NonNull
  public final InkPageIndicator viewPagerIndicator;

  @NonNull
  public final ViewPager viewPagerReceipt;

  /**
   * The constructor only stores its arguments; bind has already checked them before this is
   * called.
   */
  private ActivityPaymentReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader, @NonNull InkPageIndicator viewPagerIndicator, @NonNull ViewPager viewPagerReceipt) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.main = main;
    this.rlHeader = rlHeader;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerReceipt = viewPagerReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on this call, and the root is added to parent separately below.
    View root = inflater.inflate(R.layout.activity_payment_receipt, parent, false);
    if (attachToParent) {
      // parent must be non-null at this point, because only this line uses it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the shared error path below knows what failed; for example if
    // viewPagerIndicator is absent, id holds its ID and viewPagerReceipt is never searched.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // main is the root, not a child lookup, and cannot cause the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      InkPageIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerReceipt;
      // The generic result is cast to ViewPager on assignment, so a different view class under
      // this ID throws ClassCastException instead of returning null.
      ViewPager viewPagerReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerReceipt == null) {
        break missingId;
      }

      return new ActivityPaymentReceiptBinding((ConstraintLayout) rootView, imgBack, main, rlHeader, viewPagerIndicator, viewPagerReceipt);
    }
    // Resolves the numeric ID to its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
