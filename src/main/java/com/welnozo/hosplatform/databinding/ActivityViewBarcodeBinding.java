/*
 * Holds the barcode image, close image and text view of R.layout.activity_view_barcode, found by
 * bind under a ConstraintLayout root that is also exposed as main. inflate only creates the tree
 * and delegates to bind, which throws naming the first missing child.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityViewBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvHnNo;

  private ActivityViewBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBarcode, @NonNull ImageView imgClose, @NonNull ConstraintLayout main,
      @NonNull TextView tvHnNo) {
    this.rootView = rootView;
    this.imgBarcode = imgBarcode;
    this.imgClose = imgClose;
    this.main = main;
    this.tvHnNo = tvHnNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater so that root stays the inflated
    // layout. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgBarcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root is reused rather than searched for, since findChildViewById looks only below it.
      // It must be a ConstraintLayout or this cast fails.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvHnNo;
      TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHnNo == null) {
        break missingId;
      }

      return new ActivityViewBarcodeBinding((ConstraintLayout) rootView, imgBarcode, imgClose, main,
          tvHnNo);
    }
    // Reached only through a break. With imgBarcode present and imgClose absent, id holds
    // imgClose's id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
