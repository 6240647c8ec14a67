/*
 * Binds the item_new_appointment_files layout, a RelativeLayout holding two AppCompatImageViews,
 * deleteFile and fileView. inflate builds the root and hands it to bind, which resolves both views
 * by id and throws when either one is missing.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ItemNewAppointmentFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deleteFile;

  @NonNull
  public final AppCompatImageView fileView;

  private ItemNewAppointmentFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deleteFile, @NonNull AppCompatImageView fileView) {
    this.rootView = rootView;
    this.deleteFile = deleteFile;
    this.fileView = fileView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAppointmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAppointmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back for bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_appointment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAppointmentFilesBinding bind(@NonNull View rootView) {
    int id;
    // deleteFile is looked up first, so if both views are absent the message names deleteFile.
    // Whenever the block is left by a break, id holds the id of the lookup that failed.
    missingId: {
      id = R.id.deleteFile;
      AppCompatImageView deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.fileView;
      AppCompatImageView fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new ItemNewAppointmentFilesBinding((RelativeLayout) rootView, deleteFile, fileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
