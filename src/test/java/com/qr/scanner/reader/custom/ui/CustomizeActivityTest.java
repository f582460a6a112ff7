/*
 * Tests for the code customization screen, run with native graphics so the QR bitmaps hold real
 * pixels. Each test starts CustomizeActivity with CODE_TO_QR, then drives its controls: the colour
 * dialogs, logo picking, the label and size dialogs, save and share. After each step the test
 * checks pixels, widths, toasts and saved files. ZXing's QRCodeReader decodes every bitmap back to
 * TEXT. qrConfig and qrBitmap are static on CustomizeActivity and outlive one activity, so the
 * logo is cleared after each test. The FileProvider root cache is emptied before each test.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qr.scanner.reader.custom.R;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import lib.colorpicker.wheel.ColorWheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customizing a code: colour, frame, label, logo, size, save and share, as the Style button opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizeActivityTest {

    /**
     * Every decoded bitmap, saved PNG and shared image must give back exactly this text.
     */
    private static final String TEXT = "https://example.com/customize";

    /** FileProvider keeps the roots it first saw in a static cache; each test here has new storage dirs. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private, so reflection is needed. The map is cleared in place so the next URI
        // lookup reads the roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void dropLogo() {
        // Without this, a logo picked in one test would be drawn into the first code of the next
        // test.
        CustomizeActivity.qrConfig.setLogo(null);
    }

    private static CustomizeActivity start() {
        // setup() takes the activity through create, start and resume, so the first code is drawn
        // before the test reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizeActivity.class).putExtra("CODE_TO_QR", TEXT);
        return Robolectric.buildActivity(CustomizeActivity.class, intent).setup().get();
    }

    private static String decode(Bitmap b) throws Exception {
        // Pixels are copied row by row with a stride of one width, which is the layout
        // RGBLuminanceSource expects.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // decode throws if no code is found, so a drawing that cannot be read fails the test
        // instead of returning null.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** The first non-white pixel on the diagonal: the corner of the top-left finder pattern. */
    private static int darkColor(Bitmap b) {
        // Pixels (i, i) run from the white quiet zone into the first dark module. If the whole
        // diagonal is white, WHITE comes back.
        for (int i = 0; i < b.getWidth(); i++) {
            if (b.getPixel(i, i) != Color.WHITE) {
                return b.getPixel(i, i);
            }
        }
        return Color.WHITE;
    }

    private static void click(Activity a, View v) {
        v.performClick();
        // Idling runs the work a click posts, such as dialogs and redraws, so the assertions see
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree, returning the first ColorWheelView found, or null if
     * there is none.
     */
    private static ColorWheelView findWheel(View v) {
        if (v instanceof ColorWheelView) {
            return (ColorWheelView) v;
        }
        // The instanceof check sits in the loop condition, so a plain View ends the loop without
        // being cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ColorWheelView found = findWheel(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the colour dialog with the given control, touches the wheel and presses the button. */
    private static int pickColor(CustomizeActivity a, int controlId, int button) {
        click(a, a.findViewById(controlId));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ColorWheelView wheel = findWheel(dialog.getWindow().getDecorView());
        long t = SystemClock.uptimeMillis();
        // One ACTION_DOWN at 90% of the width and half the height selects a point off the wheel's
        // centre. The caller relies on this colour differing from black.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.9f, wheel.getHeight() / 2f, 0));
        // The positive button applies the colour and the negative one cancels it. Either way this
        // helper returns the wheel's selection.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return wheel.getSelectedColor();
    }

    private static void pickLogo(CustomizeActivity a, Bitmap logo) throws Exception {
        click(a, a.customizeLogo);
        // Tapping the logo control must start an ACTION_PICK intent. The test answers that same
        // intent below.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The logo is written as a PNG in the cache dir and returned as a file Uri, as an image
        // picker would return it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers the result to the activity for this intent, which loads the file
        // as the logo and redraws the code.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void showsTheCodeOfTheText() throws Exception {
        CustomizeActivity a = start();
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.ivQRcode)).getDrawable()).getBitmap();
        // The default width is 400, the same as the middle size in the size dialog (200 + 100 ×
        // 2).
        assertEquals(400, qr.getWidth());
        assertEquals(a.getResources().getColor(R.color.black_costile), darkColor(qr));
        // The corner pixel lies in the quiet zone, so it must stay white whatever colour the
        // modules take.
        assertEquals(Color.WHITE, qr.getPixel(0, 0));
        assertEquals(TEXT, decode(qr));
    }

    @Test
    public void colourOkRedrawsInThePickedColourKeepingTheLogoAndCancelChangesNothing() throws Exception {
        CustomizeActivity a = start();
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        pickLogo(a, logo);
        // The logo is set before the colour changes, which checks that a recolour redraws with the
        // logo still in place.
        int picked = pickColor(a, R.id.customizeColor, AlertDialog.BUTTON_POSITIVE);
        assertTrue(picked != Color.BLACK);
        Bitmap qr = CustomizeActivity.qrBitmap;
        assertEquals(picked, darkColor(qr));
        // (200, 200) is the centre of the 400-pixel code, where the red logo is drawn.
        assertEquals(Color.RED, qr.getPixel(200, 200));
        assertEquals(TEXT, decode(qr));

        pickColor(a, R.id.customizeColor, AlertDialog.BUTTON_NEGATIVE);
        // A cancelled dialog leaves the very same bitmap object, so no redraw happened.
        assertSame(qr, CustomizeActivity.qrBitmap);
    }

    @Test
    public void frameColourSetsAnEightPixelStroke() throws Exception {
        CustomizeActivity a = start();
        int picked = pickColor(a, R.id.customizeFrame, AlertDialog.BUTTON_POSITIVE);
        View frame = a.findViewById(R.id.llFrameee);
        // The frame view is drawn into a bitmap of its own size so the stroke pixels can be read.
        Bitmap shot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(shot));
        int y = frame.getHeight() / 2;
        // x = 1 and x = 6 take the picked colour and x = 9 is white, so the stroke covers about
        // the first eight columns.
        assertEquals(picked, shot.getPixel(1, y));
        assertEquals(picked, shot.getPixel(6, y));
        assertEquals(Color.WHITE, shot.getPixel(9, y));
        // With a frame, the code is read from ivQRcode's background rather than its drawable.
        assertEquals(TEXT, decode(((BitmapDrawable) a.findViewById(R.id.ivQRcode).getBackground()).getBitmap()));
    }

    @Test
    public void labelOkShowsItEmptyOkKeepsItRemoveHidesIt() {
        CustomizeActivity a = start();
        TextView label = a.findViewById(R.id.label);
        // null stands for pressing Remove instead of typing something and pressing OK.
        String[] inputs = {"My QR", "", null};
        for (String input : inputs) {
            click(a, a.customizeLabel);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (input == null) {
                click(a, dialog.findViewById(R.id.tvRemove));
            } else {
                ((TextView) dialog.findViewById(R.id.etTextLabel)).setText(input);
                click(a, dialog.findViewById(R.id.tvOk));
            }
            // OK with empty text keeps the earlier "My QR", while Remove clears the text and hides
            // the label.
            assertEquals(input == null ? "" : "My QR", label.getText().toString());
            assertEquals(input == null ? View.GONE : View.VISIBLE, label.getVisibility());
        }
    }

    @Test
    public void pickedLogoSitsInTheMiddleAndCancelledPickSaysSo() throws Exception {
        CustomizeActivity a = start();
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.BLUE);
        pickLogo(a, logo);
        Bitmap qr = CustomizeActivity.qrBitmap;
        // The blue logo covers the centre pixel, and the code still decodes with it on top.
        assertEquals(Color.BLUE, qr.getPixel(200, 200));
        assertEquals(TEXT, decode(qr));

        click(a, a.customizeLogo);
        // A cancelled pick with no data must only show a toast and must not change the code.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("You haven't picked Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sizeDialogGivesFiveSizes() throws Exception {
        CustomizeActivity a = start();
        int[] ids = {R.id.very_small_size, R.id.small_size, R.id.medium_size, R.id.large_size, R.id.huge};
        for (int i = 0; i < ids.length; i++) {
            click(a, a.customizeSize);
            click(a, ShadowDialog.getLatestDialog().findViewById(ids[i]));
            // The five buttons give widths of 200, 300, 400, 500 and 600 for i = 0 to 4. The code
            // must decode at every size.
            assertEquals(200 + 100 * i, CustomizeActivity.qrBitmap.getWidth());
            assertEquals(TEXT, decode(CustomizeActivity.qrBitmap));
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void saveWritesTwoPngsOfTheFrameAndShareSendsACapture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app saves into this subfolder of the public Pictures directory.
        File publicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "com.qr.scanner.reader.custom/QRs");
        CustomizeActivity a = start();
        View frame = a.findViewById(R.id.llFrameee);
        click(a, a.findViewById(R.id.llGenerate));
        // Without the permission, the tap only requests WRITE_EXTERNAL_STORAGE and writes nothing.
        // list() returns null because the folder does not exist yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Drops whatever the first tap started, so later reads of started activities see only new
        // ones.
        shadowOf(a).getNextStartedActivity();
        assertEquals(null, publicDir.list());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, a.findViewById(R.id.llGenerate));
        assertEquals("QR code saved to phone storage", ShadowToast.getTextOfLatestToast());
        // One save writes two files: one in the public folder and one in the app's own external
        // Pictures dir.
        File[] saved = {publicDir.listFiles()[0], app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0]};
        assertEquals(1, publicDir.listFiles().length);
        for (File file : saved) {
            Bitmap png = BitmapFactory.decodeStream(new FileInputStream(file));
            // Each PNG is as wide as the frame view, so the saved image is the framed layout and
            // not the bare code bitmap.
            assertEquals(frame.getWidth(), png.getWidth());
            assertEquals(TEXT, decode(png));
        }

        click(a, a.customizeSize);
        click(a, ShadowDialog.getLatestDialog().findViewById(R.id.very_small_size));
        click(a, a.findViewById(R.id.llGenerate));
        // The second save adds a file, and the one that differs from the first save is the new,
        // smaller one.
        File small = publicDir.listFiles()[0].equals(saved[0]) ? publicDir.listFiles()[1] : publicDir.listFiles()[0];
        Bitmap smallPng = BitmapFactory.decodeStream(new FileInputStream(small));
        assertEquals(frame.getWidth(), smallPng.getWidth());
        // The very small size draws a 200-pixel code instead of 400, and the saved frame narrows
        // by the same 200 pixels.
        assertEquals(BitmapFactory.decodeStream(new FileInputStream(saved[0])).getWidth() - 200, smallPng.getWidth());
        assertEquals(TEXT, decode(smallPng));

        ComponentName target = new ComponentName("com.share.app", "com.share.app.Target");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
        a.customizeShare.performClick();
        Intent chooser = null;
        // Sharing does not finish within one idle, so the loop polls up to 300 times, 10 ms apart,
        // for roughly three seconds in all.
        for (int i = 0; i < 300 && chooser == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(a).getNextStartedActivity();
        }
        // The chooser wraps the SEND intent in EXTRA_INTENT, and that inner intent carries the
        // image URI in EXTRA_STREAM.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.qr.custom", uri.getAuthority());
        // The shared image is opened through the content resolver, the same way a receiving app
        // would read it.
        Bitmap shared = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri));
        assertEquals(frame.getWidth(), shared.getWidth());
        assertEquals(TEXT, decode(shared));
    }
}
