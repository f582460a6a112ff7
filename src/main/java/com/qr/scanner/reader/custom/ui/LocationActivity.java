/*
 * Lets the user choose a point by typing coordinates or tapping a map, builds a geo text from the
 * fields, and opens the QR generator with it. onCreate binds views and starts the map view, and
 * calls initMap only once location permission is held. A map tap writes its coordinates back into
 * the latitude and longitude fields, which buildLocationQr reads when Generate is pressed. The
 * activity's own resume, pause, low-memory and destroy callbacks are forwarded to the map view.
 */
package com.qr.scanner.reader.custom.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.ContentFormats;

public class LocationActivity extends GradientActivity {
    @BindView(R.id.etLatitude)
    protected EditText etLatitude;
    @BindView(R.id.etLocation)
    protected EditText etLocation;
    @BindView(R.id.etLongitude)
    protected EditText etLongitude;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    /**
     * Assigned only inside onMapReady, so it stays null until the map has finished loading.
     */
    private GoogleMap googleMap;
    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;
    /**
     * Set to true by the camera-move listener as soon as the map is panned or zoomed.
     */
    private boolean mapMoved;
    private MapView mapView;
    /**
     * One buffer reused across builds. Each build truncates it back to the prefix before
     * appending, so repeated presses never accumulate old coordinates.
     */
    private StringBuffer qrContent = new StringBuffer(ContentFormats.Geo.GEO_PREFIX);

    /**
     * Empty coordinate fields default to "0" and an empty place name to "Location", so the text
     * always ends as lat,lon?q=name. For example, latitude 51.5, an empty longitude and place
     * "Park" give the prefix followed by 51.5,0?q=Park.
     */
    private void buildLocationQr() {
        String latitude = etLatitude.getText().toString();
        if (latitude.isEmpty()) {
            latitude = "0";
        }
        String longitude = etLongitude.getText().toString();
        if (longitude.isEmpty()) {
            longitude = "0";
        }
        String location = etLocation.getText().toString();
        // keep only the 4-character prefix
        this.qrContent.delete(4, this.qrContent.length());
        if (!latitude.isEmpty()) {
            qrContent.append(latitude + ",");
        } else {
            qrContent.append(",");
        }
        if (!longitude.isEmpty()) {
            qrContent.append(longitude + "?q=");
        } else {
            qrContent.append("?q=");
        }
        if (!location.isEmpty()) {
            qrContent.append(location);
        } else {
            qrContent.append("Location");
        }
        // The finished text reaches the generator screen under the CODE_TO_QR extra.
        Intent intent = new Intent(this, GereratorQRActivity.class);
        intent.putExtra("CODE_TO_QR", qrContent.toString());
        startActivity(intent);
    }

    /**
     * Reached from onCreate, or after a permission grant. It repositions a built-in map control,
     * then asks for the map asynchronously and installs the tap and camera listeners once the map
     * is ready.
     */
    private void initMap() {
        try {
            // A failed initialization is only logged, and setup carries on.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // moves the map's built-in control (view id 2) from the top to the bottom edge
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((View) this.mapView.findViewById(Integer.parseInt("1"))
                .getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
        // The margins are raw pixels, not dp.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 180, 180, 0);
        if (this.mapView != null) {
            this.mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    LocationActivity.this.googleMap = googleMap;
                    // setMyLocationEnabled needs location permission. Both paths into initMap
                    // first check that fine location is granted.
                    LocationActivity.this.googleMap.setMyLocationEnabled(true);
                    LocationActivity.this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(latLng);
                            // Clearing before adding keeps at most one marker on the map, the last
                            // tapped point.
                            LocationActivity.this.googleMap.clear();
                            LocationActivity.this.googleMap.addMarker(markerOptions);
                            // The coordinates are written as Java double strings, for example
                            // 48.8584 and 2.2945, and buildLocationQr copies them into the text
                            // unchanged.
                            LocationActivity.this.etLatitude.setText(String.valueOf(latLng.latitude));
                            LocationActivity.this.etLongitude.setText(String.valueOf(latLng.longitude));
                        }
                    });
                    LocationActivity.this.googleMap.getUiSettings().setZoomControlsEnabled(true);
                    LocationActivity.this.googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                        @Override
                        public void onCameraMove() {
                            LocationActivity.this.mapMoved = true;
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        mapView = findViewById(R.id.mapView);
        // MapView needs its lifecycle forwarded by hand. It is given the saved state here and
        // resumed immediately, before any permission check.
        this.mapView.onCreate(bundle);
        this.mapView.onResume();
        // The map is set up only when both location
        // permissions are held. Otherwise request code 1231 routes the answer to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initMap();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1231);
        }
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick
    public void onFinishClicked() {
        finish();
    }

    @OnClick
    public void onGenerateClicked() {
        buildLocationQr();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, which is fine location given the request order in
        // onCreate. If it is denied, the map stays without marker or location listeners, and
        // exceptions from initMap are dropped here.
        if (requestCode == 1231 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                initMap();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Theme colours are reapplied on every resume, so a theme change made in settings shows on
        // return. The back icon takes the first entry of the white palette for the current text
        // theme.
        applyAppBackground(llBack);
        ivBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme())
                .get(0)));
        this.mapView.onResume();
    }
}
