/*
 * Drives the QR generator screen under Robolectric with native graphics, so the rendered drawable
 * and the PNG files it writes hold real pixels that ZXing's QRCodeReader can decode back to the
 * CODE_TO_QR payload. Each test starts the activity through start(), clicks a view by id, and then
 * inspects what followed: the drawable, files in the two picture directories, toasts, or the
 * intent the activity launched. clickAndWait polls because some launches only show up after the
 * main looper has run queued work. The @Before and @After hooks reset the FileProvider root cache
 * and the billing client store, so state from one test does not reach the next.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.ui.purchases_screens.PromoActivityDark;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Map;

import lib.billing.sdk.client.AppBillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The generator screen: renders CODE_TO_QR, stores it in history, saves, shares, sends and navigates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GereratorQRActivityTest {

    /**
     * Payload passed as CODE_TO_QR in every test; the assertions expect it back unchanged from the
     * decoded images, the history row and the send extras.
     */
    private static final String TEXT = "WIFI:S:net;T:WEP;P:pw;H:false;";

    /** FileProvider keeps the roots it first saw in a static cache; each test here has new storage dirs. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reflection on the private static field; emptying the map makes the next FileProvider
        // lookup build its roots again from this test's directories, so a share URI is not
        // resolved against an earlier test's paths.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void clearStore() {
        // Removes purchases added by premiumHidesTheAdsOffControl so they do not carry into
        // another test's billing state.
        AppBillingClient.clearStore();
    }

    private static GereratorQRActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GereratorQRActivity.class).putExtra("CODE_TO_QR", TEXT);
        // setup() runs create, start, postCreate, resume and makes the window visible, so the QR
        // is rendered and the history row is written before the test reads them.
        return Robolectric.buildActivity(GereratorQRActivity.class, intent).setup().get();
    }

    /**
     * Copies the ARGB pixels into an int array with a stride equal to the width, then runs the QR
     * reader over a hybrid-binarized luminance source; an image with no readable code makes decode
     * throw and the test fail.
     */
    private static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    private static Intent clickAndWait(GereratorQRActivity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        Intent next = null;
        // At most 300 rounds with 10 ms sleeps, about three seconds; returns null if nothing was
        // started, and callers dereference the result directly.
        for (int i = 0; i < 300 && next == null; i++) {
            // Idling runs tasks posted to the main thread, which is where a pending launch gets
            // started.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(10);
            }
        }
        return next;
    }

    /**
     * listFiles returns null when the directory does not exist; mapping that to an empty array
     * lets the first save check count zero files before anything was written.
     */
    private static File[] pngs(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void rendersTheTextAndStoresItInHistory() throws Exception {
        GereratorQRActivity a = start();
        Bitmap qr = ((BitmapDrawable) a.ivQRcode.getDrawable()).getBitmap();
        // Pins the width of the generated bitmap at 400 px.
        assertEquals(400, qr.getWidth());
        assertEquals(TEXT, decode(qr));
        // getAllDescending puts the newest row first, so index 0 is the row this start() just
        // inserted.
        assertEquals(TEXT, App.getInstance().getDatabase().getQrCodeDao().getAllDescending().get(0).getName());
        // Without a purchase the ads-off control is shown; premiumHidesTheAdsOffControl checks the
        // opposite case.
        assertEquals(View.VISIBLE, a.customizeAdsOff.getVisibility());
    }

    @Test
    public void saveWritesTwoPngsWithPermissionAndAsksWithout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The public Pictures/com.qr.scanner.reader.custom/QRs folder and the app's own external
        // Pictures folder are each expected to receive one PNG per save.
        File publicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "com.qr.scanner.reader.custom/QRs");
        File ownDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        GereratorQRActivity a = start();
        // First click without WRITE_EXTERNAL_STORAGE: the activity must request that permission
        // and write nothing to the public folder.
        a.findViewById(R.id.llGenerate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, pngs(publicDir).length);

        // Granting through the shadow skips any dialog, so the second click takes the saving path
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.llGenerate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QR code saved to phone storage", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pngs(publicDir).length);
        assertEquals(1, pngs(ownDir).length);
        // Both files are decoded back, proving they hold the same payload rather than merely
        // existing.
        assertEquals(TEXT, decode(BitmapFactory.decodeStream(new FileInputStream(pngs(publicDir)[0]))));
        assertEquals(TEXT, decode(BitmapFactory.decodeStream(new FileInputStream(pngs(ownDir)[0]))));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName target = new ComponentName("com.share.app", "com.share.app.Target");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
        GereratorQRActivity a = start();
        Intent chooser = clickAndWait(a, R.id.customizeShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; that inner intent's
        // EXTRA_STREAM is the image URI.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // com.qr.custom is the FileProvider authority; reading the URI back through the content
        // resolver depends on the root cache having been emptied in forgetFileProviderRoots.
        assertEquals("com.qr.custom", uri.getAuthority());
        assertEquals(TEXT, decode(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri))));
    }

    @Test
    public void sendToWatchSendsTheTextToBluetooth() throws Exception {
        Intent chooser = clickAndWait(start(), R.id.customizeSendToSW);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent is pinned to the Bluetooth package and carries the payload as text, not
        // as an image.
        assertEquals("com.android.bluetooth", send.getPackage());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void toolbarOpensItsScreens() throws Exception {
        GereratorQRActivity a = start();
        Intent style = clickAndWait(a, R.id.customizeStyle);
        assertEquals(CustomizeActivity.class.getName(), style.getComponent().getClassName());
        // The style screen receives the same payload under CODE_TO_QR.
        assertEquals(TEXT, style.getStringExtra("CODE_TO_QR"));
        // ids and screens are parallel arrays: the button at index i must launch the class at
        // index i, and each clickAndWait takes that click's intent off the queue.
        int[] ids = {R.id.customizeHistory, R.id.customizeGenerate, R.id.customizeSettings,
                R.id.customizeChangeBackground, R.id.customizeAdsOff};
        Class<?>[] screens = {HistoryActivity.class, GenerateTextActivity.class, SettingsActivityNew.class,
                ThemesActivity.class, PromoActivityDark.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), clickAndWait(a, ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void premiumHidesTheAdsOffControl() throws Exception {
        // Puts an in-app purchase with product id forewer_pro into the billing client's store
        // before any screen queries it.
        AppBillingClient.addPurchase(BillingClient.SkuType.INAPP, new Purchase("{\"productId\":\"forewer_pro\"}", ""));
        // MainActivity is started before waiting on PurchaseHelper.isPremium; the loop idles the
        // main looper and sleeps 10 ms per round, giving up after 300 rounds.
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 300 && !PurchaseHelper.isPremium(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The generator is started only after the wait, so its setup sees the premium state.
        GereratorQRActivity a = start();
        assertEquals(View.GONE, a.customizeAdsOff.getVisibility());
        assertEquals(View.GONE, a.dec5.getVisibility());
    }
}
