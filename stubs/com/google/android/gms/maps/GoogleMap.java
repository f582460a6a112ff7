/*
 * Stand-in for Google Maps (not served by any registry; a renderer): the map of a MapView. It keeps
 * the markers the MapView draws and hands the MapView's taps to the click listener. The plain map
 * neither locates nor moves, so the my-location setting and the camera-move listener are only kept.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<LatLng> markers = new ArrayList<>();
    private OnMapClickListener onMapClickListener;
    private OnCameraMoveListener onCameraMoveListener;
    private boolean myLocationEnabled;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options.getPosition());
        mapView.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    void onTap(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }
}
