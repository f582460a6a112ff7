/*
 * Stand-in for Google Maps (not served by any registry; a renderer): told when a MapView's map can
 * be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
