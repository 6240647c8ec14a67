/*
 * Supplies the content of Google Maps marker info windows from a layout showing the marker's title
 * and snippet. getInfoWindow returns null, so the map keeps its default window frame and asks
 * getInfoContents for the inner view, which is inflated anew on every call.
 */
package com.welnozo.hosplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.welnozo.hosplatform.R;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public MarkerInfoWindowAdapter(Context context) {
        // Keeps the application context, so the adapter holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.map_marker_info_window, null);

        marker.getPosition();

        TextView txtPoiName = (TextView) view.findViewById(R.id.txt_poi_name);
        txtPoiName.setText(marker.getTitle());

        TextView txtBuildingName = (TextView) view.findViewById(R.id.txt_building_name);
        txtBuildingName.setText(marker.getSnippet());

        return view;
    }
}
