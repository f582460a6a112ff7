/*
 * Drives the watch screens end to end. The menu opens scan, generate and history. The camera
 * decodes a QR preview frame, and a picked image is decoded through a fake media provider.
 * Permission refusals show dialogs that ask again. Generation refuses blank text, then shows,
 * stores and shares a decodable code. History lists the newest entry first, and the result screen
 * opens, copies or shares text. Shared state is the app database, the shadow package manager and
 * the main looper. The looper is drained after clicks and at teardown.
 */
package com.qr.scanner.reader.custom.ui.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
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
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WatchAppTest {

    @After
    public void tearDown() {
        // ButterKnife's click debounce is re-enabled by a post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks by view id, then drains the main looper so posted click work has run.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent and returns its target class name, or its action when no
     * component is set, or null if nothing was started. Each call consumes that intent.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /**
     * Encodes text as a QR bitmap of the given size, for feeding to the camera or to the image
     * picker.
     */
    private static Bitmap qr(String text, int width, int height) throws Exception {
        return new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, width, height);
    }

    /**
     * Reads the stored scans; the history test shows that the newest entry comes first.
     */
    private static List<QrCodeEntity> history() {
        return App.getInstance().getDatabase().getQrCodeDao().getAllDescending();
    }

    /**
     * Polls a probe until it gives a non-null value, at most 200 rounds of 50 ms, about 10
     * seconds. The main looper is drained between tries, so results posted from background work
     * arrive. Returns null on timeout.
     */
    private static <T> T await(Callable<T> probe) throws Exception {
        T value = probe.call();
        for (int i = 0; i < 200 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            value = probe.call();
        }
        return value;
    }

    @Test
    public void menuOpensScanGenerateAndHistory() {
        MainWatchActivity activity = Robolectric.buildActivity(MainWatchActivity.class).setup().get();
        click(activity, R.id.llScan);
        assertEquals(CameraWatchActivity.class.getName(), next(activity));
        click(activity, R.id.llGenerate);
        assertEquals(GenerateQRWatchActivity.class.getName(), next(activity));
        click(activity, R.id.llHistory);
        assertEquals(HistoryWatchActivity.class.getName(), next(activity));
    }

    /** Answers both queries of AppActions.getImagePathFromUri: the document id, then its file path. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so the test can set the image path before Robolectric creates the provider; it
         * must be set before any query.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"document_id", "_data"});
            // Every query gets this same single row, so one cursor serves both lookups whatever
            // columns are asked for.
            cursor.addRow(new Object[]{"image:7", path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void scanFrameOrPickedImageStoresAndOpensResult() throws Exception {
        // Without a registered camera, the shadow Camera has nothing to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraWatchActivity activity = Robolectric.buildActivity(CameraWatchActivity.class).setup().get();
        // The fake surface holder does not announce its surface, so each registered callback is
        // told by hand; this starts the camera preview.
        for (SurfaceHolder.Callback callback : shadowOf(activity.cameraPreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.cameraPreview.getHolder());
        }
        // Reaches the private camera inside cameraSource, so a frame can be pushed through its
        // preview callback.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "cameraSource"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR bitmap is made at the preview size and turned into a YUV frame of that size,
        // matching what the camera would deliver.
        shadowOf(camera).invokePreviewCallback(QrDecoder.bitmapToYuv(size.width, size.height, qr("watch frame", size.width, size.height)));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultWatchScanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("watch frame", intent.getStringExtra("RESULT_SCAN"));
        // A decoded frame both opens the result screen and is stored in history.
        assertEquals("watch frame", history().get(0).getName());

        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr("watch image", 300, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaProvider.path = file.getPath();
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, R.id.img_storage);
        // The picker is started for a result with request code 104, which the result below must
        // match.
        assertEquals(104, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, next(activity));
        shadowOf(activity).callOnActivityResult(104, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Decoding the picked file does not finish within the call, so the test waits for the
        // result screen to start.
        intent = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("watch image", intent.getStringExtra("RESULT_SCAN"));
        // The frame scan and the image scan give two stored rows.
        assertEquals(2, history().size());
    }

    @Test
    public void deniedCameraExplainsAndImageButtonAsksForStorage() {
        CameraWatchActivity activity = Robolectric.buildActivity(CameraWatchActivity.class).setup().get();
        // No camera permission was granted in this test; a denied result shows the explaining
        // dialog.
        activity.onRequestPermissionsResult(3294, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // OK requests the camera again with the same code, 3294, and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(3294, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Drained before the next click, for the same reason as in tearDown.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.img_storage);
        // Storage is not granted, so the image button asks for it with code 432 instead of opening
        // the picker.
        assertEquals(432, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.onRequestPermissionsResult(432, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Storage is granted and earlier intents are cleared before OK. The GET_CONTENT asserted
        // next must therefore come from this dialog's button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, next(activity));
    }

    @Test
    public void generateSendsTextAndRefusesBlank() {
        GenerateQRWatchActivity activity = Robolectric.buildActivity(GenerateQRWatchActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.etText);
        // Only spaces count as blank: a toast is shown and nothing starts.
        field.setText("  ");
        click(activity, R.id.buttonGenerate);
        assertEquals("Write text to make QR code", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        field.setText("hello watch");
        click(activity, R.id.buttonGenerate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneratorQRWatchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hello watch", intent.getStringExtra("GENERATE_RESULT"));
        // After the text is handed to the generator screen, the input field is emptied.
        assertEquals("", field.getText().toString());
    }

    /**
     * Registers a fake Bluetooth receiver for the given intent. Both the plain and the
     * package-restricted ACTION_SEND image intents then resolve to a target.
     */
    private static void addTarget(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.bluetooth";
        info.activityInfo.name = "Receiver";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void generatorShowsDecodableCodeStoresItAndSharesImage() throws Exception {
        addTarget(new Intent(Intent.ACTION_SEND).setType("image/*"));
        addTarget(new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.android.bluetooth"));
        GeneratorQRWatchActivity activity = Robolectric.buildActivity(GeneratorQRWatchActivity.class,
                new Intent().putExtra("GENERATE_RESULT", "hello watch")).setup().get();
        Bitmap bitmap = ((BitmapDrawable) activity.ivCode.getDrawable()).getBitmap();
        // The code is drawn 500 pixels wide; the bitmap is copied to ARGB_8888 before being turned
        // back into a frame and decoded.
        assertEquals(500, bitmap.getWidth());
        assertEquals("hello watch", QrDecoder.decode(QrDecoder.bitmapToYuv(500, 500, bitmap.copy(Bitmap.Config.ARGB_8888, false)), 500, 500).getText());
        // Opening the generator also stores the text in history.
        assertEquals("hello watch", history().get(0).getName());

        for (int id : new int[]{R.id.llShare, R.id.llSendToPhone}) {
            click(activity, id);
            // The image is saved before the chooser starts, and that does not finish within the
            // click, so the test waits for it.
            Intent chooser = await(() -> shadowOf(activity).getNextStartedActivity());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            // The shared image is served through the app's com.qr.custom provider, and the read
            // shows that the stream has content.
            assertEquals("com.qr.custom", stream.getAuthority());
            assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream).read() >= 0);
            // Share leaves the target open. Send to phone pins the share intent to the Bluetooth
            // package.
            assertEquals(id == R.id.llShare ? null : "com.android.bluetooth", share.getPackage());
        }
        click(activity, R.id.llHistory);
        assertEquals(HistoryWatchActivity.class.getName(), next(activity));
    }

    @Test
    public void historyListsRowsAndOpensWatchResult() {
        // Built before any insert, so the empty label shows.
        HistoryWatchActivity empty = Robolectric.buildActivity(HistoryWatchActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.tvEmpty.getVisibility());

        // The timestamps 1000 and 2000 fix the order; the row stored later with 2000 must come
        // first.
        App.getInstance().getDatabase().getQrCodeDao().insert(new QrCodeEntity("older", 1000L));
        App.getInstance().getDatabase().getQrCodeDao().insert(new QrCodeEntity("newer", 2000L));
        HistoryWatchActivity activity = Robolectric.buildActivity(HistoryWatchActivity.class).setup().get();
        // Measures and lays out the list by hand, so the RecyclerView creates its row views before
        // one is clicked.
        activity.rvItems.measure(0, 0);
        activity.rvItems.layout(0, 0, 320, 480);
        activity.rvItems.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultWatchScanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("newer", intent.getStringExtra("RESULT_SCAN"));
        assertTrue(activity.isFinishing());
    }

    private static ResultWatchScanActivity result(String text) {
        return Robolectric.buildActivity(ResultWatchScanActivity.class, new Intent().putExtra("RESULT_SCAN", text)).setup().get();
    }

    @Test
    public void resultOpensLinksCopiesTextAndHandsOn() {
        // A link gets the open-in-browser label; plain text and a null extra both get the copy
        // label.
        ResultWatchScanActivity link = result("https://example.org/w");
        assertEquals("https://example.org/w", link.tvTextResult.getText().toString());
        assertEquals(link.getString(R.string.open_in_browser), link.buttonOpenInBrowser.getText().toString());
        click(link, R.id.buttonOpenInBrowser);
        Intent view = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/w", view.getDataString());

        ResultWatchScanActivity text = result("plain words");
        assertEquals(text.getString(R.string.copy), text.buttonOpenInBrowser.getText().toString());
        assertEquals(text.getString(R.string.copy), result(null).buttonOpenInBrowser.getText().toString());
        click(text, R.id.buttonOpenInBrowser);
        // Copying puts the text on the clipboard and confirms it with a snackbar.
        ClipboardManager clipboard = (ClipboardManager) text.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("plain words", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TextView snackbar = text.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(text.getString(R.string.copied), snackbar.getText().toString());

        click(text, R.id.buttonShare);
        Intent share = shadowOf(text).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("plain words", share.getStringExtra(Intent.EXTRA_TEXT));
        // Send to phone sets the Bluetooth package on the shared text, even though no Bluetooth
        // target is registered in this test.
        click(text, R.id.llSendToPhone);
        Intent send = shadowOf(text).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.android.bluetooth", send.getPackage());
        assertEquals("plain words", send.getStringExtra(Intent.EXTRA_TEXT));
        click(text, R.id.llHistory);
        assertEquals(HistoryWatchActivity.class.getName(), next(text));
        click(text, R.id.llBack);
        // llBack finishes the result screen.
        assertTrue(text.isFinishing());
    }
}
