/*
 * Exercises the scanner screen under Robolectric: live camera frames, gallery picks, flash, camera
 * flip, tap-to-focus and the permission explanation flow. start() registers fake camera infos,
 * grants the given permissions, runs the activity through a second resume, clears launches made so
 * far and then fires surfaceCreated by hand so the camera opens on the fake surface. Frames are
 * made by encoding a QR at the camera's preview size, converting it with QrDecoder.bitmapToYuv and
 * feeding it to the preview callback, while gallery picks are answered by the MediaProvider stub.
 * Results are read from the started-activity queue, the tone generator shadow, broadcasts and the
 * history table.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.db.QrCodeEntity;
import com.qr.scanner.reader.custom.decode.QrDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so a test can pause and resume the same activity, which lets it accept another scan.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // App.appTag is static and one test sets it to "watch"; resetting it keeps that value from
        // reaching later tests.
        App.appTag = null;
        // ButterKnife's click debounce is re-enabled by a post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the scanner as a user's second visit does (the first resume opens the trial promo). */
    private MainActivity start(boolean frontCamera, String... permissions) {
        // Camera id 0 gets facing 0 (CAMERA_FACING_BACK) and, when frontCamera is true, id 1 gets
        // facing 1 (CAMERA_FACING_FRONT).
        for (int id = 0; id < (frontCamera ? 2 : 1); id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        // With no permission arguments nothing is granted, which the permission tests use to start
        // without camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The extra pause and resume gets past the first-resume promo; clearNextStartedActivities
        // then drops that launch so tests see only their own.
        controller = Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        MainActivity activity = controller.get();
        shadowOf(activity).clearNextStartedActivities();
        // The fake surface never announces itself, so each registered callback is given
        // surfaceCreated with the preview's holder, which is what lets the activity open its
        // camera.
        for (SurfaceHolder.Callback callback : shadowOf(activity.cameraPreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.cameraPreview.getHolder());
        }
        return activity;
    }

    /**
     * Reads the activity's private camera field fresh on each call, because a flip replaces the
     * camera object.
     */
    private static Camera camera(MainActivity activity) {
        return ReflectionHelpers.getField(activity, "camera");
    }

    private static void showFrame(MainActivity activity, String text) {
        Camera camera = camera(activity);
        // Using the current preview size makes the YUV buffer match the frame dimensions the
        // camera reports.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap bitmap = qr(text, size.width, size.height);
        // The frame is delivered as if the camera produced it; the assertions right after it need
        // no looper idle.
        shadowOf(camera).invokePreviewCallback(QrDecoder.bitmapToYuv(size.width, size.height, bitmap));
    }

    private static Bitmap qr(String text, int width, int height) {
        try {
            return new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, width, height);
        } catch (Exception e) {
            // Encoding failure becomes an unchecked AssertionError so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private static List<QrCodeEntity> history() {
        return App.getInstance().getDatabase().getQrCodeDao().getAllDescending();
    }

    private static void assertResultScreen(Activity activity, String text) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultScanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(text, intent.getStringExtra("RESULT_SCAN"));
    }

    @Test
    public void liveFrameWithQrBeepsStoresAndOpensResultOncePerResume() {
        MainActivity activity = start(false, Manifest.permission.CAMERA);
        showFrame(activity, "https://example.org/x");
        // One tone for the first scan.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals("https://example.org/x", history().get(0).getName());
        // The stored time must be set to a positive value.
        assertTrue(history().get(0).getTime() > 0);
        assertResultScreen(activity, "https://example.org/x");

        // A second frame before any pause and resume is ignored: no launch and still one history
        // row.
        showFrame(activity, "https://example.org/y");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, history().size());

        // With beep off and scanning re-armed by pause and resume, the next frame still opens the
        // result screen but plays no tone, so the total stays one.
        App.getSettings().setBeep(false);
        controller.pause().resume();
        // Resuming must not register another surface callback, and the view's holder must still be
        // the one getmHolder returns.
        assertEquals(1, shadowOf(activity.cameraPreview).getFakeSurfaceHolder().getCallbacks().size());
        assertEquals(activity.cameraPreview.getHolder(), activity.cameraPreview.getmHolder());
        showFrame(activity, "https://example.org/y");
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertResultScreen(activity, "https://example.org/y");
    }

    @Test
    public void bluetoothAddressIsBroadcastOnlyWhenSeventeenCharsWithColonAndNoTel() {
        MainActivity activity = start(false, Manifest.permission.CAMERA);
        // Three near misses: a tel: text of 17 characters with colons, 17 characters without a
        // colon, and 16 characters with colons. Each opens the result screen as a normal scan, and
        // pause and resume re-arms the scanner between them.
        for (String text : new String[]{"tel:+123456789012", "AABBCCDDEEFF00112", "AA:BB:CC:DD:EE:F"}) {
            showFrame(activity, text);
            assertResultScreen(activity, text);
            controller.pause().resume();
        }
        App.appTag = "watch";
        // 17 characters with colons and no tel, so it is sent as an ON_SCAN_BLUETOOTH broadcast
        // carrying the address and the appTag, and the activity finishes instead of opening a
        // result.
        showFrame(activity, "AA:BB:CC:DD:EE:FF");
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is taken because earlier ones may also be recorded.
        Intent broadcast = broadcasts.get(broadcasts.size() - 1);
        assertEquals("ON_SCAN_BLUETOOTH", broadcast.getAction());
        assertEquals("AA:BB:CC:DD:EE:FF", broadcast.getStringExtra("bl_address"));
        assertEquals("watch", broadcast.getStringExtra("bl_app"));
        assertEquals(3, history().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** Answers both queries of AppActions.getImagePathFromUri: the document id, then its file path. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so pick() can set the file path before the provider is created; every query
         * answers with this one path.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort order are ignored, and every query gets the same single
         * row with both columns.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"document_id", "_data"});
            cursor.addRow(new Object[]{"image:42", path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void pick(MainActivity activity, Bitmap image) throws Exception {
        // Writes either a real PNG or plain bytes no image decoder can read, at the path the
        // provider returns as _data.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image == null) {
                out.write("not an image".getBytes());
            } else {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MediaProvider.path = file.getPath();
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        activity.findViewById(R.id.img_storage).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery picker is expected with request code 104;
        // deniedPermissionsExplainAndAskAgain expects the same code once permission is granted.
        assertEquals(104, forResult.requestCode);
        Intent picker = forResult.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Clearing the queue leaves only launches caused by the result delivered below.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/42")));
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about ten seconds, idling the main looper each
     * round because the pick's outcome appears asynchronously; returns null on timeout.
     */
    private static <T> T await(java.util.concurrent.Callable<T> probe) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void galleryImageWithQrOpensResultAndOneWithoutShowsErrorSnackbar() throws Exception {
        MainActivity activity = start(false, Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(activity, qr("https://example.org/g", 300, 300));
        Intent intent = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ResultScanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/g", intent.getStringExtra("RESULT_SCAN"));
        assertEquals("https://example.org/g", history().get(0).getName());

        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // An all-white image holds no code, so decoding fails and the error snackbar appears.
        blank.eraseColor(0xffffffff);
        pick(activity, blank);
        TextView snackbar = await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals(activity.getString(R.string.error), snackbar.getText().toString());

        activity.findViewById(R.id.img_storage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).clearNextStartedActivities();
        // A cancelled pick carries no data: nothing is launched and history still holds only the
        // first scan.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, history().size());
    }

    @Test
    public void unreadableGalleryFileShowsErrorSnackbar() throws Exception {
        // Makes BitmapFactory return null for bytes that are not an image instead of a placeholder
        // bitmap, so the text file written by pick(activity, null) really fails to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MainActivity activity = start(false, Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(activity, null);
        TextView snackbar = await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals(activity.getString(R.string.error), snackbar.getText().toString());
    }

    @Test
    public void flashTogglesTorchAndIconOrToastsWithoutFlash() {
        MainActivity activity = start(false, Manifest.permission.CAMERA);
        activity.imgFlash.performClick();
        // No flash feature is declared yet, so the click only shows a toast.
        assertEquals("Flashlight not implemented", ShadowToast.getTextOfLatestToast());

        // With the flash feature declared, the first click switches to torch with the
        // ic_flashlight1 icon and the second back to off with ic_flashlight; the idle between
        // clicks lets the posted re-enable from tearDown's note run so the second click is not
        // swallowed.
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        shadowOf(Looper.getMainLooper()).idle();
        activity.imgFlash.performClick();
        assertEquals(R.drawable.ic_flashlight1, shadowOf(activity.imgFlash.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(activity).getParameters().getFlashMode());
        shadowOf(Looper.getMainLooper()).idle();
        activity.imgFlash.performClick();
        assertEquals(R.drawable.ic_flashlight, shadowOf(activity.imgFlash.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(activity).getParameters().getFlashMode());
    }

    @Test
    public void flipShownWithFrontCameraAndTogglesFacing() {
        MainActivity activity = start(true, Manifest.permission.CAMERA);
        // A front-facing camera is registered, so the flip control is shown.
        assertEquals(View.VISIBLE, activity.llFlipCamera.getVisibility());
        Camera back = camera(activity);
        // Each flip releases the open camera and opens the other id, 0 to 1 and then back to 0;
        // the idle between clicks lets the second one through.
        activity.ivFlip.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(back).isReleased());
        shadowOf(Looper.getMainLooper()).idle();
        activity.ivFlip.performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // A frame after flipping back still decodes, so the preview callback is attached to the
        // newly opened camera.
        showFrame(activity, "after flip");
        assertResultScreen(activity, "after flip");
    }

    @Test
    public void flipHiddenWithoutFrontCamera() {
        // Only a back camera is registered here, so the flip control is hidden.
        assertEquals(View.GONE, start(false).llFlipCamera.getVisibility());
    }

    @Test
    public void tapSetsOneFocusAreaKeptInsideCameraRange() {
        MainActivity activity = start(false, Manifest.permission.CAMERA);
        Camera.Parameters parameters = camera(activity).getParameters();
        shadowOf(parameters).setMaxNumMeteringAreas(1);
        int width = activity.cameraPreview.getWidth();
        int height = activity.cameraPreview.getHeight();
        // Taps at the centre, the bottom-right corner and the top-left corner. Camera area
        // coordinates span -1000 to 1000, and each tap becomes a 300-wide square kept inside that
        // range: the centre gives -150..150, the bottom-right corner is pushed back to 700..1000
        // and the top-left corner to -1000..-700.
        float[][] taps = {{width / 2f, height / 2f}, {width, height}, {0, 0}};
        Rect[] expected = {new Rect(-150, -150, 150, 150), new Rect(700, 700, 1000, 1000), new Rect(-1000, -1000, -700, -700)};
        for (int i = 0; i < taps.length; i++) {
            long now = SystemClock.uptimeMillis();
            activity.cameraPreview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, taps[i][0], taps[i][1], 0));
            // Each tap replaces the focus areas rather than adding to them, so there is exactly
            // one after every tap.
            List<Camera.Area> areas = camera(activity).getParameters().getFocusAreas();
            assertEquals(1, areas.size());
            assertEquals(expected[i], areas.get(0).rect);
        }
        // Tapping also starts an autofocus request.
        assertTrue(shadowOf(camera(activity)).hasRequestedAutoFocus());
    }

    /** Answers the activity's pending permission request with a denial, as the system dialog does. */
    private static int deny(Activity activity) {
        // Robolectric turns requestPermissions into a started ACTION_REQUEST_PERMISSIONS intent;
        // replying with PERMISSION_DENIED for the requested names feeds the denial back to the
        // activity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the request code used, so callers can tell which request was answered.
        return shadowOf(activity).getLastRequestedPermission().requestCode;
    }

    private static void confirmExplanation(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedPermissionsExplainAndAskAgain() {
        MainActivity activity = start(false);
        // The request made at launch uses code 3294; denying it shows an explanation, and
        // confirming that asks again with the same code.
        assertEquals(3294, deny(activity));
        confirmExplanation(activity);
        assertEquals(3294, deny(activity));
        // Two dialogs, one explanation after each denial.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // Cancelling the second explanation makes no new request; the storage button then runs its
        // own request with code 432 through the same deny, explain, deny cycle.
        ShadowDialog.getLatestDialog().cancel();
        activity.findViewById(R.id.img_storage).performClick();
        assertEquals(432, deny(activity));
        confirmExplanation(activity);
        assertEquals(432, deny(activity));
        assertEquals(4, ShadowDialog.getShownDialogs().size());

        // Once READ_EXTERNAL_STORAGE is granted, confirming the open explanation goes straight to
        // the gallery picker with request code 104 instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity).clearNextStartedActivities();
        confirmExplanation(activity);
        assertEquals(104, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void qrDecoderReadsOddSizedImage() {
        // 255 is odd, so this checks that bitmapToYuv and decode accept dimensions not divisible
        // by two.
        assertEquals("odd", QrDecoder.decode(QrDecoder.bitmapToYuv(255, 255, qr("odd", 255, 255)), 255, 255).getText());
    }
}
