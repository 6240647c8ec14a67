/*
 * Wraps the list_item_search layout, whose root is a RelativeLayout, and exposes its four required
 * child views as final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child by ID and throws as soon as one is absent, so a built instance never holds a null child.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ListItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImgLoc;

  @NonNull
  public final LinearLayout thumbnail;

  @NonNull
  public final TextView txtPoiDesc;

  @NonNull
  public final TextView txtPoiName;

  private ListItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idImgLoc,
      @NonNull LinearLayout thumbnail, @NonNull TextView txtPoiDesc, @NonNull TextView txtPoiName) {
    this.rootView = rootView;
    this.idImgLoc = idImgLoc;
    this.thumbnail = thumbnail;
    this.txtPoiDesc = txtPoiDesc;
    this.txtPoiName = txtPoiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root rather
    // than the parent; attaching happens by hand below. Passing parent still lets the inflater
    // build layout params from that container.
    View root = inflater.inflate(R.layout.list_item_search, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. Lookups run in a fixed order, so if both thumbnail and
    // txt_poi_desc are missing, thumbnail is the one reported.
    missingId: {
      id = R.id.id_img_loc;
      ImageView idImgLoc = ViewBindings.findChildViewById(rootView, id);
      if (idImgLoc == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      LinearLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.txt_poi_desc;
      TextView txtPoiDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPoiDesc == null) {
        break missingId;
      }

      id = R.id.txt_poi_name;
      TextView txtPoiName = ViewBindings.findChildViewById(rootView, id);
      if (txtPoiName == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ListItemSearchBinding((RelativeLayout) rootView, idImgLoc, thumbnail, txtPoiDesc,
          txtPoiName);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
