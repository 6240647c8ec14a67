/*
 * Binds the views of the pay method layout to typed final fields: a header, a list, an amount area
 * and a text view for the no-method state. inflate builds the layout without attaching it during
 * inflation and passes its root to bind. bind runs the ID lookups in a fixed order and stops at
 * the first view that is absent. It then reports that view's resource name in a
 * NullPointerException instead of returning a partly filled binding.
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

public final class ActivityPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final ImageView imgBack;

  /**
   * Refers to the root itself, not to a descendant, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvPayMethod;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNoMethod;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAmount;

  private ActivityPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBottom, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvPayMethod, @NonNull TextView tvAmount, @NonNull TextView tvNoMethod,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleAmount) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.imgBack = imgBack;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rvPayMethod = rvPayMethod;
    this.tvAmount = tvAmount;
    this.tvNoMethod = tvNoMethod;
    this.tvTitle = tvTitle;
    this.tvTitleAmount = tvTitleAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for content that is set on a window
    // instead of added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches here, so root is always the layout's top view. If it were attached
    // at this point, the inflater would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_pay_method, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records the ID before searching, so the code after the labeled block knows which
      // lookup broke out.
      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      // The field name is in camel case while the resource ID uses underscores. Renaming the ID in
      // the layout needs this constant to change as well.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step cannot break out; a root of any
      // other type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_pay_method;
      RecyclerView rvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNoMethod;
      TextView tvNoMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMethod == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAmount;
      TextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so every non-null field holds a real
      // view.
      return new ActivityPayMethodBinding((ConstraintLayout) rootView, ctlBottom, imgBack, main,
          rlHeader, rvPayMethod, tvAmount, tvNoMethod, tvTitle, tvTitleAmount);
    }
    // id still holds the value from the lookup that failed, because nothing changes it after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
