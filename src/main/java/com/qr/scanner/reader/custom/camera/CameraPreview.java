/*
 * Sizes the camera preview surface and starts the preview in it. Each measure pass picks the
 * smallest supported preview size that is larger than the view in both directions. The view is
 * then made at least as tall as that size's aspect ratio requires at the measured width. When the
 * surface changes, the preview is stopped, given the chosen size and a 90 degree rotation, and
 * started again.
 */
package com.qr.scanner.reader.custom.camera;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A SurfaceView for the camera preview that measures its height from the aspect ratio
 * of the chosen preview size.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private Camera camera;
    private Size previewSize;
    private List<Size> supportedSizes;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
    }

    /**
     * Camera sizes are landscape, so in portrait (width not larger than height) each option's
     * width is compared with the view height and its height with the view width; both comparisons
     * are strict.
     */
    private Size chooseOptimalSize(List<Size> choices, int desiredWidth, int desiredHeight) {
        // Collect the supported resolutions that are larger than the preview Surface
        List<Size> bigEnough = new ArrayList<>();
        for (Size option : choices) {
            if (desiredWidth > desiredHeight) {
                if (option.width > desiredWidth && option.height > desiredHeight) {
                    bigEnough.add(option);
                }
            } else {
                if (option.width > desiredHeight && option.height > desiredWidth) {
                    bigEnough.add(option);
                }
            }
        }

        // Pick the smallest of those, assuming we found any
        if (bigEnough.size() > 0) {
            // For a 1080x1920 view offered 1280x720, 1920x1080 and 2560x1440, only 2560x1440 is
            // larger on both sides, so it is chosen; 1920x1080 fails the strict test.
            return Collections.min(bigEnough, new Comparator<Size>() {
                @Override
                public int compare(Size lhs, Size rhs) {
                    return Long.signum(lhs.width * lhs.height - rhs.width * rhs.height);
                }
            });
        } else {
            // When nothing is large enough, the first listed size is used whatever its size.
            return choices.get(0);
        }
    }

    public SurfaceHolder getmHolder() {
        return holder;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (supportedSizes != null) {
            previewSize = chooseOptimalSize(supportedSizes, width, height);
        }

        if (previewSize != null) {
            float ratio;
            // The ratio is long side over short side, so it is at least 1 in either orientation.
            if (previewSize.height >= previewSize.width) {
                ratio = (float) previewSize.height / (float) previewSize.width;
            } else {
                ratio = (float) previewSize.width / (float) previewSize.height;
            }
            // A 1280x640 preview gives a ratio of 2, so a width of 540 becomes a height of 1080
            // unless the spec height is already larger.
            int newHeight = Math.max((int) (width * ratio), height);
            setMeasuredDimension(width, newHeight);
            return;
        }

        // Without a preview size, the normal SurfaceView measurement applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Log.e("CameraPreview", "surfaceChanged => w=" + w + ", h=" + h);

        if (this.holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // start preview with new settings
        try {
            // The size is the one chosen in the last measure pass; failures here are only logged,
            // leaving the preview stopped.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(parameters);

            camera.setDisplayOrientation(90);

            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.d("CameraPreview", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
