/*
 * Holds typed references to the two TextViews of the map_marker_info_window layout, whose root is
 * a LinearLayout. Both inflate overloads funnel into bind, which resolves each child by ID in
 * order and throws NullPointerException naming the first ID it cannot find.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class MapMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBuildingName;

  @NonNull
  public final TextView txtPoiName;

  private MapMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBuildingName, @NonNull TextView txtPoiName) {
    this.rootView = rootView;
    this.txtBuildingName = txtBuildingName;
    this.txtPoiName = txtPoiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater; attachment is applied manually, so root is always
    // the inflated layout. A true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.map_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on break, it identifies the view that was not
    // found; txt_building_name is checked before txt_poi_name.
    missingId: {
      id = R.id.txt_building_name;
      TextView txtBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (txtBuildingName == null) {
        break missingId;
      }

      id = R.id.txt_poi_name;
      TextView txtPoiName = ViewBindings.findChildViewById(rootView, id);
      if (txtPoiName == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout.
      return new MapMarkerInfoWindowBinding((LinearLayout) rootView, txtBuildingName, txtPoiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
