/*
 * Binds the item_news layout, a RelativeLayout root with a background ImageView, a BlurImageView
 * and a TextView, using the same fields and lookup order as ItemGeneralInformationBinding. inflate
 * creates the root and calls bind, which finds the three children by id and builds the instance
 * only when all of them exist.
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

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final BlurImageView imgBlurTrans1;

  @NonNull
  public final TextView tvMenuName;

  private ItemNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackground,
      @NonNull BlurImageView imgBlurTrans1, @NonNull TextView tvMenuName) {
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
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the inflated root is returned and is attached by hand below
    // only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw with id still naming the view just looked up. The
    // order imgBackground, imgBlurTrans1, tvMenuName therefore decides which missing view is
    // reported.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgBlurTrans1;
      BlurImageView imgBlurTrans1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurTrans1 == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemNewsBinding((RelativeLayout) rootView, imgBackground, imgBlurTrans1,
          tvMenuName);
    }
    // getResourceName turns the int id into its package:type/entry form, such as a name ending in
    // id/tvMenuName, so the error names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
