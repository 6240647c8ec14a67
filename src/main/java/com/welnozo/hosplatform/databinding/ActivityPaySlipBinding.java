/*
 * Binds the pay slip layout's buttons, header, scroll area, detail list and its many text fields
 * to typed final fields. inflate builds the layout and passes the root to bind, and bind also
 * accepts a tree that was built elsewhere. Each view is looked up by ID in a fixed order. A
 * missing required view stops the lookups and is reported by resource name in a
 * NullPointerException. Two text views, tvName and tvTitle, are allowed to be absent: their fields
 * are then null and the binding is still built. Code that reads either field must check for null
 * first.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityPaySlipBinding implements ViewBinding {
  /**
   * Holds the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToList;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblQueueNo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvSlipDetail;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvConfirmedGGO;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvExcept;

  @NonNull
  public final TextView tvHnNo;

  /**
   * Null when the bound layout has no view with this ID, because bind does not stop when it is
   * missing.
   */
  @Nullable
  public final TextView tvName;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkPayDetail;

  /**
   * Like tvName, this may be null. Callers must check it before setting text or listeners.
   */
  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView tvTotal2;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvUndraw;

  /**
   * Takes all views in the order bind collects them. The two nullable arguments are the only ones
   * bind can pass as null.
   */
  private ActivityPaySlipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackToList,
      @NonNull Button btnPayment, @NonNull ImageView imgBack, @NonNull ImageView imgLogo,
      @NonNull TextView lblQueueNo, @NonNull LinearLayout llBottom, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvSlipDetail,
      @NonNull NestedScrollView scroll, @NonNull TextView tvClaim, @NonNull TextView tvConfirmedGGO,
      @NonNull TextView tvDiscount, @NonNull TextView tvDraw, @NonNull TextView tvExcept,
      @NonNull TextView tvHnNo, @Nullable TextView tvName, @NonNull TextView tvRef,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkPayDetail, @Nullable TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotal1, @NonNull TextView tvTotal2,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvType0, @NonNull TextView tvUndraw) {
    this.rootView = rootView;
    this.btnBackToList = btnBackToList;
    this.btnPayment = btnPayment;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.lblQueueNo = lblQueueNo;
    this.llBottom = llBottom;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rvSlipDetail = rvSlipDetail;
    this.scroll = scroll;
    this.tvClaim = tvClaim;
    this.tvConfirmedGGO = tvConfirmedGGO;
    this.tvDiscount = tvDiscount;
    this.tvDraw = tvDraw;
    this.tvExcept = tvExcept;
    this.tvHnNo = tvHnNo;
    this.tvName = tvName;
    this.tvRef = tvRef;
    this.tvRemark = tvRemark;
    this.tvRemarkPayDetail = tvRemarkPayDetail;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotal1 = tvTotal1;
    this.tvTotal2 = tvTotal2;
    this.tvTotalAmount = tvTotalAmount;
    this.tvType0 = tvType0;
    this.tvUndraw = tvUndraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is a separate step so that root is
    // always this layout's top view.
    View root = inflater.inflate(R.layout.activity_pay_slip, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySlipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each search is what lets the failure path name the missing view. The
      // search covers only the views below the root.
      id = R.id.btnBackToList;
      Button btnBackToList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToList == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lblQueueNo;
      TextView lblQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (lblQueueNo == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root is used directly, so main and getRoot() return one object. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_slip_detail;
      RecyclerView rvSlipDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvSlipDetail == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvConfirmedGGO;
      TextView tvConfirmedGGO = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedGGO == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_except;
      TextView tvExcept = ViewBindings.findChildViewById(rootView, id);
      if (tvExcept == null) {
        break missingId;
      }

      id = R.id.tv_hn_no;
      TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHnNo == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.tv_name;
      // No null check follows, so an absent view leaves tvName null and the lookups go on. For
      // example, a layout without this ID still produces a binding, as long as every required view
      // is present.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten right away, so a missing optional view never becomes the ID reported
      // later.
      id = R.id.tv_ref;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkPayDetail;
      TextView tvRemarkPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkPayDetail == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.tvTitle;
      // The result is kept whether or not it is null. Unlike the other text lookups, a missing
      // tvTitle never reaches the throw.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_1;
      TextView tvTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal1 == null) {
        break missingId;
      }

      id = R.id.tv_total_2;
      TextView tvTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2 == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_type_0;
      TextView tvType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvType0 == null) {
        break missingId;
      }

      id = R.id.tv_undraw;
      TextView tvUndraw = ViewBindings.findChildViewById(rootView, id);
      if (tvUndraw == null) {
        break missingId;
      }

      // Reached only after every required lookup has succeeded. At most the two optional fields
      // can be null here.
      return new ActivityPaySlipBinding((ConstraintLayout) rootView, btnBackToList, btnPayment,
          imgBack, imgLogo, lblQueueNo, llBottom, main, rlHeader, rvSlipDetail, scroll, tvClaim,
          tvConfirmedGGO, tvDiscount, tvDraw, tvExcept, tvHnNo, tvName, tvRef, tvRemark,
          tvRemarkPayDetail, tvTitle, tvTotal, tvTotal1, tvTotal2, tvTotalAmount, tvType0,
          tvUndraw);
    }
    // id holds the first required ID that was not found, in lookup order. For example, if both
    // tv_total and tv_undraw are absent, only tv_total is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException that carries the resource name, instead of returning a
    // binding with a required field set to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
