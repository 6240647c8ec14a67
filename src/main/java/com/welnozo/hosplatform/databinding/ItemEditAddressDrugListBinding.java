/*
 * Gives typed access to the four views of the item_edit_address_drug_list layout under a
 * RelativeLayout root: an ImageView, an inner RelativeLayout named rlItem and two TextViews.
 * inflate creates the layout and defers to bind, which finds each view by id and throws if any is
 * absent. As a result, a built instance always has all four fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ItemEditAddressDrugListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icNextAddress;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvTitle;

  private ItemEditAddressDrugListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icNextAddress, @NonNull RelativeLayout rlItem, @NonNull TextView tvMain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icNextAddress = icNextAddress;
    this.rlItem = rlItem;
    this.tvMain = tvMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAddressDrugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAddressDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attachment to parent happens only
    // through the addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_edit_address_drug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAddressDrugListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id left at the view that failed. icNextAddress is
    // checked first, so if both it and tvTitle are absent, only icNextAddress is named.
    missingId: {
      id = R.id.icNextAddress;
      ImageView icNextAddress = ViewBindings.findChildViewById(rootView, id);
      if (icNextAddress == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of another type
      // with every id present fails with ClassCastException.
      return new ItemEditAddressDrugListBinding((RelativeLayout) rootView, icNextAddress, rlItem,
          tvMain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
