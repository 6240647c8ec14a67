/*
 * Binds the card_pay_bill_inner layout, exposing one button, one checkbox, one image view, four
 * linear layouts and eleven text views as public final fields. The inflate overloads build the
 * tree and pass it to bind, and bind alone can wrap a tree inflated elsewhere. bind resolves all
 * eighteen children by ID in the order the fields are declared and throws at the first one it
 * cannot find. An instance therefore exists only with every field set.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardPayBillInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbPayment;

  /**
   * Typed as ImageView; cbPayment is the only CheckBox among the bound views.
   */
  @NonNull
  public final ImageView cbPaymentDisable;

  @NonNull
  public final LinearLayout cell;

  @NonNull
  public final LinearLayout cell2;

  @NonNull
  public final LinearLayout llHideRemark;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvConfirmedGGO;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvInvoiceId;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOnlyRemark;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be bypassed.
   */
  private CardPayBillInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbPayment,
      @NonNull ImageView cbPaymentDisable, @NonNull LinearLayout cell,
      @NonNull LinearLayout cell2, @NonNull LinearLayout llHideRemark,
      @NonNull LinearLayout llRemark, @NonNull TextView tvClinic,
      @NonNull TextView tvConfirmedGGO, @NonNull TextView tvDate, @NonNull TextView tvDoctor,
      @NonNull TextView tvInvoiceId, @NonNull TextView tvNoData, @NonNull TextView tvOnlyRemark,
      @NonNull TextView tvPrice, @NonNull TextView tvRemark, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbPayment = cbPayment;
    this.cbPaymentDisable = cbPaymentDisable;
    this.cell = cell;
    this.cell2 = cell2;
    this.llHideRemark = llHideRemark;
    this.llRemark = llRemark;
    this.tvClinic = tvClinic;
    this.tvConfirmedGGO = tvConfirmedGGO;
    this.tvDate = tvDate;
    this.tvDoctor = tvDoctor;
    this.tvInvoiceId = tvInvoiceId;
    this.tvNoData = tvNoData;
    this.tvOnlyRemark = tvOnlyRemark;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no layout params for the root and no attaching; the root's own layout_*
   * attributes are not applied until it is placed in a container.
   */
  @NonNull
  public static CardPayBillInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPayBillInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the card root rather than parent; passing
    // parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.card_pay_bill_inner, parent, false);
    // Manual attach step; it dereferences parent, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPayBillInnerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor and leaving id
    // at the ID that was not found.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbPayment;
      CheckBox cbPayment = ViewBindings.findChildViewById(rootView, id);
      if (cbPayment == null) {
        break missingId;
      }

      id = R.id.cbPaymentDisable;
      ImageView cbPaymentDisable = ViewBindings.findChildViewById(rootView, id);
      if (cbPaymentDisable == null) {
        break missingId;
      }

      id = R.id.cell;
      LinearLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.cell2;
      LinearLayout cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = R.id.llHideRemark;
      LinearLayout llHideRemark = ViewBindings.findChildViewById(rootView, id);
      if (llHideRemark == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      // IDs mix naming styles, e.g. R.id.tv_clinic and R.id.tvConfirmedGGO, while every field is
      // camelCase; match the R.id constant, not the field name, against the layout.
      id = R.id.tv_clinic;
      TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvClinic == null) {
        break missingId;
      }

      id = R.id.tvConfirmedGGO;
      TextView tvConfirmedGGO = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedGGO == null) {
        break missingId;
      }

      // Only the first absence is reported: with both tv_date and tv_price missing, bind breaks
      // here and tv_price is never checked.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tvInvoiceId;
      TextView tvInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceId == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvOnlyRemark;
      TextView tvOnlyRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyRemark == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The eighteen views are passed by position after the cast root, eleven of them as TextView.
      // The argument order must match the constructor's parameter order, or fields would hold the
      // wrong views with no compile error. The cast throws ClassCastException for a
      // non-ConstraintLayout root, and is reached only after all lookups succeed.
      return new CardPayBillInnerBinding((ConstraintLayout) rootView, btnConfirm, cbPayment,
          cbPaymentDisable, cell, cell2, llHideRemark, llRemark, tvClinic, tvConfirmedGGO, tvDate,
          tvDoctor, tvInvoiceId, tvNoData, tvOnlyRemark, tvPrice, tvRemark, tvRight, tvTitle);
    }
    // Converts the int ID to its full resource name, so a missing tv_no_data yields a message
    // ending in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
