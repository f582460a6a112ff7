/*
 * Stand-in for Google Maps (not served by any registry; a renderer): the map's control settings.
 * The plain map has a fixed scale, so it shows no zoom controls; the setting is only kept.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
