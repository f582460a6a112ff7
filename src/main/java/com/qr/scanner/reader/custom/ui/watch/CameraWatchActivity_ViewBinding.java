/*
 * Binds CameraWatchActivity's views from its layout. The preview surface and the parent group go
 * into the activity's fields, and the img_storage view forwards clicks to onStorageClicked. A
 * required view missing from the layout makes the lookup throw.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class CameraWatchActivity_ViewBinding implements Unbinder {
    public CameraWatchActivity_ViewBinding(final CameraWatchActivity target, View view) {
        target.cameraPreview = Utils.findRequiredViewAsType(view, R.id.camera_preview, "field 'cameraPreview'", SurfaceView.class);
        target.parent = Utils.findRequiredViewAsType(view, R.id.parent, "field 'parent'", ViewGroup.class);
        // The debouncing listener drops taps that arrive before the main thread has handled the
        // first one, so a fast double tap calls onStorageClicked once.
        Utils.findRequiredView(view, R.id.img_storage, "method 'onStorageClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStorageClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
