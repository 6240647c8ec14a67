/*
 * Binds the item_general_information layout, a RelativeLayout holding a background ImageView, a
 * BlurImageView and a TextView. Both inflate overloads funnel into bind, which resolves the three
 * children by id in order and builds the instance only when all of them are found.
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

import com.jgabrielfreitas.core.BlurImageView;
import com.welnozo.hosplatform.R;

public final class ItemGeneralInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final BlurImageView imgBlurTrans1;

  @NonNull
  public final TextView tvMenuName;

  private ItemGeneralInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackground, @NonNull BlurImageView imgBlurTrans1,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgBlurTrans1 = imgBlurTrans1;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_general_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgBlurTrans1;
      // findChildViewById returns its result typed as the declared BlurImageView, so a view with
      // this id of an unrelated class fails here with ClassCastException.
      BlurImageView imgBlurTrans1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurTrans1 == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemGeneralInformationBinding((RelativeLayout) rootView, imgBackground,
          imgBlurTrans1, tvMenuName);
    }
    // Reached only through a break. If, say, imgBlurTrans1 is absent, id still holds
    // R.id.imgBlurTrans1, and its resource name, ending in id/imgBlurTrans1, becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
