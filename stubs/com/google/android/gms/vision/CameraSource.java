/*
 * Stand-in for Google Play services Vision (not served by any registry): opens the camera
 * (android.hardware.Camera) with the requested facing, preview size, frame rate and focus, shows
 * its preview on the given surface and hands every preview frame (NV21) to the detector.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private final Detector<?> detector;
    private int facing = CAMERA_FACING_BACK;
    private boolean autoFocus;
    private float fps = 30.0f;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    /** The one Camera field: read by reflection by callers that need the open camera. */
    private Camera camera;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Opens the camera and starts the preview; a started source stays as it is. */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return this;
        }
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
            }
        }
        // Camera.open() is the first back-facing camera, or null without one.
        Camera opened = id >= 0 ? Camera.open(id) : facing == CAMERA_FACING_BACK ? Camera.open() : null;
        if (opened == null) {
            throw new IOException("Could not find requested camera.");
        }
        try {
            Camera.Parameters parameters = opened.getParameters();
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            int[] range = closestFpsRange(parameters.getSupportedPreviewFpsRange());
            if (range != null) {
                parameters.setPreviewFpsRange(range[0], range[1]);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (autoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            opened.setParameters(parameters);
            Camera.Size previewSize = opened.getParameters().getPreviewSize();
            final int width = previewSize.width;
            final int height = previewSize.height;
            opened.setPreviewDisplay(holder);
            opened.setPreviewCallback((data, cam) -> {
                if (data != null) {
                    detector.receiveFrame(data, width, height);
                }
            });
            opened.startPreview();
        } catch (IOException | RuntimeException e) {
            opened.release();
            throw e;
        }
        camera = opened;
        return this;
    }

    /** Stops the preview and closes the camera; the source can be started again. */
    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /** Stops the camera and releases the detector. */
    public void release() {
        stop();
        detector.release();
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight)
                        < Math.abs(best.width - requestedWidth) + Math.abs(best.height - requestedHeight)) {
                    best = size;
                }
            }
        }
        return best;
    }

    /** Ranges are in frames per second times 1000. */
    private int[] closestFpsRange(List<int[]> ranges) {
        int target = (int) (fps * 1000.0f);
        int[] best = null;
        if (ranges != null) {
            for (int[] range : ranges) {
                int diff = Math.abs(target - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                        + Math.abs(target - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
                if (best == null || diff < Math.abs(target - best[0]) + Math.abs(target - best[1])) {
                    best = range;
                }
            }
        }
        return best;
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            source.autoFocus = enabled;
            return this;
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.fps = fps;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
