/*
 * Gives typed access to the views of the activity_payment_qr layout, including a Button,
 * ImageViews, three LinearLayouts, a RelativeLayout and several TextViews. bind checks twelve ids
 * in order and throws on the first missing one, but looks up imgBack2 and tvTitle without that
 * check, so those two fields can be null while all others are set. Callers must null-check
 * imgBack2 and tvTitle before use; every other field can be used directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

/**
 * Instances come only from bind; main and getRoot() are the same ConstraintLayout.
 */
public final class ActivityPaymentQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveQr;

  @NonNull
  public final ImageView imgBack;

  @Nullable
  public final ImageView imgBack2;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvNameEng;

  @NonNull
  public final TextView tvNameTh;

  @NonNull
  public final TextView tvRemark;

  /**
   * Can be null for the same reason as imgBack2: its lookup has no break.
   */
  @Nullable
  public final TextView tvTitle;

  /**
   * Accepts null only for imgBack2 and tvTitle; bind has already ensured the rest are non-null.
   */
  private ActivityPaymentQrBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSaveQr,
      @NonNull ImageView imgBack, @Nullable ImageView imgBack2, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llSave, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountType, @NonNull TextView tvNameEng,
      @NonNull TextView tvNameTh, @NonNull TextView tvRemark, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveQr = btnSaveQr;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.ivQrCode = ivQrCode;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.llSave = llSave;
    this.main = main;
    this.rlHeader = rlHeader;
    this.tvAmount = tvAmount;
    this.tvAmountType = tvAmountType;
    this.tvNameEng = tvNameEng;
    this.tvNameTh = tvNameTh;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not parent, is returned; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentQrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    // imgBack2 and tvTitle are optional and may be null.
    int id;
    missingId: {
      // The first failed required lookup decides the message: with both btn_save_qr and tv_remark
      // missing, only btn_save_qr is named.
      id = R.id.btn_save_qr;
      Button btnSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQr == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The id is passed directly rather than through id, because this lookup never breaks and id
      // serves only to name a failed required lookup.
      ImageView imgBack2 = ViewBindings.findChildViewById(rootView, R.id.imgBack2);

      // Example: with both imgBack2 and iv_qr_code absent, imgBack2 is kept as null and the break
      // here reports iv_qr_code.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      // main needs no lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_type;
      TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_name_eng;
      TextView tvNameEng = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEng == null) {
        break missingId;
      }

      id = R.id.tv_name_th;
      TextView tvNameTh = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTh == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // A null result is allowed; construction below proceeds with tvTitle set to null.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);

      // Reached only after all twelve required lookups passed.
      return new ActivityPaymentQrBinding((ConstraintLayout) rootView, btnSaveQr, imgBack, imgBack2,
          ivQrCode, linearLayout, linearLayout3, llSave, main, rlHeader, tvAmount, tvAmountType,
          tvNameEng, tvNameTh, tvRemark, tvTitle);
    }
    // Reports the id of the failed required lookup, turned into its resource name by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
