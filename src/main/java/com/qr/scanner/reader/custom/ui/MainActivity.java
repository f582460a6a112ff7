/*
 * Main scanning screen. A live camera preview feeds a barcode detector, and the first value found
 * is either saved to history and shown on the result screen, or broadcast as a Bluetooth address
 * before the activity closes. Gallery images take a second path: they are decoded on a
 * single-thread executor and reach the same handleScanResult through scanCallback. onCreate
 * prepares the window, billing history, the rate prompt and ads. onResume either opens the trial
 * promo or builds the scanner once, then picks a banner source. The scanned flag, reset on each
 * resume, limits live scanning to one handled result per visit.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.callback.AdCallback;
import app.ads.loader.AdmobBannerLoader;
import app.ads.loader.AppodealBannerLoader;
import app.ads.loader.AppodealInterstitialLoader;

import com.android.billingclient.api.Purchase;
import com.appodeal.ads.BannerView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.Result;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.BannerAds;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.analytics.Analytics;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.billing.PurchaseHistoryLoader;
import com.qr.scanner.reader.custom.camera.CameraPreview;
import com.qr.scanner.reader.custom.db.QrCodeEntity;
import com.qr.scanner.reader.custom.decode.DecodeCallback;
import com.qr.scanner.reader.custom.decode.DecodeTask;
import com.qr.scanner.reader.custom.dialog.RateDialog;
import com.qr.scanner.reader.custom.dialog.RequestDialogCamera;
import com.qr.scanner.reader.custom.dialog.RequestDialogStorage;
import com.qr.scanner.reader.custom.utils.AppActions;
import com.qr.scanner.reader.custom.utils.Permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.billing.sdk.client.ActivityBillingClient;
import lib.billing.sdk.client.AppBillingClient;
import lib.billing.sdk.client.BillingCallbacks;
import lib.billing.sdk.inapp.InAppSDK;
import lib.billing.sdk.subscriptions.SubscriptionsSDK;

public class MainActivity extends DebounceActivity implements RequestDialogCamera.CameraPermissionListener, RequestDialogStorage
        .StoragePermissionListener, PurchaseHistoryLoader.PurchaseHistoryListener {
    /**
     * Runtime permission request codes that onRequestPermissionsResult dispatches on.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3294;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 432;
    /**
     * onActivityResult decodes a picked image only when the result carries this request code.
     */
    private static final int REQUEST_CHOOSE_QRCODE_FROM_GALLERY = 104;
    @BindView(R.id.appodealBannerView)
    protected BannerView appodealBannerView;
    @BindView(R.id.camera_preview)
    protected CameraPreview cameraPreview;
    /**
     * Null until startScanner first runs. onResume relies on that to build the scanner only once.
     */
    private CameraSource cameraSource;
    /**
     * The Camera taken from cameraSource after it starts, used for flash and tap-to-focus.
     * focusOnTouch does nothing while it is null.
     */
    private Camera camera;
    /**
     * Read by startScanner and toggled by onFlipCamera. It starts on the back camera.
     */
    private int cameraFacing = CameraSource.CAMERA_FACING_BACK;
    /**
     * Receives results of gallery decoding from DecodeTask. A success goes through
     * handleScanResult like a live scan, and an error only shows a snackbar on the parent view.
     */
    private DecodeCallback scanCallback = new DecodeCallback() {
        @Override
        public void onSuccess(Result result) {
            handleScanResult(result.getText(), System.currentTimeMillis());
        }

        @Override
        public void onError(int code, String message) {
            Snackbar.make(parent, getString(R.string.error), Snackbar.LENGTH_LONG).show();
        }
    };
    @BindView(R.id.flBanner)
    protected FrameLayout flBanner;
    @BindView(R.id.img_off_ads)
    protected ImageView imgOffAds;
    @BindView(R.id.img_flash)
    protected ImageView imgFlash;
    @BindView(R.id.ivFlip)
    protected ImageView ivFlip;
    @BindView(R.id.llFlipCamera)
    protected ViewGroup llFlipCamera;
    @BindView(R.id.llRemoveAds)
    protected LinearLayout llRemoveAds;
    @BindView(R.id.parent)
    protected ViewGroup parent;
    /**
     * One worker created in onCreate and shut down in onDestroy, so gallery decodes run one at a
     * time off the main thread.
     */
    private ExecutorService executor;
    private boolean flashOn = false;

    private PurchaseHistoryLoader purchaseHistoryLoader;
    /**
     * Set by the detector on its first hit and cleared in onResume, so later frames are ignored
     * until the screen is shown again.
     */
    private boolean scanned = false;

    /**
     * Returns the top or left edge of a focus area centred on unclamped, pushed back inside
     * -1000..1000. With size 300 (radius 150): 400 gives 250, 900 gives 700, and -900 gives -1000.
     */
    private int clampFocusCenter(int unclamped, int focusAreaSize) {
        int radius = focusAreaSize / 2;
        int absUnclamped = Math.abs(unclamped);
        if (absUnclamped + radius <= 1000) {
            return unclamped - radius;
        }
        // keep the whole focus area inside the -1000..1000 camera coordinate range
        return unclamped > 0 ? 1000 - focusAreaSize : -1000;
    }

    /**
     * Maps a touch point on the preview to the camera's -1000..1000 focus coordinates and builds a
     * 300-unit square there. Example: on a 1000-pixel-wide preview, x 750 maps to 500, which
     * clamps to an edge at 350, giving a span of 350..650.
     */
    private Rect calculateFocusRect(float x, float y) {
        int focusAreaSize = 300;
        int centerX = clampFocusCenter(Float.valueOf((x / this.cameraPreview.getWidth()) * 2000.0f - 1000.0f).intValue(), focusAreaSize);
        int centerY = clampFocusCenter(Float.valueOf((y / this.cameraPreview.getHeight()) * 2000.0f - 1000.0f).intValue(), focusAreaSize);
        return new Rect(centerX, centerY, centerX + focusAreaSize, centerY + focusAreaSize);
    }

    /**
     * Returns early when allowClick is false. For non-premium users, a random 0 (one chance in
     * three) shows the pro banner in flBanner. A 1 or 2 hands flBanner to BannerAds.loadBanner
     * with loadAdBanner passed in.
     */
    private void showBanner() {
        if (!allowClick()) {
            return;
        }

        if (!PurchaseHelper.isPremium()) {
            int random = new Random().nextInt(3);
            if (random == 0) {
                flBanner.setVisibility(View.VISIBLE);
                appodealBannerView.setVisibility(View.GONE);
                BannerAds.showProBanner(flBanner);
            } else {
                BannerAds.loadBanner(flBanner, this::loadAdBanner);
            }
        }
    }

    /**
     * Builds a fresh detector on each call, from the first onResume without the trial promo and from
     * onFlipCamera. cameraFacing is read here, so a flip needs a rebuild.
     */
    private void startScanner() {
        // A default BarcodeDetector, so no barcode format is excluded.
        Detector<Barcode> detector = new BarcodeDetector.Builder(this).build();
        CameraSource.Builder builder = new CameraSource.Builder(this, detector);
        builder.setAutoFocusEnabled(true);
        builder.setFacing(this.cameraFacing);
        builder.setRequestedFps(30.0f);
        // These are requests. The actual preview size and frame rate are the closest the camera
        // supports.
        builder.setRequestedPreviewSize(1024, 768);
        this.cameraSource = builder.build();
        // The camera opens only once the preview surface exists. Camera permission is checked
        // then, and a missing grant is routed through onRequestPermissionsResult to openCamera.
        this.cameraPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{"android.permission.CAMERA"}, MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    openCamera();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int widht, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Stops the source when the surface goes away, so a later surfaceCreated can start
                // it again.
                MainActivity.this.cameraSource.stop();
            }
        });
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Detections keep arriving for every frame, and the flag turns all but the first
                // hit into no-ops.
                if (!scanned) {
                    SparseArray<Barcode> barcodes = detections.getDetectedItems();
                    if (barcodes.size() > 0) {
                        scanned = true;
                        if (App.getSettings().isBeep()) {
                            // Music stream at volume 100, with a 150 ms
                            // tone, released once it has played.
                            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                            toneGen.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                            // The release is posted 200 ms later, 50 ms past the 150 ms tone.
                            App.getMainHandler().postDelayed(toneGen::release, 200);
                        }
                        // When one frame holds several barcodes, only the first item's raw value
                        // is used.
                        handleScanResult(barcodes.valueAt(0).rawValue, System.currentTimeMillis());
                    }
                }
            }
        });
        // Touches on the preview set the focus area through focusOnTouch.
        cameraPreview.setOnTouchListener((view, event) -> focusOnTouch(view, event));
    }

    /**
     * This activity takes in the purchase lists through onInAppPurchases and
     * onSubscriptionPurchases below.
     */
    private void queryPurchases() {
        this.purchaseHistoryLoader.queryInApp();
        this.purchaseHistoryLoader.querySubscriptions();
    }

    /**
     * Any camera error counts as no front camera,
     * which hides the flip control.
     */
    private boolean hasFrontCamera() {
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cameraCount = Camera.getNumberOfCameras();
            int i = 0;
            // Walks camera indices in order and returns on the first front-facing one. A device
            // reporting zero cameras yields false.
            while (i < cameraCount) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    i++;
                } else {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both banner containers are hidden first. The chain then tries an AdMob banner in flBanner,
     * falls back to an Appodeal banner, and ends with the pro banner, showing only the container
     * that succeeded.
     */
    private void loadAdBanner() {
        appodealBannerView.setVisibility(View.GONE);
        flBanner.setVisibility(View.GONE);
        AdmobBannerLoader.loadAdmobBanner(flBanner, "ca-app-pub-0000000000000000/0000000000", null, new AdCallback() {
            @Override
            public void onError() {
                AppodealBannerLoader.showAppodealBanner(MainActivity.this, appodealBannerView, false, App.getSettings().isPersonalizeAd(), new AdCallback() {
                    @Override
                    public void onError() {
                        BannerAds.showProBanner(flBanner);
                        flBanner.setVisibility(View.VISIBLE);
                        appodealBannerView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onSuccess() {
                        flBanner.setVisibility(View.GONE);
                        appodealBannerView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onSuccess() {
                flBanner.setVisibility(View.VISIBLE);
                appodealBannerView.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Always returns true, consuming the touch. When the device reports no metering areas, it only
     * triggers autofocus without a focus area. Any exception while setting parameters is ignored.
     */
    private boolean focusOnTouch(View v, MotionEvent event) {
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getMaxNumMeteringAreas() > 0) {
                    Rect rect = calculateFocusRect(event.getX(), event.getY());
                    parameters.setFocusMode("auto");
                    List<Camera.Area> meteringAreas = new ArrayList<>();
                    // The weight lies in Camera.Area's 1 to 1000 range. With a single area, its
                    // value has no relative effect.
                    meteringAreas.add(new Camera.Area(rect, 800));
                    parameters.setFocusAreas(meteringAreas);

                    camera.setParameters(parameters);
                    camera.autoFocus(null);
                } else {
                    camera.autoFocus(null);
                }
            }
        } catch (Exception ex) {

        }
        return true;
    }

    /**
     * Empty data is dropped. A 17-character value with a colon and no "tel", such as
     * 00:11:22:33:44:55, is broadcast. A 17-character tel: link still takes the normal path.
     */
    private void handleScanResult(String data, long currentTime) {
        if (!data.isEmpty()) {
            // a 17-character value with colons is treated as a Bluetooth address and broadcast
            if (data.length() != 17 || !data.contains(":") || data.contains("tel")) {
                // Every normal result is stored with its timestamp before the result screen opens.
                App.getInstance().getDatabase().getQrCodeDao().insert(new QrCodeEntity(data, currentTime));
                Intent intent = new Intent(this, ResultScanActivity.class);
                intent.putExtra("RESULT_SCAN", data);
                startActivity(intent);
                if (!PurchaseHelper.isPremium()) {
                    // Non-premium users see an interstitial about half the time.
                    if (Math.random() > 0.5) {
                        AppodealInterstitialLoader.showInterstitial(MainActivity.this, false, App.getSettings().isPersonalizeAd(), null);
                    }
                }
            } else {
                Intent intent = new Intent();
                intent.setAction("ON_SCAN_BLUETOOTH");
                intent.putExtra("bl_address", data);
                // bl_app is added only when App.appTag is non-null and non-empty.
                if (!(App.appTag == null || App.appTag.isEmpty())) {
                    intent.putExtra("bl_app", App.appTag);
                }
                // Receivers in apps not yet started also get the broadcast.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(intent);
                // The screen closes after the broadcast instead of showing a result.
                finish();
            }
        }
    }

    /**
     * Starts cameraSource on the preview surface, then fetches its Camera for flash and focus. A
     * failure is only logged, and camera keeps its previous value.
     */
    private void openCamera() {
        try {
            this.cameraSource.start(this.cameraPreview.getHolder());
            this.camera = AppActions.findCamera(this.cameraSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInAppPurchases(List<Purchase> list) {
        // The one-time purchase flag is recomputed from each list, so a product absent from the
        // list clears it.
        App.getSettings().setForeverBuy(PurchaseHelper.isPurchased("forewer_pro", list));
        if (PurchaseHelper.isPremium()) {
            llRemoveAds.setVisibility(View.GONE);
            flBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubscriptionPurchases(List<Purchase> list) {
        // All seven subscription flags are overwritten from the same list, so a lapsed plan turns
        // its flag off.
        App.getSettings().setSuperBuy(PurchaseHelper.isPurchased("subscribe_week", list));
        App.getSettings().setStartBuy(PurchaseHelper.isPurchased("subscribe_month", list));
        App.getSettings().setBasicBuy(PurchaseHelper.isPurchased("subscribe_year", list));
        App.getSettings().setOfferPurchaseBuy(PurchaseHelper.isPurchased("subscribe_offer", list));
        App.getSettings().setSuperTrialBuy(PurchaseHelper.isPurchased("subscribe_year_trial", list));
        App.getSettings().setMonthlyTrialBuy(PurchaseHelper.isPurchased("subscribe_month_trial", list));
        App.getSettings().setNoFreeTrialBuy(PurchaseHelper.isPurchased("subscribe_year_trial_nofree", list));
        // Ad containers are hidden as soon as any flag makes the user premium.
        if (PurchaseHelper.isPremium()) {
            llRemoveAds.setVisibility(View.GONE);
            flBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCameraPermissionConfirm() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            openCamera();
        }
    }

    /**
     * flashOn tracks the state and drives both the icon and the toggle. Devices without a flash
     * feature only get a toast, and flashOn stays unchanged.
     */
    @OnClick
    protected void flash() {
        if (getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            if (this.flashOn) {
                imgFlash.setImageDrawable(getResources().getDrawable(R.drawable.ic_flashlight));
                AppActions.turnFlashOff(camera);
                this.flashOn = false;
                return;
            }
            imgFlash.setImageDrawable(getResources().getDrawable(R.drawable.ic_flashlight1));
            AppActions.turnFlashOn(camera);
            this.flashOn = true;
            return;
        }
        Toast.makeText(this, "Flashlight not implemented", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStoragePermissionConfirm() {
        if (!Permissions.hasStoragePermission(this)) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, MY_PERMISSIONS_REQUEST_STORAGE);
        } else {
            Permissions.openImagePicker(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results return before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CHOOSE_QRCODE_FROM_GALLERY:

                final String filePath = AppActions.getImagePathFromUri(data.getData(), this);
                // An image whose file path cannot be resolved is ignored without feedback.
                if (filePath == null || TextUtils.isEmpty(filePath)) {

                    return;
                }

                // The decode runs on the executor, and its outcome arrives through scanCallback.
                if (executor != null) {
                    executor.execute(new DecodeTask(filePath, scanCallback));
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Premium users never see the remove-ads control.
        if (PurchaseHelper.isPremium()) {
            llRemoveAds.setVisibility(View.GONE);
        }

        // The flip control is hidden when no front camera is found.
        if (!hasFrontCamera()) {
            llFlipCamera.setVisibility(View.GONE);
        }

        executor = Executors.newSingleThreadExecutor();

        // The in-app client uses the application context, while the subscriptions client is tied
        // to this activity.
        this.purchaseHistoryLoader = new PurchaseHistoryLoader(this,
                new InAppSDK(new AppBillingClient(getApplicationContext(), new BillingCallbacks<>())),
                new SubscriptionsSDK(getApplicationContext(), new ActivityBillingClient(this, new BillingCallbacks<>())));
        // Started before the first query and stopped in onDestroy.
        this.purchaseHistoryLoader.start();
        queryPurchases();
        // The rate dialog appears only on the third launch, and isRateUs keeps it from
        // repeating.
        if (App.getSettings().getLaunchCount() == 3 && !App.getSettings().isRateUs() && App.getSettings().isInstallOlderThanDay()) {
            RateDialog.show(this);
            // The flag is saved right away, so the dialog is not shown again even if the app is
            // killed.
            App.getSettings().setRateUs(true);
            App.getSettings().saveSettings();
            Analytics.logEvent("rate_us_show", "user_type", "3");
        }

        // Ads are initialized and an interstitial preloaded so later showInterstitial calls have
        // one ready.
        MobileAds.initialize(this);
        AppodealInterstitialLoader.preloadInterstitial(this, false, App.getSettings().isPersonalizeAd());
    }

    @Override
    protected void onDestroy() {
        // The loader and the executor are both shut down with the activity.
        this.purchaseHistoryLoader.stop();
        executor.shutdown();
        super.onDestroy();
    }

    @OnClick
    public void onFlipCamera() {
        // The old detector is torn down before cameraFacing toggles between back and front. Then a new
        // detector is built and the camera reopened.
        this.cameraSource.stop();
        this.cameraSource.release();
        // Front becomes back and any other value becomes front, so repeated flips alternate.
        this.cameraFacing = this.cameraFacing == CameraSource.CAMERA_FACING_FRONT ? CameraSource.CAMERA_FACING_BACK : CameraSource.CAMERA_FACING_FRONT;
        // The rebuilt source uses the new facing, and openCamera starts it on the existing preview
        // surface.
        startScanner();
        openCamera();

    }

    @OnClick
    public void onGenerateClicked() {
        startActivity(new Intent(this, GenerateActivityNew.class));
    }

    @OnClick
    public void onHistoryClicked() {
        startActivity(new Intent(this, HistoryActivity.class));
    }

    @OnClick
    public void onOffAdsClicked() {
        PurchaseHelper.openPromo(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial reopens the matching explanation dialog, which calls back
        // onStoragePermissionConfirm or onCameraPermissionConfirm to retry.
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Permissions.openImagePicker(this);
            } else {
                RequestDialogStorage.show(this, this);
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                RequestDialogCamera.show(this, this);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms live scanning each time the screen returns from a result.
        this.scanned = false;
        if (PurchaseHelper.isPremium()) {
            llRemoveAds.setVisibility(View.GONE);
            flBanner.setVisibility(View.GONE);
            appodealBannerView.setVisibility(View.GONE);
        }

        // While the trial promo has not been shown to a non-premium user, it opens instead and the
        // scanner waits for a later resume. Once cameraSource exists, it is not rebuilt here.
        if (!App.getSettings().isTrialShow() && !PurchaseHelper.isPremium()) {
            PurchaseHelper.openTrialPromo(this);
        } else if (this.cameraSource == null) {
            startScanner();
        }
        // A banner source is chosen again on every resume.
        showBanner();
    }

    @OnClick
    public void onSettingsClicked() {
        startActivity(new Intent(this, SettingsActivityNew.class));
    }

    @OnClick
    public void onStorageClicked() {
        // Opens the picker without the storage permission check used by
        // onStoragePermissionConfirm.
        Permissions.openImagePicker(this);
    }

    @OnClick
    public void onTipsClicked() {
        startActivity(new Intent(this, TipsActivity.class));
        // Non-premium users see an interstitial about 30 percent of the time.
        if (!PurchaseHelper.isPremium() && Math.random() > 0.7) {
            AppodealInterstitialLoader.showInterstitial(MainActivity.this, false, App.getSettings().isPersonalizeAd(), null);
        }
    }


    @Override
    public void onError(Throwable th) {
    }
}
