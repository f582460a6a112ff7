/*
 * Scans codes from the live camera or from a picked image, and hands each non-empty decoded text
 * to the result screen. onCreate builds the detector and the camera source. The surface callback
 * starts the preview once camera permission is held, and otherwise requests it with code 3294.
 * Live detections arrive in the detector processor, while image decodes run on a single-thread
 * executor and report through scanListener. Both paths end in handleResult, which stores the text
 * with a timestamp and opens ResultWatchScanActivity. The barcodeDetected flag lets only the first
 * detection through until onResume clears it.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.Result;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.db.QrCodeEntity;
import com.qr.scanner.reader.custom.dialog.RequestDialogCamera;
import com.qr.scanner.reader.custom.dialog.RequestDialogStorage;
import com.qr.scanner.reader.custom.decode.DecodeCallback;
import com.qr.scanner.reader.custom.decode.DecodeTask;
import com.qr.scanner.reader.custom.utils.AppActions;
import com.qr.scanner.reader.custom.utils.Permissions;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraWatchActivity extends AppCompatActivity implements RequestDialogCamera.CameraPermissionListener, RequestDialogStorage.StoragePermissionListener {

    @BindView(R.id.camera_preview)
    protected SurfaceView cameraPreview;
    @BindView(R.id.parent)
    protected ViewGroup parent;

    /**
     * Runs DecodeTask for images picked in onActivityResult. It is created in onCreate and shut
     * down in onDestroy, so tasks are only queued between those two calls.
     */
    private ExecutorService executor;

    /**
     * Built once in setupCamera. It is started from surfaceCreated, from the permission result or
     * from the permission dialog, and stopped when the preview surface is destroyed.
     */
    private CameraSource cameraSource;

    /**
     * Set by the first frame that holds a barcode, so later frames are ignored and only one result
     * screen opens; onResume sets it back to false.
     */
    private boolean barcodeDetected = false;

    /**
     * Only read in setupCamera, so changing it after onCreate has no effect until the camera
     * source is built again.
     */
    private int cameraFacing = CameraSource.CAMERA_FACING_BACK;

    /**
     * Wires the barcode detector to a camera source that feeds the preview SurfaceView. It needs
     * cameraPreview to be bound, so it runs after ButterKnife.bind in onCreate. The camera is not
     * started here but once the surface exists.
     */
    private void setupCamera() {
        Detector<Barcode> barcodeDetector = new BarcodeDetector.Builder(CameraWatchActivity.this).build();
        CameraSource.Builder builder = new CameraSource.Builder(CameraWatchActivity.this, barcodeDetector);
        builder.setAutoFocusEnabled(true);
        builder.setFacing(cameraFacing);
        // The 30 fps rate and the 1024 by 768 preview size are requests to the camera source, not
        // guarantees.
        builder.setRequestedFps(30.0f);
        builder.setRequestedPreviewSize(1024, 768);
        cameraSource = builder.build();
        cameraPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Starting needs both a live surface and the permission; without the permission
                // the start waits for onRequestPermissionsResult with code 3294.
                if (ContextCompat.checkSelfPermission(CameraWatchActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CameraWatchActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            3294);
                    return;
                }

                startCameraSource();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away; surfaceCreated starts it again
                // when a new surface is created.
                cameraSource.stop();
            }
        });
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // The processor is called for every frame, so after one hit, frames are dropped
                // until onResume re-arms the flag.
                if (barcodeDetected) {
                    return;
                }

                SparseArray<Barcode> barcodes = detections.getDetectedItems();

                // An empty array means there is no code in this frame. When several codes are
                // found, only the one at index 0 is used.
                if (barcodes.size() > 0) {
                    barcodeDetected = true;

                    if (App.getSettings().isBeep()) {
                        // A volume of 100 is the top of ToneGenerator's 0 to 100 range. The
                        // generator is released once the 150 ms tone has played.
                        ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                        toneGen.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                        App.getMainHandler().postDelayed(toneGen::release, 200);
                    }

                    // The decoded display value and the current time in milliseconds become the
                    // history entry.
                    handleResult(barcodes.valueAt(0).displayValue, System.currentTimeMillis());
                }
            }

            @Override
            public void release() {

            }
        });
    }

    /**
     * Receives the outcome of a DecodeTask on an image file. A success follows the same path as a
     * camera detection. A failure only shows a long snackbar on parent and ignores the code and
     * the description.
     */
    private DecodeCallback scanListener = new DecodeCallback() {
        @Override
        public void onSuccess(Result result) {
            handleResult(result.getText(), System.currentTimeMillis());
        }

        @Override
        public void onError(int code, String description) {
            Snackbar.make(parent, getString(R.string.error), Snackbar.LENGTH_LONG).show();
        }
    };

    /**
     * Empty text is ignored, so nothing is stored and no screen opens. Otherwise the text is
     * inserted into the history table with the given time, then ResultWatchScanActivity starts
     * with it under the RESULT_SCAN extra, which that screen reads back.
     */
    private void handleResult(String result, long time) {
        if (!result.isEmpty()) {
            App.getInstance().getDatabase().getQrCodeDao().insert(new QrCodeEntity(result, time));

            Intent intent = new Intent(CameraWatchActivity.this, ResultWatchScanActivity.class);
            intent.putExtra("RESULT_SCAN", result);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // The no-title feature has to be requested before setContentView, because the window decor
        // is fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera_watch);
        ButterKnife.bind(this);

        // With a single thread, picked images are decoded one at a time, in the order they were
        // picked.
        executor = Executors.newSingleThreadExecutor();

        setupCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // These codes must match the ones passed to requestPermissions: 3294 for the camera
        // (surfaceCreated and onCameraPermissionConfirm) and 432 for storage
        // (onStoragePermissionConfirm).
        switch (requestCode) {
            case 3294:
                // An empty grantResults array means the request was interrupted. It is treated
                // like a denial and shows the explanation dialog, whose confirm callback asks
                // again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCameraSource();
                } else {
                    RequestDialogCamera.show(this, this);
                }
                break;
            case 432:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Permissions.openImagePicker(CameraWatchActivity.this);
                } else {
                    RequestDialogStorage.show(this, this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the executor from taking new tasks; a decode that is already running is not
        // interrupted.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the one-shot flag, so scanning works again after coming back from the result
        // screen.
        barcodeDetected = false;
    }

    /**
     * Both exceptions are only logged, and no message reaches the user when the start fails.
     */
    private void startCameraSource() {
        try {
            cameraSource.start(cameraPreview.getHolder());
            AppActions.findCamera(cameraSource);
        } catch (SecurityException se) {
            se.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the user confirms the camera explanation dialog. It asks again with code 3294,
     * or starts the camera at once if permission has been granted meanwhile.
     */
    @Override
    public void onCameraPermissionConfirm() {
        if (ContextCompat.checkSelfPermission(CameraWatchActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CameraWatchActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    3294);
        } else {
            startCameraSource();
        }
    }

    @Override
    public void onStoragePermissionConfirm() {
        if (!Permissions.hasStoragePermission(CameraWatchActivity.this)) {
            ActivityCompat.requestPermissions(CameraWatchActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    432);
        } else {
            Permissions.openImagePicker(CameraWatchActivity.this);
        }
    }

    /**
     * The image button: picks an image to decode, or asks for storage permission first (432).
     */
    @OnClick
    protected void onStorageClicked() {
        Permissions.openImagePicker(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks return here, before data is touched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Only request code 104 is handled; a result for any other code is ignored.
            case 104:
                String path = AppActions.getImagePathFromUri(data.getData(), this);

                // A null or empty path ends the pick without any message.
                if (path == null || TextUtils.isEmpty(path)) {
                    return;
                }

                // Decoding runs off the main thread, and DecodeTask reports back through
                // scanListener.
                if (executor != null) {
                    executor.execute(new DecodeTask(path, scanListener));
                }
                break;
        }
    }
}
