/*
 * Binds the views of the activity_confirm_method layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads end in bind, and callers can also
 * pass an already inflated root to bind directly. bind looks up each required child in a fixed
 * order and throws on the first one missing. scView and tvTitle are looked up without a check and
 * can end up null. The root must be a ConstraintLayout, and it is exposed both through getRoot and
 * through the main field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityConfirmMethodBinding implements ViewBinding {
  /**
   * Same object as main; it stays private so the ViewBinding interface reaches the root through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView lblQueueNo;

  @NonNull
  public final LinearLayout llAllAmount;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llMethod;

  @NonNull
  public final LinearLayout llNetAmount;

  @NonNull
  public final LinearLayout llWelfare;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Nullable because bind does not null-check this lookup, so code using scView must handle null
   * when the inflated layout has no view with that id.
   */
  @Nullable
  public final NestedScrollView scView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHnNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRef2;

  @NonNull
  public final TextView tvRemark15mins;

  @NonNull
  public final TextView tvSumDiscount;

  @NonNull
  public final TextView tvSumPrice;

  /**
   * Nullable for the same reason as scView: bind stores whatever its unchecked lookup returns.
   */
  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWelfare;

  /**
   * Private, so instances come only from bind, which passes the same view as rootView and main;
   * the constructor does no checking of its own.
   */
  private ActivityConfirmMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout ctlBottom, @NonNull ImageView imgBack,
      @NonNull TextView lblQueueNo, @NonNull LinearLayout llAllAmount,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llLine, @NonNull LinearLayout llMethod,
      @NonNull LinearLayout llNetAmount, @NonNull LinearLayout llWelfare,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader,
      @Nullable NestedScrollView scView, @NonNull TextView tvDate, @NonNull TextView tvHnNo,
      @NonNull TextView tvName, @NonNull TextView tvPayMethod, @NonNull TextView tvRef,
      @NonNull TextView tvRef2, @NonNull TextView tvRemark15mins, @NonNull TextView tvSumDiscount,
      @NonNull TextView tvSumPrice, @Nullable TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ctlBottom = ctlBottom;
    this.imgBack = imgBack;
    this.lblQueueNo = lblQueueNo;
    this.llAllAmount = llAllAmount;
    this.llDiscount = llDiscount;
    this.llLine = llLine;
    this.llMethod = llMethod;
    this.llNetAmount = llNetAmount;
    this.llWelfare = llWelfare;
    this.main = main;
    this.rlHeader = rlHeader;
    this.scView = scView;
    this.tvDate = tvDate;
    this.tvHnNo = tvHnNo;
    this.tvName = tvName;
    this.tvPayMethod = tvPayMethod;
    this.tvRef = tvRef;
    this.tvRef2 = tvRef2;
    this.tvRemark15mins = tvRemark15mins;
    this.tvSumDiscount = tvSumDiscount;
    this.tvSumPrice = tvSumPrice;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout's own root, which bind
    // needs; a given parent only supplies layout params, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_confirm_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, possibly after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup stores its id before searching, so a break lands at the throw below
    // with id naming the missing view; reaching the return means every required view was found.
    missingId: {
      // Checks run in this order and stop at the first miss: if btn_confirm and ctlBottom exist
      // but img_back does not, id is R.id.img_back at the break and no later view is searched.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lblQueueNo;
      TextView lblQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (lblQueueNo == null) {
        break missingId;
      }

      id = R.id.llAllAmount;
      LinearLayout llAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAllAmount == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llMethod;
      LinearLayout llMethod = ViewBindings.findChildViewById(rootView, id);
      if (llMethod == null) {
        break missingId;
      }

      id = R.id.llNetAmount;
      LinearLayout llNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (llNetAmount == null) {
        break missingId;
      }

      id = R.id.llWelfare;
      LinearLayout llWelfare = ViewBindings.findChildViewById(rootView, id);
      if (llWelfare == null) {
        break missingId;
      }

      // main is the root itself, and findChildViewById searches only below the root, so main is
      // taken by cast; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      NestedScrollView scView = ViewBindings.findChildViewById(rootView, R.id.scView);

      // id is set afresh before every required lookup, so the unchecked scView lookup above, which
      // leaves id alone, never changes the name reported on a miss.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hn_no;
      TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHnNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRef2;
      TextView tvRef2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRef2 == null) {
        break missingId;
      }

      id = R.id.tvRemark15mins;
      TextView tvRemark15mins = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark15mins == null) {
        break missingId;
      }

      id = R.id.tv_sum_discount;
      TextView tvSumDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sum_price;
      TextView tvSumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSumPrice == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so root and main end up as one object.
      return new ActivityConfirmMethodBinding((ConstraintLayout) rootView, btnConfirm, ctlBottom,
          imgBack, lblQueueNo, llAllAmount, llDiscount, llLine, llMethod, llNetAmount, llWelfare,
          main, rlHeader, scView, tvDate, tvHnNo, tvName, tvPayMethod, tvRef, tvRef2, tvRemark15mins,
          tvSumDiscount, tvSumPrice, tvTitle, tvTotal, tvWelfare);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, for example ending in id/tv_total when that view was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames any required id therefore fails when bind runs, not
    // later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
