/*
 * Binds the pick-file layout, a LinearLayout root holding four cards for camera, image, file and
 * cancel, each paired with a text view. inflate builds the tree from
 * R.layout.buttom_sheet_pick_file and passes it to bind. bind finds all eight children by id and
 * hands them to the private constructor, or throws naming the first one missing.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ButtomSheetPickFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCamera;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvFile;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final TextView tvCamera;

  /**
   * Typed as AppCompatTextView, unlike the other labels, so the view with id tvCancel must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvImage;

  private ButtomSheetPickFileBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCamera,
      @NonNull CardView cvCancel, @NonNull CardView cvFile, @NonNull CardView cvImage,
      @NonNull TextView tvCamera, @NonNull AppCompatTextView tvCancel, @NonNull TextView tvFile,
      @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.cvCamera = cvCamera;
    this.cvCancel = cvCancel;
    this.cvFile = cvFile;
    this.cvImage = cvImage;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvFile = tvFile;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtomSheetPickFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtomSheetPickFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated LinearLayout instead of parent.
    // Attaching, if asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.buttom_sheet_pick_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtomSheetPickFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvCamera;
      CardView cvCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvCamera == null) {
        break missingId;
      }

      id = R.id.cvCancel;
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cvFile;
      CardView cvFile = ViewBindings.findChildViewById(rootView, id);
      if (cvFile == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFile;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass. A root that is not a LinearLayout then
      // throws ClassCastException rather than the missing-view exception.
      return new ButtomSheetPickFileBinding((LinearLayout) rootView, cvCamera, cvCancel, cvFile,
          cvImage, tvCamera, tvCancel, tvFile, tvImage);
    }
    // A break jumps here with id at the failing lookup. For example, if all cards are present but
    // tvCamera is absent, tvCamera's resource name is reported, and tvCancel, tvFile and tvImage
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
