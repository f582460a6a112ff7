/*
 * Stand-in for Google Maps (not served by any registry; a renderer): a plain map. The whole world
 * lies linearly over the view (x: longitude -180..180, y: latitude 90..-90); a tap becomes that
 * LatLng for the map's click listener, and each marker is drawn as a dot. Its control layer holds two
 * empty views, id 1 and id 2 (the my-location control's place, in RelativeLayout params).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(170, 211, 223));
        markerPaint.setColor(Color.RED);
        RelativeLayout controls = new RelativeLayout(context);
        View control = new View(context);
        control.setId(1);
        controls.addView(control, new RelativeLayout.LayoutParams(0, 0));
        View myLocationControl = new View(context);
        myLocationControl.setId(2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        controls.addView(myLocationControl, params);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /** Hands the map over on the main thread, as soon as it gets there. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            map.onTap(new LatLng(90.0 - 180.0 * event.getY() / getHeight(), 360.0 * event.getX() / getWidth() - 180.0));
            performClick();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (LatLng marker : map.markers) {
            canvas.drawCircle((float) ((marker.longitude + 180.0) / 360.0 * getWidth()),
                    (float) ((90.0 - marker.latitude) / 180.0 * getHeight()), radius, markerPaint);
        }
    }
}
